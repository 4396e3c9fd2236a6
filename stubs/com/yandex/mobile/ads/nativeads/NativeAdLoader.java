// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    /** Hands the listener an ad on the main looper. */
    public void loadAd(NativeAdRequestConfiguration configuration) {
        // Loading never fails here; the real loader can report a failure instead.
        NativeAdLoadListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onAdLoaded(new NativeAd(configuration.adUnitId)));
    }
}
