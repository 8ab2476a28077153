// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView (no network here): a panel that
// remembers its asset views and ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class UnifiedNativeAdView extends BALayout {
    View headline, body, icon, image, callToAction;
    MediaView media;
    UnifiedNativeAd ad;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View v) {
        headline = v;
    }

    public void setBodyView(View v) {
        body = v;
    }

    public void setIconView(View v) {
        icon = v;
    }

    public void setImageView(View v) {
        image = v;
    }

    public void setMediaView(MediaView v) {
        media = v;
    }

    public void setCallToActionView(View v) {
        callToAction = v;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        // The SDK also registers the asset views for click tracking.
        this.ad = ad;
    }
}
