// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    /** Reports completion on the main looper. */
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
