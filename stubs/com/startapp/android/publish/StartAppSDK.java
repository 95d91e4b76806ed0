// Stand-in for the StartApp SDK (an ad service, not rebuilt here): init keeps the ids.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	static String developerId;
	static String appId;

	/**
	 * Context and returnAds are ignored in this stub.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		StartAppSDK.developerId = developerId;
		StartAppSDK.appId = appId;
	}

	static boolean hasIds() {
		return developerId != null && !developerId.isEmpty() && appId != null && !appId.isEmpty();
	}
}
