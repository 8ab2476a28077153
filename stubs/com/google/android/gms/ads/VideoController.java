// Stand-in for the Google Mobile Ads SDK's VideoController (no network here): there is never a video.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
