// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {
    public final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
