/*
 * Builds the text screen and checks its loading dialog, then its WebView: the bundled HTML page, a
 * transparent background and JavaScript enabled. Finishing the page by hand must close the dialog.
 * The bridge named Android must then return the text, which starts with its title.
 */
package com.alrevik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {
	@Test
	public void pageLoadsTheTextThenTheDialogGoes() throws Exception {
		Modulo_cuatro_activity_0 screen = Robolectric.buildActivity(Modulo_cuatro_activity_0.class).setup().get();
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Cargando", shadowOf(loading).getTitle());

		WebView webView = screen.findViewById(R.id.webView1);
		ShadowWebView page = shadowOf(webView);
		assertEquals("file:///android_asset/webview/modulo_cuatro_html.html", page.getLastLoadedUrl());
		assertEquals(0x00000000, page.getBackgroundColor());
		assertTrue(webView.getSettings().getJavaScriptEnabled());

		// Robolectric's WebView runs no page, so the test calls the activity's client itself, as a
		// finished load would.
		page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
		assertFalse(loading.isShowing());

		Object bridge = page.getJavascriptInterface("Android");
		java.lang.reflect.Method getTexto = bridge.getClass().getMethod("getTexto");
		// The bridge class may not be public, so the method is made accessible before the call.
		getTexto.setAccessible(true);
		String text = (String) getTexto.invoke(bridge);
		assertTrue(text, text.startsWith("Las figuras geométricas\n"));

		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
