/*
 * Holds the detail activity together with the interstitial slot. The field is public and mutable,
 * and AdLoadListener writes it directly on load and on dismissal.
 */
package ads;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import alrario.pishiriqlar.Main2Activity;

/**
 * The detail screen and its interstitial, which is null until one loads and again once it is
 * dismissed.
 */
public final class InterstitialAdManager {
    public final Main2Activity activity;
    public InterstitialAd interstitialAd;

    public InterstitialAdManager(Main2Activity activity) {
        this.activity = activity;
    }
}
