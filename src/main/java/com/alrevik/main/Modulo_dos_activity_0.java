package com.alrevik.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selveza.ads.AdActivity;

/**
 * Shows a menu screen with two buttons, each opening another activity, plus an ad banner. onCreate
 * sets the ad ids, shows the banner and runs the empty hooks. It then gives both buttons an asset
 * font and a rounded background, and starts ads last. The styling helpers look up views in the
 * layout set by setContentView, so they must run after it.
 */
public class Modulo_dos_activity_0 extends AdActivity {
	
	LinearLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modulo_dos_activity_0);
        initAds();
        setupLayout();
        
        bannerContainer = (LinearLayout)findViewById(R.id.hueco_banner);
        showBanner(bannerContainer);
        setupListeners();
        prepareContent();
        // loadExtras is an empty hook here, so nothing is read from the starting intent.
        loadExtras();
		
		// Set typeface for button1
	    applyFontButton1();//aplicar fuente al b1
	        
		// Set typeface for button2
	    applyFontButton2();//aplicar fuente al b2
	        
	    // Round corners button1
	    roundButton1Corners();//aplicar redondeo al b1
			        
	    // Round corners button2
	    roundButton2Corners();//aplicar redondeo al b2
        
	    startAds();
        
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
    
    public void prepareContent() {
		
	}
 


	/**
	 * The public method with a single View parameter has the signature a layout onClick attribute
	 * calls.
	 */
	public void doGobutton1 (View v){
		     		
		Intent intent = new Intent(this, Modulo_pregyresp_uno_activity_0.class);// ir a la siguiente 
		startActivity(intent);
	}
	
	/**
	 * These two handlers are empty, so a click bound to either of them does nothing.
	 */
	public void doGo (View v){
		
	}
	
	public void doGo1 (View v){
		
	}
	
	public void loadExtras(){
		
	}

	public void applyFontButton1() {
		
	 //***** CREAR VARIABLE FUENTE *****//
	    Typeface font = Typeface.createFromAsset(getAssets(),   "fonts/robotoregular.ttf");
	         
	//***** APLICAR TIPO FUENTE *****//
	    Button button1 = (Button)findViewById(R.id.button1);
	         
	         // Each setTypeface call replaces the previous one, so only the last one takes effect
	         // and the text ends up bold italic.
	         button1.setTypeface(font);
	         button1.setTypeface(font, Typeface.ITALIC);
	         button1.setTypeface(font, Typeface.BOLD);
	         button1.setTypeface(font, Typeface.BOLD_ITALIC);
	         
	// aplicar tamaño to button          
	        button1.setTextSize(14);
	} 
	
	 public void applyFontButton2() {
	    	
		 //***** CREAR VARIABLE FUENTE *****//
		    Typeface font = Typeface.createFromAsset(getAssets(),   "fonts/robotoregular.ttf");
		         
		//***** APLICAR TIPO FUENTE *****//
		    Button button2 = (Button)findViewById(R.id.button2);
		         
		         // The styles are applied in a different order than for button1, but the last call
		         // still wins, so this text is also bold italic.
		         button2.setTypeface(font);
		         button2.setTypeface(font, Typeface.BOLD);
		         button2.setTypeface(font, Typeface.ITALIC);
		         button2.setTypeface(font, Typeface.BOLD_ITALIC);
		         
		// aplicar tamaño to button          
		        button2.setTextSize(14);  
		 }
	 
	public void roundButton1Corners(){
		   Button btn = (Button)findViewById(R.id.button1);
		   // The button's background must be a plain ColorDrawable, or this cast throws
		   // ClassCastException.
		   ColorDrawable cd = (ColorDrawable) btn.getBackground();

		   GradientDrawable bgShape = new GradientDrawable();
		   // Only the fill color carries over to the new shape, so a red button stays red with
		   // rounded corners.
		   bgShape.setColor(cd.getColor());
		   // The radius is in pixels, so the corners look smaller on denser screens.
		   bgShape.setCornerRadius(45);
		   btn.setBackgroundDrawable(bgShape);

		}
	public void roundButton2Corners(){
		   Button btn = (Button)findViewById(R.id.button2);  
		   ColorDrawable cd = (ColorDrawable) btn.getBackground();

		   GradientDrawable bgShape = new GradientDrawable();
		   bgShape.setColor(cd.getColor());
		   bgShape.setCornerRadius(45);
		   btn.setBackgroundDrawable(bgShape);

		}	
		
		 

	public void doGobutton2 (View v){
		
		// This button opens the text screen defined in Modulo_cuatro_activity_0.
		Intent intent = new Intent(this, Modulo_cuatro_activity_0.class);// ir a la siguiente 
		startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
	    // finish closes this screen and returns to the previous activity in the back stack.
	    finish();
	}
}
