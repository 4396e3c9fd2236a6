/*
 * Builds a banner view for an ad unit id, adds it to a container and starts loading it.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdView;

public final class BannerAdLoader {

    /**
     * Puts a banner of the given ad unit into the container and loads it.
     */
    public static void load(Context context, String adUnitId, ViewGroup container) {
        BannerAdView banner = new BannerAdView(context);
        banner.setAdUnitId(adUnitId);
        // The banner is added before loadAd, so it already sits in the container while the ad
        // loads.
        container.addView(banner);
        banner.loadAd();
    }
}
