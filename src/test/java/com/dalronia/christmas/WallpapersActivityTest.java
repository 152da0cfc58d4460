/*
 * Checks the wallpaper screen: Back and Next cycle the background images with wrap-around, and Set
 * applies the shown image. The apply runs off the main thread, so tests sleep and then idle the
 * main looper before checking the result. The same alert dialog shows a wait message first, then
 * success or error. A shadow whose setBitmap throws IOException drives the error path.
 */
package com.dalronia.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class WallpapersActivityTest {
	WallpapersActivity activity = Robolectric.setupActivity(WallpapersActivity.class);

	@Implements(WallpaperManager.class)
	public static class FailingWallpaperManager extends ShadowWallpaperManager {
		@Implementation
		protected void setBitmap(Bitmap bitmap) throws IOException {
			throw new IOException("no wallpaper service");
		}
	}

	@Test
	public void backAndNextWrapAround() {
		// Back from the first image, back_candy, wraps to back_snowman, and Next wraps back.
		activity.backWallpaper.performClick();
		assertEquals(R.drawable.back_snowman, shown());

		activity.nextWallpaper.performClick();
		assertEquals(R.drawable.back_candy, shown());
	}

	@Test
	public void setAppliesTheShownImage() throws Exception {
		activity.nextWallpaper.performClick();
		activity.setWallpaper.performClick();
		// The wait dialog must already be showing when the click returns, before the work
		// completes.
		assertDialog(R.string.apply, R.string.wait);

		// A sleep of 300 ms lets the background apply finish and post its result, and the idle
		// then runs that result.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();

		// FLAG_SYSTEM reads the bitmap stored for the home screen, and sameAs compares its pixels
		// with back_christmas, the image shown after one Next.
		Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertTrue(set.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.back_christmas)));
		assertDialog(R.string.isfine, R.string.changed);
	}

	@Test
	@Config(shadows = FailingWallpaperManager.class)
	public void setSaysSorryWhenItFails() throws Exception {
		// No Next is clicked, so the first image is applied and fails.
		activity.setWallpaper.performClick();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();

		assertDialog(R.string.error, R.string.sorry);
	}

	/**
	 * Both tests read alertDialog, so the screen must reuse that one dialog for every message.
	 */
	private void assertDialog(int title, int message) {
		assertTrue(activity.alertDialog.isShowing());
		assertEquals(activity.getString(title), text(android.support.v7.appcompat.R.id.alertTitle));
		assertEquals(activity.getString(message), text(android.R.id.message));
	}

	private String text(int id) {
		return ((TextView) activity.alertDialog.findViewById(id)).getText().toString();
	}

	private int shown() {
		return shadowOf(activity.rl.getBackground()).getCreatedFromResId();
	}
}
