/*
 * Checks the quiz loader without Android assets: each loader reads a JSON string built here. The
 * tests cover how many questions a round takes and in what order, and that a random round avoids
 * the previous round's questions. They also cover the defaults that missing keys leave in the
 * model classes.
 */
package com.selveza.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selveza.config.model.Background;
import com.selveza.config.model.EmergentMessage;
import com.selveza.config.model.FontStyle;
import com.selveza.config.model.QuestionAnswer;
import com.selveza.config.model.QuizProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class QuizLoaderTest {
	/**
	 * Every style key is present with an empty object, so each style takes its defaults;
	 * tituloResultado is the only string.
	 */
	private static final String STYLES = "\"fondo\": {}, \"fondoPregunta\": {}, \"fondoRespuesta\": {}, \"fuentePregunta\": {},"
			+ " \"fuenteRespuesta\": {}, \"mensajeCorrecto\": {}, \"mensajeIncorrecto\": {}, \"tituloResultado\": \"R\"";

	/** A loader over this quiz text instead of an asset. */
	private static QuizLoader loader(final String json) {
		// readAsset returns the given text, whatever file name the loader asks for.
		return new QuizLoader("quiz", null) {
			@Override
			public String readAsset(String filename) {
				return json;
			}
		};
	}

	/**
	 * Builds a quiz with publicidad 2 and one item per text, each with a as its correct answer.
	 * For example, quiz(2, false, "A", "B", "C") sets num_maximo_preg 2 and aleatorio_preg false
	 * over three questions.
	 */
	private static QuizLoader quiz(int max, boolean random, String... questions) {
		List<String> items = new ArrayList<String>();
		for (String q : questions)
			items.add("{\"pregunta\": \"" + q + "\", \"respuestaCorrecta\": \"a\", \"respuesta2\": \"b\", \"respuesta3\": \"c\", \"respuesta4\": \"d\"}");
		return loader("{\"publicidad\": 2, \"preguntas\": [" + String.join(",", items) + "], \"propiedades\": {" + STYLES
				+ ", \"num_maximo_preg\": " + max + ", \"aleatorio_preg\": " + random + "}}");
	}

	private static List<String> questions(List<QuestionAnswer> round) {
		List<String> texts = new ArrayList<String>();
		for (QuestionAnswer item : round)
			texts.add(item.getQuestion());
		return texts;
	}

	@Test
	public void fixedOrderTakesTheFirstUpToTheMaximum() {
		assertEquals(Arrays.asList("A", "B"), questions(quiz(2, false, "A", "B", "C").getQuestions()));
		// A maximum of 0 sets no limit: all three questions come back in order.
		assertEquals(Arrays.asList("A", "B", "C"), questions(quiz(0, false, "A", "B", "C").getQuestions()));
	}

	@Test
	public void aMaximumAboveTheCountTakesEveryQuestion() {
		assertEquals(Arrays.asList("A", "B", "C"), questions(quiz(5, false, "A", "B", "C").getQuestions()));
		assertEquals(3, new java.util.HashSet<String>(questions(quiz(5, true, "A", "B", "C").getQuestions())).size());
	}

	@Test
	public void aRandomRoundLeavesOutTheLastRoundWhenEnoughRemain() {
		// Each call builds a new loader, yet the second round shares nothing with the first, so
		// the record of the last round outlives the loader object.
		List<String> first = questions(quiz(2, true, "A", "B", "C", "D").getQuestions());
		List<String> second = questions(quiz(2, true, "A", "B", "C", "D").getQuestions());
		assertEquals(2, second.size());
		for (String q : second)
			assertFalse(first + " then " + second, first.contains(q));
		// Only two would remain for three: the last round's questions stay eligible.
		assertEquals(3, new java.util.HashSet<String>(questions(quiz(3, true, "A", "B", "C", "D").getQuestions())).size());
	}

	@Test
	public void missingKeysKeepTheirDefaults() throws Exception {
		assertEquals(-1, loader("{\"preguntas\": []}").getAdvertising());
		QuizProperties withoutMaximum = loader("{\"propiedades\": {" + STYLES + "}, \"preguntas\": [{}, {}]}").getProperties();
		// Without num_maximo_preg the maximum is the number of questions, here 2.
		assertEquals(2, withoutMaximum.getMaxQuestions());
		assertFalse(withoutMaximum.isRandomOrder());

		FontStyle font = new FontStyle(new JSONObject("{}"));
		assertEquals(14, font.getSize());
		assertEquals("#000000", font.getColor());
		EmergentMessage fail = new EmergentMessage(new JSONObject("{\"tipo\": \"incorrecto\"}"));
		assertEquals("Incorrecto", fail.getTitle());
		assertEquals("", fail.getText());
		assertEquals("Continuar", fail.getButtonText());
		assertTrue(fail.isShowCorrect());
		assertEquals("Correcto", new EmergentMessage(new JSONObject("{}")).getTitle());
		// A tipo naming an image file gives the Image type, and rounded corners stay off by
		// default.
		Background background = new Background(new JSONObject("{\"tipo\": \"fondo.png\", \"contenido\": \"fondo\"}"));
		assertEquals(Background.Type.Image, background.getType());
		assertFalse(background.isRounded());
		QuestionAnswer plain = new QuestionAnswer(new JSONObject(
				"{\"pregunta\": \"Q\", \"respuestaCorrecta\": \"a\", \"respuesta2\": \"b\", \"respuesta3\": \"c\", \"respuesta4\": \"d\"}"));
		assertNull(plain.getImage());
		assertNull(plain.getSound());
	}
}
