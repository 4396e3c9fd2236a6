// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.nativeads;

import android.widget.TextView;

public final class NativeAd {
    private final String adUnitId;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad unit's name in the title view. */
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (!(binder.titleView instanceof TextView)) {
            throw new NativeAdException("no title view");
        }
        ((TextView) binder.titleView).setText(adUnitId);
    }
}
