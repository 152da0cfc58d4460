/*
 * Drives the song screen in Robolectric, pairing each of its nine toggle buttons with the
 * MediaPlayer and the stop and play drawables at the same array index. A media info provider is
 * installed before the activity is built so the shadow players can start. One test clicks each
 * toggle twice and checks the player's state and the button background after each click. The other
 * closes the screen and checks that every player reached END.
 */
package com.dalronia.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ActivitySongsTest {

	// Robolectric decodes no audio: the host is told that every song is playable media.
	static class PlayableMedia implements ShadowMediaPlayer.MediaInfoProvider {
		@Override
		public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
			return new ShadowMediaPlayer.MediaInfo();
		}
	}

	@Test
	public void eachToggleLoopsAndPausesItsOwnSong() {
		// Set before setupActivity so it already applies to any player given a data source while
		// the activity is set up.
		ShadowMediaPlayer.setMediaInfoProvider(new PlayableMedia());
		ActivitySongs a = Robolectric.setupActivity(ActivitySongs.class);
		ToggleButton[] buttons = { a.song, a.song2, a.song3, a.song4, a.song5, a.song6, a.song7, a.song8, a.song9 };
		MediaPlayer[] players = players(a);
		int[] stops = { R.drawable.song_pic_stop, R.drawable.song_pic2_stop, R.drawable.song_pic3_stop,
				R.drawable.song_pic4_stop, R.drawable.song_pic5_stop, R.drawable.song_pic6_stop,
				R.drawable.song_pic7_stop, R.drawable.song_pic8_stop, R.drawable.song_pic9_stop };
		int[] plays = { R.drawable.song_pic_play, R.drawable.song_pic2_play, R.drawable.song_pic3_play,
				R.drawable.song_pic4_play, R.drawable.song_pic5_play, R.drawable.song_pic6_play,
				R.drawable.song_pic7_play, R.drawable.song_pic8_play, R.drawable.song_pic9_play };

		// Each song is played and paused before the next is touched, so a failure points at one
		// index.
		for (int i = 0; i < 9; i++) {
			// The first click checks the toggle and must start looping playback with the stop
			// picture shown.
			buttons[i].performClick();
			assertTrue(buttons[i].isChecked());
			assertTrue(players[i].isPlaying());
			assertTrue(players[i].isLooping());
			assertEquals(stops[i], shadowOf(buttons[i].getBackground()).getCreatedFromResId());

			buttons[i].performClick();
			assertFalse(buttons[i].isChecked());
			// The shadow state separates PAUSED from stopped or idle, which isPlaying alone
			// cannot.
			assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players[i]).getState());
			assertEquals(plays[i], shadowOf(buttons[i].getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void closingTheScreenStopsAndReleasesEverySong() {
		ShadowMediaPlayer.setMediaInfoProvider(new PlayableMedia());
		ActivityController<ActivitySongs> controller = Robolectric.buildActivity(ActivitySongs.class).setup();
		controller.get().song.performClick();
		// Only the first song was ever started, yet all nine players are checked below.
		controller.pause().stop().destroy();

		for (MediaPlayer player : players(controller.get())) {
			// END is the state a player reaches after release(), so players that never played must
			// be released too.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	private MediaPlayer[] players(ActivitySongs a) {
		return new MediaPlayer[] { a.songData, a.songData2, a.songData3, a.songData4, a.songData5, a.songData6,
				a.songData7, a.songData8, a.songData9 };
	}
}
