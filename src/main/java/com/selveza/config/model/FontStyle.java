/*
 * Parses a font spec whose keys are all optional: family, color, size (14 when absent), and bold,
 * italic and underline flags that default to false.
 */
package com.selveza.config.model;

import org.json.JSONException;
import org.json.JSONObject;

public class FontStyle {
	private String fontFamily;
	private String color;
	private int fontSize = 14;
	private boolean bold;
	private boolean italic;
	private boolean underline;

	public FontStyle(JSONObject jsonObject) {
		// A key present with an unreadable type throws and leaves every later key at its default.
		try {
			if (jsonObject.has("fuente"))
				this.fontFamily = jsonObject.getString("fuente");
			if (jsonObject.has("color"))
				this.color = jsonObject.getString("color");
			if (jsonObject.has("fontSize"))
				this.fontSize = jsonObject.getInt("fontSize");
			if (jsonObject.has("isNegrita"))
				this.bold = jsonObject.getBoolean("isNegrita");
			if (jsonObject.has("isCursiva"))
				this.italic = jsonObject.getBoolean("isCursiva");
			if (jsonObject.has("isSubrayado"))
				this.underline = jsonObject.getBoolean("isSubrayado");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getFont() {
		return fontFamily;
	}

	public int getSize() {
		return fontSize;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public boolean isUnderlined() {
		return underline;
	}

	/**
	 * Black in hex when no color was given.
	 */
	public String getColor() {
		return color != null ? color : "#000000";
	}
}
