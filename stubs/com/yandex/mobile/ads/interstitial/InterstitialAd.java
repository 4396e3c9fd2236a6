// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports the ad shown, then dismissed. */
    public void show(Activity activity) {
        // No ad screen opens; both callbacks run synchronously.
        if (listener != null) {
            listener.onAdShown();
            listener.onAdDismissed();
        }
    }
}
