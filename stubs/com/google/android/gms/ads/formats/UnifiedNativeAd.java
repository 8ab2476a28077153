// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (no network here): empty texts, no icon,
// images, video, price or rating.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public Object getIcon() {
        return null;
    }

    public List<Object> getImages() {
        return new ArrayList<>();
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getCallToAction() {
        return "";
    }

    public String getHeadline() {
        // The SDK gives the ad's own headline here; this one is empty.
        return "";
    }

    public String getBody() {
        return "";
    }
}
