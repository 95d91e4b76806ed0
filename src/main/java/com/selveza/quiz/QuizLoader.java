/*
 * Loads a quiz from a JSON asset and deals out rounds of questions. The constructor reads and
 * parses the whole asset once. getQuestions then builds QuestionAnswer objects, limits them with
 * the settings from getProperties, and in random mode draws without repetition. A static list
 * remembers the last random round across all loaders, so the next round avoids those questions
 * when enough others remain.
 */
package com.selveza.quiz;

import android.content.Context;

import com.selveza.config.model.QuestionAnswer;
import com.selveza.config.model.QuizProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QuizLoader {
	private static ArrayList<QuestionAnswer> usedQuestions = new ArrayList<QuestionAnswer>();
	private final Context context;
	private JSONObject json;

	public QuizLoader(String filename, Context context) {
		this.context = context;
		JSONTokener tokener = new JSONTokener(readAsset(filename));
		try {
			json = new JSONObject(tokener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sizes the buffer from available() and reads once, decoding as UTF-8; returns null if the
	 * asset can't be read.
	 */
	public String readAsset(String filename) {
		String content = null;
		try {
			InputStream myInput = context.getAssets().open(filename);

			byte[] buffer = new byte[myInput.available()];
			myInput.read(buffer);
			myInput.close();
			content = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

	public ArrayList<QuestionAnswer> getQuestions() {
		ArrayList<QuestionAnswer> lista = new ArrayList<QuestionAnswer>();
		ArrayList<QuestionAnswer> listaRetorno = null;

		try {
			JSONArray array = json.getJSONArray("preguntas");
			for (int i = 0; i < array.length(); i++) {
				lista.add(new QuestionAnswer(array.getJSONObject(i)));
			}
			// getProperties() turns a maximum of zero or less into the full question count, and
			// a maximum above that count takes every question.
			int maxQuestions = Math.min(getProperties().getMaxQuestions(), lista.size());
			if (getProperties().isRandomOrder()) {
				listaRetorno = new ArrayList<QuestionAnswer>();
				// Skip the questions of the previous round when enough remain
				if (usedQuestions.size() > 0)
					if (lista.size() - usedQuestions.size() >= maxQuestions) {

						// Reached only when a previous round exists and enough questions remain
						// without it. With 10 questions, a limit of 4 and 4 used last round, 6
						// remain and the 4 are removed; with a limit of 6, only 4 would remain, so
						// all 10 stay eligible.
						for (int i = 0; i < usedQuestions.size(); i++) {
							lista.remove(usedQuestions.get(i));
						}
					}
				Random randomP = new Random();

				// Draws by index and removes the pick, so no question appears twice in a round.
				for (int q = 0; q < maxQuestions; q++) {
					int posP = randomP.nextInt(lista.size());
					listaRetorno.add(lista.get(posP));
					lista.remove(posP);

				}
				usedQuestions = new ArrayList<QuestionAnswer>(listaRetorno);
			} else {
				listaRetorno = new ArrayList<QuestionAnswer>();
				for (int q = 0; q < maxQuestions; q++) {
					listaRetorno.add(lista.get(q));
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listaRetorno;
	}

	/**
	 * Returns 1 when the "preguntas" array is missing.
	 */
	public int getQuestionCount() {
		int questionCount = 1;

		try {
			JSONArray array = json.getJSONArray("preguntas");
			questionCount = array.length();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return questionCount;
	}

	/**
	 * Builds a new QuizProperties from "propiedades" on every call, so getQuestions parses it
	 * twice.
	 */
	public QuizProperties getProperties() {
		QuizProperties properties = null;

		try {
			properties = new QuizProperties(json.getJSONObject("propiedades"));
			if (properties.getMaxQuestions() <= 0)
				properties.setMaxQuestions(getQuestionCount());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return properties;
	}

	/**
	 * Returns -1 when the "publicidad" key is absent.
	 */
	public int getAdvertising() {
		int advertising = -1;

		try {
			advertising = json.getInt("publicidad");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return advertising;
	}

}
