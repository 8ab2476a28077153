// Stand-in for the Google Mobile Ads SDK's MobileAds (no network here): remembers the muted setting.
package com.google.android.gms.ads;

public class MobileAds {
    static boolean muted;

    public static void setAppMuted(boolean value) {
        muted = value;
    }
}
