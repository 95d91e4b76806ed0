/*
 * Holds one quiz question parsed from JSON: the question text, the correct answer, three other
 * answers, and optional image and sound references. The answers are handed out as a freshly
 * shuffled list, and equality depends only on the question text.
 */
package com.selveza.config.model;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAnswer {

	private String question;
	private String correctAnswer;
	private String answer2;
	private String answer3;
	private String answer4;
	private String imageUrl;
	private String soundUrl;

	public QuestionAnswer(JSONObject jsonObject) {
		super();

		// The five text keys are required; a missing one ends parsing, so without "respuesta3" the
		// third and fourth answers, image and sound all stay null.
		try {
			this.question = jsonObject.getString("pregunta");
			this.correctAnswer = jsonObject.getString("respuestaCorrecta");
			this.answer2 = jsonObject.getString("respuesta2");
			this.answer3 = jsonObject.getString("respuesta3");
			this.answer4 = jsonObject.getString("respuesta4");
			if (jsonObject.has("imagenPregunta"))
				this.imageUrl = jsonObject.getString("imagenPregunta");
			if (jsonObject.has("sonidoPregunta"))
				this.soundUrl = jsonObject.getString("sonidoPregunta");

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a new four-element list on each call, so every call gives an independent order, and
	 * the right answer is found by comparing with getCorrectAnswer.
	 */
	public ArrayList<String> getShuffledAnswers() {
		ArrayList<String> listaRespuestas = new ArrayList<String>();
		listaRespuestas.add(correctAnswer);
		listaRespuestas.add(answer2);
		listaRespuestas.add(answer3);
		listaRespuestas.add(answer4);
		Collections.shuffle(listaRespuestas);
		return listaRespuestas;
	}

	public String getQuestion() {
		return question;
	}

	public String getCorrectAnswer() {
		return correctAnswer;
	}

	public String getImage() {
		return imageUrl;
	}

	public String getSound() {
		return soundUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		// Matches on class name and question text alone, so a newly parsed copy equals an earlier
		// one with the same question; QuizLoader relies on this when removing previously used
		// questions.
		if (o.getClass().getName().equals(this.getClass().getName()))
			return ((QuestionAnswer) o).getQuestion().equals(this.getQuestion());
		else
			return false;
	}

	@Override
	public String toString() {
		return "PreguntasRespuestas [pregunta=" + question
				+ ", respuestaCorrecta=" + correctAnswer + ", respuesta2="
				+ answer2 + ", respuesta3=" + answer3 + ", respuesta4="
				+ answer4 + "]";
	}

}
