/*
 * Ties an interstitial's lifetime to the manager. A load puts the ad in the manager's field and
 * stores a timestamp in preferences. A dismissal clears the field and then runs the finish action.
 * One object serves as both load and event listener.
 */
package ads;

import android.content.SharedPreferences;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.recipes.FinishAction;

/**
 * Keeps a loaded interstitial in the manager and stores the load time under the key; once the ad
 * is dismissed, it lets go of it and runs the finish action.
 */
public final class AdLoadListener implements InterstitialAdLoadListener, InterstitialAdEventListener {
    public final SharedPreferences prefs;
    public final String key;
    public final FinishAction finishAction;
    public final InterstitialAdManager adManager;

    public AdLoadListener(SharedPreferences prefs, String key, FinishAction finishAction, InterstitialAdManager adManager) {
        this.prefs = prefs;
        this.key = key;
        this.finishAction = finishAction;
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Registering itself on the loaded ad is what makes onAdDismissed below fire for this ad.
        interstitialAd.setAdEventListener(this);
        adManager.interstitialAd = interstitialAd;
        // The stored value is System.currentTimeMillis() in milliseconds. It is written with
        // apply, so the write does not block the callback.
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
        // The field is cleared first, so the finish action finds no ad left in the manager.
        adManager.interstitialAd = null;
        finishAction.invoke();
    }
}
