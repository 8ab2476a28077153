// Stand-in for the Google Mobile Ads SDK's AdLoader (no network here): loads a native ad with empty texts.
package com.google.android.gms.ads;

import android.content.Context;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** On the main looper: the native ad reaches its listener, then the AdListener hears onAdLoaded. */
    public void loadAd(AdRequest request) {
        // This load never fails, unlike the SDK's, which can end in onAdFailedToLoad.
        BA.handler.post(() -> {
            builder.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
