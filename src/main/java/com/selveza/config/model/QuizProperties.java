/*
 * Quiz display and round settings parsed from a JSON object. They cover backgrounds and fonts for
 * the quiz, its questions and its answers, the popups for right and wrong answers, the result
 * title, the question limit and whether the order is random.
 */
package com.selveza.config.model;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizProperties {
	private String resultTitle;
	private Background background;
	private Background questionBackground;
	private Background answerBackground;
	private FontStyle questionFont;
	private FontStyle answerFont;
	private EmergentMessage correctMessage;
	private EmergentMessage incorrectMessage;
	/**
	 * -1 means not set; QuizLoader.getProperties replaces any value of zero or less with the total
	 * question count.
	 */
	private int maxQuestions = -1;
	private boolean randomOrder = false;

	/**
	 * Leaves every object field null, with the limit at -1 and fixed order.
	 */
	public QuizProperties() {
	}

	public QuizProperties(JSONObject jsonObject) {
		// Every key is required and read in order; a missing key stops the rest, so without
		// "tituloResultado" the limit stays -1 and order stays fixed while earlier objects are
		// kept.
		try {
			this.background = new Background(jsonObject.getJSONObject("fondo"));
			this.questionBackground = new Background(
					jsonObject.getJSONObject("fondoPregunta"));
			this.answerBackground = new Background(
					jsonObject.getJSONObject("fondoRespuesta"));
			this.questionFont = new FontStyle(
					jsonObject.getJSONObject("fuentePregunta"));
			this.answerFont = new FontStyle(
					jsonObject.getJSONObject("fuenteRespuesta"));
			this.correctMessage = new EmergentMessage(jsonObject
					.getJSONObject("mensajeCorrecto"));
			this.incorrectMessage = new EmergentMessage(jsonObject
					.getJSONObject("mensajeIncorrecto"));
			this.resultTitle = jsonObject.getString("tituloResultado");

			this.maxQuestions = jsonObject.getInt("num_maximo_preg");
			this.randomOrder = jsonObject.getBoolean("aleatorio_preg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public Background getBackground() {
		return background;
	}

	public Background getQuestionBackground() {
		return questionBackground;
	}

	public Background getAnswerBackground() {
		return answerBackground;
	}

	public FontStyle getQuestionFont() {
		return questionFont;
	}

	public FontStyle getAnswerFont() {
		return answerFont;
	}

	public EmergentMessage getHitMessage() {
		return correctMessage;
	}

	public EmergentMessage getFailMessage() {
		return incorrectMessage;
	}

	public String getResultTitle() {
		return resultTitle;
	}

	public int getMaxQuestions() {
		return maxQuestions;
	}

	public void setMaxQuestions(int max) {
		this.maxQuestions = max;
	}

	public boolean isRandomOrder() {
		return randomOrder;
	}
}
