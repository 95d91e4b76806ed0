/*
 * Activity base class that wires up advertising. Ad ids are kept in static fields, which
 * InterstitialManager reads when it builds Google Mobile Ads views. startAds shows a first-run
 * cookie dialog and records the launcher class in "localPreferences". Banners fall back to a
 * StartApp banner when loading fails, and interstitials fall back to a StartApp ad once a Google
 * interstitial load has failed. setAdIds must run before the first banner or interstitial request,
 * because both the manager and the StartApp calls take their ids from these statics.
 */
package com.selveza.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class AdActivity extends Activity{
	/**
	 * Static, so values set through any instance are shared by every instance and read directly by
	 * InterstitialManager.
	 */
	public static String interstitialAdUnitId;
	public static String bannerAdUnitId;
	public static String startAppDeveloperId;
	public static String startAppAppId;
	public static String tapjoyId;
	public static String tapjoySecretKey;
	public static String tappxKey;
	public static String airpushAppId;
	public static String airpushApiKey;
	public static String mobileCoreHash;
	private Activity hostActivity;
	
	SharedPreferences prefs;

	/**
	 * Shows the cookie dialog 250 ms later on the calling thread's looper, and only while
	 * "isFirstRun" is unset or true. The dialog can't be cancelled, so only OK dismisses it, and
	 * only that button stores false; if the app closes before OK is pressed, the dialog appears
	 * again next time.
	 */
	protected void showCookieNotice() {
		final SharedPreferences fprefs = getSharedPreferences("localPreferences", MODE_MULTI_PROCESS);
		final String url = "http://www.google.com/intl/es/policies/privacy/partners";
		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {
			public void run() {
				boolean isFirstRun = fprefs.getBoolean("isFirstRun", true);
				if (isFirstRun) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							AdActivity.this);
					alertDialog.setCancelable(false);
					alertDialog.setTitle("Cookies");
					TextView tv1 = new TextView(AdActivity.this);
					tv1.setText(Html
							.fromHtml("We use device identifiers to personalise content and ads, to provide social media features and to analyse our traffic. We also share such identifiers and other information from your device with our social media, advertising and analytics partners.<br/> <a href=\""
									+ url + "\">See details</a>"));
					tv1.setMovementMethod(LinkMovementMethod.getInstance());
					tv1.setPadding(5, 0, 5, 0);
					alertDialog.setView(tv1);
					alertDialog.setNeutralButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									fprefs.edit().putBoolean("isFirstRun",
											false).commit();

								}
							});
					alertDialog.show();
				}
			}
		};
		h1.postDelayed(r1, 250);

	}

	/**
	 * Yes starts the home screen in a new task, which moves the app to the background rather than
	 * finishing this activity; No only dismisses the dialog.
	 */
	public void showExitDialog(Context context) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setCancelable(false);
		alertDialog.setMessage("Do you want to Exit?");
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent startMain = new Intent(Intent.ACTION_MAIN);
						startMain.addCategory(Intent.CATEGORY_HOME);
						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(startMain);

					}
				});

		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});
		alertDialog.show();
	}
	
	/**
	 * Stores the fully qualified class name of this package's launcher activity under "clase" in
	 * "localPreferences", with a synchronous commit.
	 */
	public void saveLaunchActivity()
	{
		prefs = getSharedPreferences("localPreferences", MODE_MULTI_PROCESS);
		
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		prefs.edit().putString("clase", launchIntent.getComponent().getClassName()).commit();

	}

	/**
	 * Called last in onCreate, once the keys are set.
	 */
	public void startAds() {
		showCookieNotice();
		saveLaunchActivity();
	}
	
	public void showStartAppBanner(LinearLayout bannerLayout, Context context)
	{
		// The SDK is initialised on each call from the static developer and app ids, so setAdIds
		// must have run first.
		StartAppSDK.init(context, startAppDeveloperId, startAppAppId, false);
		Banner startAppBanner = new Banner(context); 
		bannerLayout.addView(startAppBanner);
	}

	/**
	 * Delegates to the singleton manager; if this call creates it, that also starts the
	 * interstitial load, so the ids must already be set.
	 */
	public void showBanner(LinearLayout bannerLayout) {
		InterstitialManager.getInstance(this).loadBanner(bannerLayout);

	}

	/**
	 * Uses the interstitial until it has failed to load, then the alternate network. Both get the
	 * argument as context.
	 */
	public void showInterstitial(Activity hostActivity) {
		
		this.hostActivity = hostActivity;
		
		// Calling getInstance with the host also makes it the manager's context, which
		// showInterstitialAd casts to Activity when it has to fall back. While the Google ad is
		// still loading and no failure has been seen, nothing is shown.
		if(!InterstitialManager.interstitialFailed)
		InterstitialManager.getInstance(hostActivity).showInterstitialAd();
		else
			showStartAppAd(this.hostActivity);
		
	}
	
	/**
	 * Loads a fresh StartApp interstitial on every call and shows it as soon as it arrives; if
	 * loading fails, nothing is shown.
	 */
	public void showStartAppAd(Activity hostActivity) {
		
		final StartAppAd startAppAd = new StartAppAd(hostActivity);
		this.hostActivity = hostActivity;
		StartAppSDK.init(this.hostActivity, startAppDeveloperId, startAppAppId, false);
		
		startAppAd.loadAd(new AdEventListener() {
			
			@Override
			public void onReceiveAd(Ad ad) {
				startAppAd.showAd();
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad) {
				
				
			}
		});
		
	}
	

	/**
	 * Assigns through this, but the fields are static, so the ids are shared by all instances.
	 */
	public void setAdIds(String bannerId, String interstitialId,
			String tapjoyId, String tapjoySecretKey, String startAppDeveloperId,
			String startAppAppId) {
		this.bannerAdUnitId = bannerId;
		this.interstitialAdUnitId = interstitialId;
		this.tapjoyId = tapjoyId;
		this.tapjoySecretKey = tapjoySecretKey;
		this.startAppAppId = startAppAppId;
		this.startAppDeveloperId = startAppDeveloperId;
	}

	/**
	 * Keeps the four extra keys in statics and also writes each to "localPreferences" with its own
	 * synchronous commit, so they can be read back from the preferences file as well as from the
	 * fields.
	 */
	public void setExtraAdIds(String airpushAppId, String airpushApiKey,
			String tappxKey, String mobileCoreHash) {
		this.airpushApiKey = airpushApiKey;
		this.airpushAppId = airpushAppId;
		this.tappxKey = tappxKey;
		this.mobileCoreHash = mobileCoreHash;
		
		SharedPreferences prefs = getSharedPreferences("localPreferences",
				MODE_MULTI_PROCESS);
		prefs.edit().putString("airpush_apikey", airpushApiKey).commit();
		prefs.edit().putString("airpush_appid", airpushAppId).commit();
		prefs.edit().putString("tappx_key", tappxKey).commit();
		prefs.edit().putString("mobilecore_hash", mobileCoreHash).commit();
	}
}
