// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }

    /** A stand-in banner stays empty whatever its unit. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing and calls no listener.
     */
    public void loadAd() {
    }
}
