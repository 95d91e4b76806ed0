/*
 * Process-wide singleton that keeps one Google interstitial loading and builds Google banners,
 * taking the unit ids from AdActivity's statics. The first getInstance call creates the
 * InterstitialAd and starts its load; later calls only replace the stored context, which is used
 * for new banners and for the fallback cast. A load failure sets the static interstitialFailed
 * flag, which AdActivity.showInterstitial checks to send later requests to StartApp. Closing a
 * shown ad requests the next one.
 */
package com.selveza.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialManager {
	private InterstitialAd interstitialAd;
	private static InterstitialManager instance;
	private Context context;
	private boolean interstitialLoaded;
	/**
	 * Static and package-visible so AdActivity can read it; no method here clears it once set.
	 */
	static boolean interstitialFailed;

	public static InterstitialManager getInstance(Context context) {
		if (instance == null) {
			instance = new InterstitialManager(context);
		} else {
			instance.context = context;
		}
		return instance;
	}

	private InterstitialManager(Context context) {
		this.context = context;
		loadInterstitial();
	}

	/**
	 * The AdView joins the layout only after it loads, replacing any children. On failure the
	 * layout is cleared and a StartApp banner is added instead, through a throwaway AdActivity
	 * whose showStartAppBanner uses only the given context and the static ids.
	 */
	public void loadBanner(final LinearLayout bannerLayout)
	{
		final AdView adView = new AdView(context);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AdActivity.bannerAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(int error) {
				AdActivity adManager = new AdActivity();
				if(bannerLayout.getChildCount()>0)
				bannerLayout.removeAllViews();
				adManager.showStartAppBanner(bannerLayout, context);
				super.onAdFailedToLoad(error);
			}

			@Override
			public void onAdLoaded() {
				System.out.println("holaaa");
				if(bannerLayout.getChildCount()>0)
				bannerLayout.removeAllViews();
				bannerLayout.addView(adView);
				super.onAdLoaded();
			}
			});
	}
	

	private void loadInterstitial() {
		interstitialLoaded = false;
		// Create the interstitial.

		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(AdActivity.interstitialAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {

				super.onAdOpened();
			}

			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				interstitialFailed = true;
			}

			@Override
			public void onAdLoaded() {
				interstitialLoaded = true;
			}

		});
	}

	public boolean isInterstitialLoaded() {
		return interstitialLoaded;
	}

	public boolean hasInterstitialFailed() {
		return interstitialFailed;
	}

	/**
	 * Shows the ad when it is loaded. If a load failed, the stored context must be an Activity,
	 * because it is cast and passed on to the StartApp path. If loading is still pending, the call
	 * does nothing.
	 */
	public void showInterstitialAd() {
		if (instance != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			else if(hasInterstitialFailed())
			{
				AdActivity hActivity = new AdActivity();
				hActivity.showInterstitial((Activity) context);
			}
		}
	}
}
