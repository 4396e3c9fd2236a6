// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: it shows no real ad.
package com.yandex.mobile.ads.nativeads;

import android.view.View;

/** Of the bound views, the stand-in uses only the title. */
public final class NativeAdViewBinder {
    final View titleView;

    private NativeAdViewBinder(Builder builder) {
        this.titleView = builder.titleView;
    }

    public static final class Builder {
        private View titleView;

        /**
         * The ad view is ignored here; the real builder keeps it.
         */
        public Builder(NativeAdView nativeAdView) {
        }

        public Builder setTitleView(View view) {
            titleView = view;
            return this;
        }

        /**
         * These setters drop their view, so nothing is shown in it.
         */
        public Builder setAgeView(View view) { return this; }
        public Builder setBodyView(View view) { return this; }
        public Builder setCallToActionView(View view) { return this; }
        public Builder setDomainView(View view) { return this; }
        public Builder setFaviconView(View view) { return this; }
        public Builder setFeedbackView(View view) { return this; }
        public Builder setIconView(View view) { return this; }
        public Builder setMediaView(View view) { return this; }
        public Builder setPriceView(View view) { return this; }
        public Builder setRatingView(View view) { return this; }
        public Builder setReviewCountView(View view) { return this; }
        public Builder setSponsoredView(View view) { return this; }
        public Builder setWarningView(View view) { return this; }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
