package ads;

import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;

/**
 * The native ad's load listener, made from a lambda that takes the loaded ad.
 */
public interface NativeAdLoadHandler extends NativeAdLoadListener {
}
