// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** Hands the listener an ad on the main looper. */
    public void loadAd(AdRequestConfiguration configuration) {
        // The configuration is ignored and loading never fails, unlike the real loader.
        InterstitialAdLoadListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onAdLoaded(new InterstitialAd()));
    }
}
