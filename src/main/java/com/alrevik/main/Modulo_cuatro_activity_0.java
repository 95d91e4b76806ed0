/*
 * Shows a text screen: a transparent WebView loads a bundled HTML page from assets, and the page's
 * script can fetch the text through the TextoBridge object registered under the name "Android".
 * onCreate sets the ad ids, shows a banner and starts ads, then shows a progress dialog that the
 * WebViewClient dismisses once a page finishes loading. The empty hooks setupLayout,
 * setupListeners, prepareContent and onTextLoaded mark points in that sequence where extra work
 * can be added. Pressing back closes the screen.
 */
package com.alrevik.main;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.selveza.ads.AssetReader;
import com.selveza.ads.AdActivity;

public class Modulo_cuatro_activity_0 extends AdActivity {

	LinearLayout bannerContainer;
	WebView webView;
	ProgressDialog progressDialog;
	
	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.modulo_cuatro_activity_0);
	        // Ad ids are set from string resources before the banner is shown or ads are started.
	        initAds();
	        setupLayout();
	         bannerContainer = (LinearLayout)findViewById(R.id.hueco_banner);
	        showBanner(bannerContainer);
	        setupListeners();
	        startAds();
		
	        // progress
	        progressDialog = ProgressDialog.show(this, "Cargando",
					"cargando texto", true);
	        
	        // WebView
	        webView = (WebView) findViewById(R.id.webView1);
	        webView.loadUrl("file:///android_asset/webview/modulo_cuatro_html.html");
	        WebSettings webSettings = webView.getSettings();
	        
	        // With a transparent background, the layout behind the WebView shows through wherever
	        // the page draws nothing.
	        webView.setBackgroundColor(Color.TRANSPARENT);
	        
	        // disable hardware acceleration
	        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	        webSettings.setJavaScriptEnabled(true);
	        // Page script reaches the bridge as window.Android, for example Android.getTexto().
	        webView.addJavascriptInterface(new TextoBridge(), "Android");
	        
			// The dialog is dismissed on the first finished page or at destroy. After that isShowing
			// is false, so onTextLoaded runs only once even if onPageFinished fires again.
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						onTextLoaded();
					}
				}
			});
			
			// This runs after the WebView is fully set up, so an override can use webView.
			prepareContent();
	    }
	
	   public void prepareContent(){
		   
	   }
	   
	   /**
	    * Empty hook that runs once, right after the first page finishes and the dialog closes.
	    */
	   public void onTextLoaded() {
		}
	
	   public void setupLayout() { }
	   
	   public void setupListeners() { 	
		   
	   }
	   
	   
	    public void initAds(){	        
	        setAdIds(getResources().getString(R.string.id_banner1),getResources().getString(R.string.id_inters1),
	        		getResources().getString(R.string.tapjoy_id1), getResources().getString(R.string.tapjoy_secretkey1),
	        		getResources().getString(R.string.startapp_developerid1), getResources().getString(R.string.startapp_appid1));
	    	
	        setExtraAdIds(getResources().getString(R.string.airpush_appid1), getResources().getString(R.string.airpush_key1),
	        		getResources().getString(R.string.tappx_key1), getResources().getString(R.string.mobilecore_hash1));
	    }
	    
	   
	    
	    private class TextoBridge {
		    
		      // Leer el texto desde assets
		      @JavascriptInterface
		      public String getTexto() {			  
			      // The asset text is returned to the calling script as a string.
			      return  AssetReader.readAssetText(Modulo_cuatro_activity_0.this, "textos/textviewwebview");		    	  
		      }
		    }
	      
	     @Override
	       protected void onDestroy() {
	  	    // The dialog is dismissed here so it does not outlive the activity window.
	  	    progressDialog.dismiss();
	  	    super.onDestroy();
	  	  }

	     @Override
	       public void onBackPressed() {
	  	    finish();
	  	  } 
	   

}
