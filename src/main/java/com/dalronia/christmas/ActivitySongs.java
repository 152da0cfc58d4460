/*
 * Plays nine looping songs from one screen, each switched on and off by its own toggle button.
 * onCreate binds the toggles, gives each its play picture, prepares one MediaPlayer per song from
 * the raw resources and attaches one listener class per toggle. Each listener reads the toggle's
 * new checked state to choose between starting with looping and pausing, then swaps the button
 * picture to match. Toggles, players and song_pic drawables are paired only by matching names, so
 * a change to one set needs the same change in the others.
 */
package com.dalronia.christmas;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ToggleButton;

public class ActivitySongs extends ActionBarActivity {
	/**
	 * Filled in by onCreate; song is paired with songData and song_pic, song2 with songData2 and
	 * song_pic2, and so on up to song9.
	 */
	ToggleButton song, song2, song3, song4, song5, song6, song7, song8, song9;
	/**
	 * One player per song, created in onCreate and released in onDestroy; each listener touches
	 * only its own player, so several songs can sound at once.
	 */
	MediaPlayer songData, songData2, songData3, songData4, songData5, songData6, songData7, songData8, songData9;
	/**
	 * One fade from 20% to full opacity, shared by every toggle as its press feedback; its length
	 * is set in onCreate.
	 */
	AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_songs);
		
		// 500 ms, so each press flashes the button for half a second.
		alpha.setDuration(500);
		
		song = (ToggleButton) findViewById(R.id.toggleButton);
		song2 = (ToggleButton) findViewById(R.id.toggleButton2);
		song3 = (ToggleButton) findViewById(R.id.toggleButton3);
		song4 = (ToggleButton) findViewById(R.id.toggleButton4);
		song5 = (ToggleButton) findViewById(R.id.toggleButton5);
		song6 = (ToggleButton) findViewById(R.id.toggleButton6);
		song7 = (ToggleButton) findViewById(R.id.toggleButton7);
		song8 = (ToggleButton) findViewById(R.id.toggleButton8);
		song9 = (ToggleButton) findViewById(R.id.toggleButton9);
		
		// Before the first press each toggle shows the picture the listeners use for a paused
		// song.
		song.setBackgroundResource(R.drawable.song_pic_play);
		song2.setBackgroundResource(R.drawable.song_pic2_play);
		song3.setBackgroundResource(R.drawable.song_pic3_play);
		song4.setBackgroundResource(R.drawable.song_pic4_play);
		song5.setBackgroundResource(R.drawable.song_pic5_play);
		song6.setBackgroundResource(R.drawable.song_pic6_play);
		song7.setBackgroundResource(R.drawable.song_pic7_play);
		song8.setBackgroundResource(R.drawable.song_pic8_play);
		song9.setBackgroundResource(R.drawable.song_pic9_play);
		
		// MediaPlayer.create returns an already prepared player, which is why the listeners can
		// call start() with no separate prepare step.
		songData = MediaPlayer.create(this, R.raw.carol_of_the_bells);
		songData2 = MediaPlayer.create(this, R.raw.god_rest_ye_merry_gentlemen);
		songData3 = MediaPlayer.create(this, R.raw.here_comes_santa_claus);
		songData4 = MediaPlayer.create(this, R.raw.holly_jolly_christmas);
		songData5 = MediaPlayer.create(this, R.raw.jingle_bells);
		songData6 = MediaPlayer.create(this, R.raw.silent_night);
		songData7 = MediaPlayer.create(this, R.raw.the_first_noel);
		songData8 = MediaPlayer.create(this, R.raw.what_child_is_this);
		songData9 = MediaPlayer.create(this, R.raw.xmaschip);
		
		// Each toggle gets its own listener class; the nine classes differ only in which toggle,
		// player and drawables they use.
		song.setOnClickListener(new ActivitySongs.Song1ToggleListener());
		song2.setOnClickListener(new ActivitySongs.Song2ToggleListener());
		song3.setOnClickListener(new ActivitySongs.Song3ToggleListener());
		song4.setOnClickListener(new ActivitySongs.Song4ToggleListener());
		song5.setOnClickListener(new ActivitySongs.Song5ToggleListener());
		song6.setOnClickListener(new ActivitySongs.Song6ToggleListener());
		song7.setOnClickListener(new ActivitySongs.Song7ToggleListener());
		song8.setOnClickListener(new ActivitySongs.Song8ToggleListener());
		song9.setOnClickListener(new ActivitySongs.Song9ToggleListener());
		
		
	}
	
	@Override
	protected void onDestroy() {
		// Closing the screen stops the songs and frees the nine players that onCreate made.
		songData.release();
		songData2.release();
		songData3.release();
		songData4.release();
		songData5.release();
		songData6.release();
		songData7.release();
		songData8.release();
		songData9.release();
		super.onDestroy();
	}
	
	/**
	 * Handles the first toggle. By the time onClick runs, the toggle has already flipped its
	 * checked state, so isChecked() tells what the press asked for: checked starts the song,
	 * unchecked pauses it.
	 */
	class Song1ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song.startAnimation(alpha);
			if (song.isChecked()) {
				// Because the other branch pauses rather than stops, start() resumes from where
				// the song left off; looping then keeps it repeating until the next press.
				songData.start();
				songData.setLooping(true);
				// The stop picture while playing shows that the next press will pause.
				song.setBackgroundResource(R.drawable.song_pic_stop);
			} else {
				songData.pause();
				song.setBackgroundResource(R.drawable.song_pic_play);
			}
		}
	}
	
	class Song2ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song2.startAnimation(alpha);
			if (song2.isChecked()) {
				songData2.start();
				songData2.setLooping(true);
				song2.setBackgroundResource(R.drawable.song_pic2_stop);
				// Logs one info line per press in each branch; the first and ninth listeners log
				// nothing.
				Log.i("Bastın", "Toggle basıldı");
			} else {
				songData2.pause();
				song2.setBackgroundResource(R.drawable.song_pic2_play);
				Log.i("Çektin", "Toggle a çekildi!");
			}
		}
	}
	
	class Song3ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song3.startAnimation(alpha);
			if (song3.isChecked()) {
				songData3.start();
				songData3.setLooping(true);
				song3.setBackgroundResource(R.drawable.song_pic3_stop);
				Log.i("Bastın", "Toggle basıldı");
			} else {
				songData3.pause();
				song3.setBackgroundResource(R.drawable.song_pic3_play);
				Log.i("Çektin", "Toggle a çekildi!");
			}
		}
	}
	
	class Song4ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song4.startAnimation(alpha);
			if (song4.isChecked()) {
				songData4.start();
				songData4.setLooping(true);
				song4.setBackgroundResource(R.drawable.song_pic4_stop);
				Log.i("Bastın", "Toggle basıldı");
			} else {
				songData4.pause();
				song4.setBackgroundResource(R.drawable.song_pic4_play);
				Log.i("Çektin", "Toggle a çekildi!");
			}
		}
	}
	
	class Song5ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song5.startAnimation(alpha);
			if (song5.isChecked()) {
				songData5.start();
				songData5.setLooping(true);
				song5.setBackgroundResource(R.drawable.song_pic5_stop);
				Log.i("Bastın", "Toggle basıldı");
			} else {
				songData5.pause();
				song5.setBackgroundResource(R.drawable.song_pic5_play);
				Log.i("Çektin", "Toggle a çekildi!");
			}
		}
	}
	
	class Song6ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song6.startAnimation(alpha);
			if (song6.isChecked()) {
				songData6.start();
				songData6.setLooping(true);
				song6.setBackgroundResource(R.drawable.song_pic6_stop);
				Log.i("Bastın", "Toggle basıldı");
			} else {
				songData6.pause();
				song6.setBackgroundResource(R.drawable.song_pic6_play);
				Log.i("Çektin", "Toggle a çekildi!");
			}
		}
	}
	
	class Song7ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song7.startAnimation(alpha);
			if (song7.isChecked()) {
				songData7.start();
				songData7.setLooping(true);
				song7.setBackgroundResource(R.drawable.song_pic7_stop);
				Log.i("Bastın", "Toggle basıldı");
			} else {
				songData7.pause();
				song7.setBackgroundResource(R.drawable.song_pic7_play);
				Log.i("Çektin", "Toggle a çekildi!");
			}
		}
	}
	
	class Song8ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song8.startAnimation(alpha);
			if (song8.isChecked()) {
				songData8.start();
				songData8.setLooping(true);
				song8.setBackgroundResource(R.drawable.song_pic8_stop);
				Log.i("Bastın", "Toggle basıldı");
			} else {
				songData8.pause();
				song8.setBackgroundResource(R.drawable.song_pic8_play);
				Log.i("Çektin", "Toggle a çekildi!");
			}
		}
	}
	
	/**
	 * Handles the ninth toggle the same way as the first, without logging.
	 */
	class Song9ToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			song9.startAnimation(alpha);
			if (song9.isChecked()) {
				songData9.start();
				songData9.setLooping(true);
				song9.setBackgroundResource(R.drawable.song_pic9_stop);
			} else {
				songData9.pause();
				song9.setBackgroundResource(R.drawable.song_pic9_play);

			}
		}
	}
	
}
