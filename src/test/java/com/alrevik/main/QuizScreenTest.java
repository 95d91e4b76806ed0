/*
 * Plays the quiz activity under Robolectric and checks the hit and fail messages, each question's
 * image or sound, and the results panel. answer taps a button by its text and expects the message.
 * next presses continue and lets the fade run, so each question must be answered before next is
 * called.
 */
package com.alrevik.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {
	/**
	 * answer searches all four buttons, so the tests never depend on which button holds which
	 * text.
	 */
	private static final int[] ANSWERS = { R.id.b_respuesta1, R.id.b_respuesta2, R.id.b_respuesta3, R.id.b_respuesta4 };

	/**
	 * JUnit makes a new instance for each test, so every test starts a fresh activity at the first
	 * question.
	 */
	private Modulo_pregyresp_uno_activity_0 quiz = Robolectric.buildActivity(Modulo_pregyresp_uno_activity_0.class).setup().get();

	private String text(int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	/** Taps the answer with this text; the hit or fail message shows. */
	private void answer(String answer) {
		// If no button shows the text, nothing is tapped and the visibility check below fails.
		for (int id : ANSWERS)
			if (text(id).equals(answer))
				quiz.findViewById(id).performClick();
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.msg).getVisibility());
	}

	private void next() {
		quiz.findViewById(R.id.btn_continuar).performClick();
		// The message fades out in 250 ms before the next answer counts.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}

	@Test
	public void aRoundEndsInItsResults() {
		assertEquals("¿Cuántos lados tiene un triángulo?", text(R.id.tv_pregunta));
		answer("Tres");
		assertEquals("¡Correcto!", text(R.id.tvverificar));
		assertEquals(Color.GREEN, ((TextView) quiz.findViewById(R.id.tvverificar)).getCurrentTextColor());
		assertEquals(View.GONE, quiz.findViewById(R.id.tv_mostrar_correcto).getVisibility());
		next();

		assertEquals(View.VISIBLE, quiz.findViewById(R.id.iv_imagen).getVisibility());
		answer("Cuadrado");
		assertEquals("Incorrecto", text(R.id.tvverificar));
		assertEquals(Color.RED, ((TextView) quiz.findViewById(R.id.tvverificar)).getCurrentTextColor());
		// A wrong answer names the right one, here Círculo for the second question.
		assertEquals("Círculo", text(R.id.tv_respuesta_correcta));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.tv_mostrar_correcto).getVisibility());
		next();

		answer("La");
		next();
		answer("Dos");
		next();

		// Tres was right and Cuadrado wrong, and the round ends at 2 hits and 2 misses. The bar
		// therefore holds 2, and 2 of 4 reads 50%.
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.msg_resultados).getVisibility());
		assertEquals("Resultados", text(R.id.tv_titulo_resultado));
		assertEquals("2", text(R.id.tv_num_aciertos));
		assertEquals("2", text(R.id.tv_num_fallos));
		assertEquals(2, ((ProgressBar) quiz.findViewById(R.id.pb_resultados)).getProgress());
		assertEquals("50%", text(R.id.tv_porcen));
	}

	@Test
	public void theSoundButtonPlaysAndPauses() {
		// Every source gets a 500 ms clip with no preparation delay, so the sound of the third
		// question can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		answer("Tres");
		next();
		answer("Círculo");
		next();

		ImageView sound = quiz.findViewById(R.id.iv_sonido);
		// Two answered rounds lead to the third question, which shows a sound button and no image.
		assertEquals(View.GONE, quiz.findViewById(R.id.iv_imagen).getVisibility());
		assertEquals(R.drawable.play41, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertEquals(R.drawable.stop3, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertEquals(R.drawable.play41, shadowOf(sound.getDrawable()).getCreatedFromResId());
	}
}
