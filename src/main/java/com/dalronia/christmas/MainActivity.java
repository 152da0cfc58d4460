/*
 * Runs the home screen: a live countdown to a fixed moment, four buttons that open the wallpaper,
 * song and gift screens or an about dialog, and an interstitial ad shown as soon as it loads. A
 * background thread wakes once a second and posts a runnable to the UI thread, which recomputes
 * the days, hours, minutes and seconds left and writes them into the four text views. onCreate
 * starts that thread and onDestroy interrupts it, so the loop does not outlive the screen.
 */
package com.dalronia.christmas;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainActivity extends ActionBarActivity {
	TextView daysText, hoursText, minutesText, secondsText;
	Button bWallpaper, bSongs, bGifts, bAbout;
	InterstitialAd gecisReklam;
	Thread clockThread;
	AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Loading starts here, and InterstitialAdListener shows the ad from its onAdLoaded
		// callback rather than at a fixed point in the screen's flow.
		AdRequest adRequest = new AdRequest.Builder().build();
		gecisReklam = new InterstitialAd(this);
		gecisReklam.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		gecisReklam.loadAd(adRequest);
		gecisReklam.setAdListener(new InterstitialAdListener());

		alpha.setDuration(500);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/Sancreek-Regular.ttf");

		daysText = (TextView) findViewById(R.id.days);
		hoursText = (TextView) findViewById(R.id.hours);
		minutesText = (TextView) findViewById(R.id.minutes);
		secondsText = (TextView) findViewById(R.id.seconds);

		bWallpaper = (Button) findViewById(R.id.wallpaperButton);
		bWallpaper.setOnClickListener(new MainActivity.WallpaperButtonListener());

		bSongs = (Button) findViewById(R.id.songButton);
		bSongs.setOnClickListener(new MainActivity.SongsButtonListener());

		bGifts = (Button) findViewById(R.id.giftButton);
		bGifts.setOnClickListener(new MainActivity.GiftsButtonListener());

		// The about dialog is built once and handed to AboutButtonListener, which only shows it;
		// its OK button uses DialogOkListener.
		AlertDialog alertd = new AlertDialog.Builder(this).create();
		alertd.setTitle(getString(R.string.about));
		alertd.setMessage(getString(R.string.abouttext));
		alertd.setIcon(R.drawable.ic_launcher);
		alertd.setButton(DialogInterface.BUTTON_POSITIVE,
				getString(R.string.ok), new DialogOkListener());

		bAbout = (Button) findViewById(R.id.aboutButton);
		bAbout.setOnClickListener(new AboutButtonListener(alertd));

		daysText.setTypeface(tf);
		hoursText.setTypeface(tf);
		minutesText.setTypeface(tf);
		secondsText.setTypeface(tf);

		// Sayaç Thread
		clockThread = new ClockThread();
		clockThread.start();
	}

	@Override
	protected void onDestroy() {
		// Interrupting ends the loop either way: during sleep it throws InterruptedException and
		// the loop breaks, otherwise the isInterrupted check fails on the next pass.
		clockThread.interrupt();
		super.onDestroy();
	}

	class ClockThread extends Thread {
		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					Thread.sleep(1000); // 1 sn durdur
					// Views may only be changed on the UI thread, so each tick posts a fresh
					// CountdownUpdateRunnable instead of touching the text views here.
					runOnUiThread(new CountdownUpdateRunnable());
				} catch (InterruptedException e) {

					break;
				}
			}
		}

		class CountdownUpdateRunnable implements Runnable {
			@Override
			public void run() {
				Calendar now = Calendar.getInstance();
				// Fixed target instant in the device's default time zone; the remaining time is
				// recomputed from the current clock on every tick, so no drift builds up.
				Calendar target = new GregorianCalendar(2017, Calendar.JANUARY, 1);
				long duration = target.getTimeInMillis() - now.getTimeInMillis();

				long millisPerSecond = 1000; // 1 saniye
				// Each unit is the total in that unit modulo the next larger one: 90,061,000 ms
				// left gives 90,061 s % 60 = 1 s, 1,501 min % 60 = 1 min, 25 h % 24 = 1 h, and 1
				// day.
				long seconds = (duration / millisPerSecond) % 60;
				long minutes = (duration / (millisPerSecond * 60)) % 60;
				long hours = (duration / (millisPerSecond * 60 * 60)) % 24;
				long days = (duration / (millisPerSecond * 60 * 60 * 24));
				daysText.setText(days + "\n" + getString(R.string.days));
				hoursText.setText(hours + "\n" + getString(R.string.hours));
				minutesText.setText(minutes + "\n" + getString(R.string.minutes));
				secondsText.setText(seconds + "\n" + getString(R.string.seconds));

				// Once the target has passed, duration is negative and the numbers just written
				// would be negative, so the days view is replaced with the greeting and the other
				// three are hidden.
				if (now.getTimeInMillis() >= target.getTimeInMillis()) {
					daysText.setText(getString(R.string.merry));
					hoursText.setVisibility(View.INVISIBLE);
					minutesText.setVisibility(View.INVISIBLE);
					secondsText.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	class AboutButtonListener implements View.OnClickListener {
		final AlertDialog alertd;

		AboutButtonListener(AlertDialog alert) {
			alertd = alert;
		}

		@Override
		public void onClick(View v) {
			bAbout.startAnimation(alpha);

			alertd.show();
		}
	}

	class GiftsButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			bGifts.startAnimation(alpha);

			startActivity(new Intent(MainActivity.this, GiftsActivity.class));
		}
	}

	class WallpaperButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			bWallpaper.startAnimation(alpha);

			startActivity(new Intent(MainActivity.this, WallpapersActivity.class));
		}
	}

	class SongsButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			bSongs.startAnimation(alpha);

			startActivity(new Intent(MainActivity.this, ActivitySongs.class));
		}
	}

	/**
	 * Does nothing because the dialog's positive button already closes the dialog when pressed.
	 */
	class DialogOkListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}

	/**
	 * Shows the interstitial the moment it finishes loading.
	 */
	class InterstitialAdListener extends AdListener {
		@Override
		public void onAdLoaded() {
			gecisReklam.show();
		}
	}

}
