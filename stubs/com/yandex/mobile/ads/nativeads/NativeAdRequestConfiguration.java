// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {
    public final String adUnitId;

    private NativeAdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId);
        }
    }
}
