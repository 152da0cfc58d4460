// Stand-in for the ads SDK's AdListener, which no registry serves: told when the stand-in ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
