/*
 * Lets the user browse eight background images, previewed as the layout's background, and set the
 * one on screen as the device wallpaper. Back and next move the shared index indis with
 * wraparound; the set button shows a waiting dialog, then posts work that decodes the image at
 * indis and hands it to WallpaperManager, rewriting the same dialog with the result.
 */
package com.dalronia.christmas;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.InputStream;

public class WallpapersActivity extends ActionBarActivity {
	RelativeLayout rl;
	Button setWallpaper, nextWallpaper, backWallpaper;
	AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
	int[] photoArray = { R.drawable.back_candy, R.drawable.back_christmas, R.drawable.back_merry,
			R.drawable.back_merry_2, R.drawable.back_minion, R.drawable.back_night, R.drawable.back_red,
			R.drawable.back_snowman };
	AlertDialog alertDialog;
	int indis = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpapers);

		alpha.setDuration(500);

		// One dialog serves both as the waiting notice and as the success or error report; its
		// title and message are rewritten each time.
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setIcon(R.drawable.ic_launcher);

		rl = (RelativeLayout) findViewById(R.id.relativeLayout);
		setWallpaper = (Button) findViewById(R.id.bSetWallpaper);
		nextWallpaper = (Button) findViewById(R.id.wallNext);
		backWallpaper = (Button) findViewById(R.id.wallBack);

		rl.setBackgroundResource(photoArray[indis]);

		nextWallpaper.setOnClickListener(new NextWallpaperListener());
		backWallpaper.setOnClickListener(new PreviousWallpaperListener());
		setWallpaper.setOnClickListener(new SetWallpaperListener());
	}

	class PreviousWallpaperListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			backWallpaper.startAnimation(alpha);
			indis--;

			// With eight images, stepping back from 0 gives -1, which wraps to 7.
			if (indis < 0) {
				indis = photoArray.length - 1;
			}

			rl.setBackgroundResource(photoArray[indis]);
		}
	}

	class NextWallpaperListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			nextWallpaper.startAnimation(alpha);
			indis++;

			// Stepping forward from 7 gives 8, which wraps to 0.
			if (indis >= photoArray.length) {
				indis = 0;
			}
			rl.setBackgroundResource(photoArray[indis]);
		}
	}

	class SetWallpaperListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			setWallpaper.startAnimation(alpha);
			alertDialog.setTitle(getString(R.string.apply));
			alertDialog.setMessage(getString(R.string.wait));
			alertDialog.show();

			new Thread(new ApplyWallpaperRunnable()).start();
		}

		class ApplyWallpaperRunnable implements Runnable {

			@Override
			public void run() {
				// This thread only posts the real work back to the UI thread, so decoding and
				// setting the wallpaper still run on the UI thread.
				runOnUiThread(new SetWallpaperUiRunnable());
			}

			class SetWallpaperUiRunnable implements Runnable {

				@Override
				public void run() {
					try {
						WallpaperManager wpm = WallpaperManager
								.getInstance(WallpapersActivity.this);
						// Opens the same image the preview shows, as raw bytes; try-with-resources
						// closes the stream even when decoding or setBitmap throws.
						try (InputStream photo = getResources().openRawResource(photoArray[indis])) {
							wpm.setBitmap(BitmapFactory.decodeStream(photo));
						}

						alertDialog.setMessage(getString(R.string.changed));
						alertDialog.setTitle(getString(R.string.isfine));
					} catch (Exception e) {
						e.printStackTrace();
						alertDialog.setMessage(getString(R.string.sorry));
						alertDialog.setTitle(getString(R.string.error));
					} finally {
						// Runs in both outcomes, so the user always sees the final result.
						alertDialog.show();
					}
				}
			}
		}
	}
}
