/*
 * Reads a text asset line by line into one string, ending each line with "\n". On an I/O error it
 * appends the exception message to the result instead of throwing, so a missing asset yields just
 * that message.
 */
package com.selveza.ads;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
	public static String readAssetText(Context ctx, String assetFileName) {
		String contents = "";
		BufferedReader in = null;

		try {
			in = new BufferedReader(new InputStreamReader(
					ctx.getAssets().open(assetFileName)));
			String str;
			while ((str = in.readLine()) != null) {
				contents += str + "\n";
			}
		} catch (IOException e) {
			contents += e.getMessage();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					contents += e.getMessage();
				}
			}
		}

		return contents;

	}

}
