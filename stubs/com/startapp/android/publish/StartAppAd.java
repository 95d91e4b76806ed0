// Stand-in for the StartApp SDK (an ad service, not rebuilt here): an ad that loads, later on the
// main looper, when the SDK holds non-empty ids, and shows as a plain "StartApp" toast.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class StartAppAd extends Ad {
	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void loadAd(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// Success here rests only on the stored ids, and no ad is fetched.
				if (StartAppSDK.hasIds())
					listener.onReceiveAd(StartAppAd.this);
				else
					listener.onFailedToReceiveAd(StartAppAd.this);
			}
		});
	}

	public void showAd() {
		Toast.makeText(context, "StartApp", Toast.LENGTH_SHORT).show();
	}
}
