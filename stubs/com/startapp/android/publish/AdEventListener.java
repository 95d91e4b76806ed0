// Stand-in for the StartApp SDK (an ad service, not rebuilt here): hears whether an ad loaded.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
