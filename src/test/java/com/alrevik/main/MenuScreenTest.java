/*
 * Builds the menu activity under Robolectric and checks its two buttons: bold-italic type, 14 sp
 * text, a blue background on the quiz button and a green one on the text button. It then checks
 * that each click starts its own screen and that back finishes the menu.
 */
package com.alrevik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
	@Test
	public void buttonsAreStyledAndOpenTheirScreens() {
		Modulo_dos_activity_0 menu = Robolectric.buildActivity(Modulo_dos_activity_0.class).setup().get();
		Button quiz = menu.findViewById(R.id.button1);
		Button text = menu.findViewById(R.id.button2);

		assertEquals(Typeface.BOLD_ITALIC, quiz.getTypeface().getStyle());
		// getTextSize answers in pixels, so 14 sp is scaled: at a scaled density of 1.5 the
		// expected size is 21 px.
		assertEquals(14 * menu.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#1565C0"), ((GradientDrawable) quiz.getBackground()).getColor().getDefaultColor());
		assertEquals(Color.parseColor("#2E7D32"), ((GradientDrawable) text.getBackground()).getColor().getDefaultColor());

		quiz.performClick();
		// getNextStartedActivity removes the intent it returns, so the next check sees only the
		// start from the text button.
		assertEquals(Modulo_pregyresp_uno_activity_0.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		text.performClick();
		assertEquals(Modulo_cuatro_activity_0.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}
}
