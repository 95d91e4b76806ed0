/*
 * Parses a background spec object with keys "tipo", "contenido" and "esquinas" into a type, a
 * content string and a rounded-corners flag.
 */
package com.selveza.config.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Background {

	public enum Type {
		Default("default"), Color("color"), Image("image"), Transparente("transparente");

		public String value;

		private Type(String value) {
			this.value = value;

		}

		/**
		 * Any string other than "default", "color" or "transparente", including null, maps to
		 * Image.
		 */
		public static Type fromValue(String value) {
			return (Default.value.equals(value) ? Default : (Color.value
					.equals(value) ? Color : (Transparente.value
							.equals(value) ? Transparente : Image)));

		}

	}

	private Type type;
	private String content;
	private Boolean roundedCorners = false;

	public Background(JSONObject jsonObject) {
		super();

		// Keys are read in order and a missing one ends parsing, so a missing "esquinas" keeps the
		// earlier values and leaves rounded corners false.
		try {
			this.type = Type.fromValue(jsonObject.getString("tipo"));
			this.content = jsonObject.getString("contenido");
			this.roundedCorners = jsonObject.getBoolean("esquinas");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public Type getType() {
		return type;
	}

	public String getValue() {
		return content;
	}

	public Boolean isRounded() {
		return roundedCorners;
	}

	@Override
	public String toString() {
		return "Fondo [tipo=" + type + ", contenido=" + content + "]";
	}

}
