/*
 * Parses a popup message spec in which every key is optional, with defaults for missing keys. Body
 * and display title read as empty, the title follows the message type, mostrarCorrecto is true and
 * the button text is "Continuar".
 */
package com.selveza.config.model;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergentMessage {
	private FontStyle font;
	private String body;
	private String title;
	private String displayTitle;
	private boolean showCorrect = true;
	private MessageType type;
	private String buttonText;
	private Background buttonBackground;
	private FontStyle buttonFont;

	public EmergentMessage(JSONObject jsonObject) {
		// Each key is checked with has, but a value that can't be read as the requested type
		// throws and skips every later key, including the "Continuar" default, which then stays
		// null.
		try {
			if (jsonObject.has("titulo"))
				this.title = jsonObject.getString("titulo");
			if (jsonObject.has("titulo_mostrar"))
				this.displayTitle = jsonObject.getString("titulo_mostrar");
			if (jsonObject.has("fuente"))
				this.font = new FontStyle(jsonObject.getJSONObject("fuente"));
			if (jsonObject.has("mostrarCorrecto"))
				this.showCorrect = jsonObject.getBoolean("mostrarCorrecto");
			if (jsonObject.has("texto"))
				this.body = jsonObject.getString("texto");
			if (jsonObject.has("tipo"))
				this.type = MessageType.fromValue(jsonObject.getString("tipo"));

			if (jsonObject.has("fuenteBoton"))
				this.buttonFont = new FontStyle(jsonObject
						.getJSONObject("fuenteBoton"));
			if (jsonObject.has("fondoBoton"))
				this.buttonBackground = new Background(jsonObject
						.getJSONObject("fondoBoton"));
			if (jsonObject.has("textoBoton"))
				this.buttonText = jsonObject.getString("textoBoton");
			else
				this.buttonText = "Continuar";

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getText() {
		return body != null ? body : "";
	}

	public FontStyle getFont() {
		return font;
	}

	public boolean isShowCorrect() {
		return showCorrect;
	}

	public String getButtonText() {
		return buttonText;
	}

	public FontStyle getButtonStyle() {
		return buttonFont;
	}

	public Background getButtonBackground() {
		return buttonBackground;
	}

	/**
	 * With no title, an Incorrecto type gives "Incorrecto" and any other type, even none, gives
	 * "Correcto".
	 */
	public String getTitle() {
		return title != null ? title
				: (this.type == MessageType.Incorrecto) ? "Incorrecto"
						: "Correcto";
	}

	public String getDisplayTitle() {
		return displayTitle != null ? displayTitle : "";
	}

	public enum MessageType {
		Correcto("correcto"), Incorrecto("incorrecto");

		public String value;

		private MessageType(String value) {
			this.value = value;
		}

		/**
		 * Only an exact "correcto" maps to Correcto; every other string becomes Incorrecto, and
		 * null throws.
		 */
		public static MessageType fromValue(String value) {

			return value.equals(Correcto.value) ? Correcto : Incorrecto;
		}
	}

	@Override
	public String toString() {
		return "MensajeEmergente{texto=" + body + ", tipo=" + type
				+ ", fuente=" + font + ", mostrarCorrecto=" + showCorrect + "}";
	}
}
