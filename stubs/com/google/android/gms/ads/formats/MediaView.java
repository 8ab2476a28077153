// Stand-in for the Google Mobile Ads SDK's MediaView (no network here): an empty view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }
}
