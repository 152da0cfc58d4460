// Stand-in for the ads SDK's InterstitialAd, which no registry serves: it fetches no ad. Loading is
// asynchronous as in the SDK (the listener hears of it on the main thread), and show() logs the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class InterstitialAd {
	private final Handler mainHandler;
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
		mainHandler = new Handler(context.getMainLooper());
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		mainHandler.post(new AdLoadedRunnable());
	}

	class AdLoadedRunnable implements Runnable {
		@Override
		public void run() {
			adListener.onAdLoaded();
		}
	}

	public void show() {
		Log.i("InterstitialAd", "show interstitial ad unit " + adUnitId + " (stand-in: no ad is served)");
	}
}
