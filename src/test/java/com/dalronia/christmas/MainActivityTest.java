/*
 * Exercises the countdown home screen in Robolectric. The clock thread updates the countdown texts
 * by posting to the main looper, so tests sleep and then idle the looper. After each test, any
 * running ClockThread is interrupted so no clock keeps running into the next test. Other tests
 * check the shutdown on destroy, the interstitial logged once after loading, the About dialog, and
 * the screen each button starts.
 */
package com.dalronia.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@After
	public void stopClock() {
		// Every live thread in the JVM is scanned, so clocks started by any activity are
		// interrupted, including the extra one built in closingTheScreenEndsTheCountdown.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof MainActivity.ClockThread) {
				t.interrupt();
			}
		}
	}

	@Test
	public void countdownShowsGreetingAfter2017() throws Exception {
		// The sleep of 1200 ms gives the clock thread time to post at least one update, and the
		// idle then applies it.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(activity.getString(R.string.merry), activity.daysText.getText().toString());
		assertEquals(View.INVISIBLE, activity.hoursText.getVisibility());
		assertEquals(View.INVISIBLE, activity.minutesText.getVisibility());
		assertEquals(View.INVISIBLE, activity.secondsText.getVisibility());
	}

	@Test
	public void closingTheScreenEndsTheCountdown() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause().stop().destroy();

		// Waits at most two seconds for the thread to end after destroy; a thread still running
		// fails the assertion.
		controller.get().clockThread.join(2000);
		assertFalse(controller.get().clockThread.isAlive());
	}

	@Test
	public void interstitialIsShownOnceLoaded() {
		// Loading posts its listener call to the main looper, so the ad is shown only after this
		// idle.
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one entry under the tag proves show ran once, and the ad unit id appears in its
		// message.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("ca-app-pub-"));
	}

	@Test
	public void aboutShowsTheAboutDialog() {
		activity.bAbout.performClick();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The title view id comes from appcompat because this is the support AlertDialog.
		assertEquals(activity.getString(R.string.about), text(dialog, android.support.v7.appcompat.R.id.alertTitle));
		assertEquals(activity.getString(R.string.abouttext), text(dialog, android.R.id.message));
		assertEquals(activity.getString(R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void buttonsStartTheirScreens() {
		assertEquals(WallpapersActivity.class.getName(), started(activity.bWallpaper));
		assertEquals(ActivitySongs.class.getName(), started(activity.bSongs));
		assertEquals(GiftsActivity.class.getName(), started(activity.bGifts));
	}

	private String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private String started(View button) {
		// getNextStartedActivity removes the intent it returns, so each call yields the screen
		// that this click started.
		button.performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}
}
