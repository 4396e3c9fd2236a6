// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
