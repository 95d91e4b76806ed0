/*
 * Checks the ad layer of the quiz app with the AdMob and StartApp stubs: the banner and its
 * fallback, interstitials every few answers, the cookie notice, the stored keys and the exit
 * dialog. Stub loads are posted to the main looper, so each step idles it before asserting. The
 * static flag InterstitialManager.interstitialFailed is shared across tests and is reset after
 * use.
 */
package com.selveza.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.alrevik.main.Modulo_cuatro_activity_0;
import com.alrevik.main.Modulo_dos_activity_0;
import com.alrevik.main.Modulo_pregyresp_uno_activity_0;
import com.alrevik.main.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Presses the given button on the newest alert dialog and runs what that posted. It returns
	 * the dialog so the caller can check that it closed.
	 */
	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	@Test
	public void theBannerIsAdMobElseStartApp() {
		Modulo_dos_activity_0 menu = Robolectric.buildActivity(Modulo_dos_activity_0.class).setup().get();
		LinearLayout slot = menu.findViewById(R.id.hueco_banner);
		assertTrue(slot.getChildAt(0) instanceof AdView);

		menu.setAdIds("", "inters", "", "", "startapp-developer", "startapp-app");
		menu.showBanner(slot);
		ShadowLooper.idleMainLooper();
		// Once the looper runs, the slot holds exactly one child, a StartApp banner: the AdMob
		// view is replaced, not joined.
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof Banner);
	}

	@Test
	public void theQuizShowsAnInterstitialEveryPublicidadAnswersElseStartApp() {
		Modulo_pregyresp_uno_activity_0 quiz = Robolectric.buildActivity(Modulo_pregyresp_uno_activity_0.class).setup().get();
		try {
			for (int answer = 1; answer <= 4; answer++) {
				if (answer == 3)
					InterstitialManager.interstitialFailed = true;
				quiz.findViewById(R.id.b_respuesta1).performClick();
				ShadowLooper.idleMainLooper();
				// One interstitial comes per two answers: answers 1 to 4 give 0, 1, 1 and 2
				// toasts. The flag set before answer 3 sends the fourth answer's ad to StartApp,
				// while the second answer's ad showed AdMob.
				assertEquals(answer / 2, ShadowToast.shownToastCount());
				quiz.findViewById(R.id.btn_continuar).performClick();
				ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
			}
			assertEquals("StartApp", ShadowToast.getTextOfLatestToast());
			assertTrue(ShadowToast.showedToast("AdMob"));

			// With its ad shown and reloading, the manager falls back on the quiz itself.
			InterstitialManager manager = InterstitialManager.getInstance(quiz);
			manager.showInterstitialAd();
			manager.showInterstitialAd();
			ShadowLooper.idleMainLooper();
			assertEquals(4, ShadowToast.shownToastCount());
			assertEquals("StartApp", ShadowToast.getTextOfLatestToast());
		} finally {
			// interstitialFailed is static, so it is reset even when an assertion fails, or it
			// would reach later tests.
			InterstitialManager.interstitialFailed = false;
		}
	}

	@Test
	public void theCookieNoticeShowsUntilOk() {
		Robolectric.buildActivity(Modulo_dos_activity_0.class).setup();
		// Running 250 ms of the main looper lets the notice appear before it is looked for.
		ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		assertEquals("Cookies", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(click(AlertDialog.BUTTON_NEUTRAL).isShowing());

		Robolectric.buildActivity(Modulo_dos_activity_0.class).setup();
		ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		// Shown dialogs add up over the whole test, so a count of 1 means the second launch showed
		// no notice after OK.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void theKeysAndTheLauncherAreStored() {
		Modulo_cuatro_activity_0 text = Robolectric.buildActivity(Modulo_cuatro_activity_0.class).setup().get();
		SharedPreferences prefs = text.getSharedPreferences("localPreferences", Context.MODE_MULTI_PROCESS);
		assertEquals(text.getString(R.string.airpush_appid1), prefs.getString("airpush_appid", null));
		assertEquals(text.getString(R.string.airpush_key1), prefs.getString("airpush_apikey", null));
		assertEquals(text.getString(R.string.tappx_key1), prefs.getString("tappx_key", null));
		assertEquals(text.getString(R.string.mobilecore_hash1), prefs.getString("mobilecore_hash", null));
		// clase names the menu activity even though the text screen was the one started.
		assertEquals(Modulo_dos_activity_0.class.getName(), prefs.getString("clase", null));
	}

	@Test
	public void theExitDialogGoesHomeOnYesAndClosesOnNo() {
		Modulo_dos_activity_0 menu = Robolectric.buildActivity(Modulo_dos_activity_0.class).setup().get();
		menu.showExitDialog(menu);
		click(AlertDialog.BUTTON_POSITIVE);
		Intent home = shadowOf(menu).getNextStartedActivity();
		// Yes must start the home screen: a MAIN intent in the HOME category.
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

		menu.showExitDialog(menu);
		assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());
	}
}
