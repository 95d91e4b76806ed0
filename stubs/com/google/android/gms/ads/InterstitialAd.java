// Stand-in for the AdMob SDK (an ad service, not rebuilt here): an interstitial that loads, later
// on the main looper, when its ad unit id is not empty, and shows as a plain "AdMob" toast.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener adListener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adUnitId != null && !adUnitId.isEmpty()) {
					loaded = true;
					adListener.onAdLoaded();
				} else
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Toast.makeText(context, "AdMob", Toast.LENGTH_SHORT).show();
		// This stub calls opened and closed back to back; in AdMob, closed comes only when the
		// user dismisses the ad.
		adListener.onAdOpened();
		adListener.onAdClosed();
	}
}
