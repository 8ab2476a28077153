// Stand-in for the Google Mobile Ads SDK's AdSize (no network here): the adaptive banner is 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int widthDp, heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The SDK derives this height from the screen.
        return new AdSize(widthDp, 50);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
