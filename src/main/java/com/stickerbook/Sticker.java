package com.stickerbook;

import android.net.Uri;

public class Sticker {

    // Name the sticker is served under: the last path segment of its file Uri.
    public String imageFileName;
    /**
     * Package-private, so code outside the package reads it through getUri.
     */
    Uri uri;

    Sticker(String imageFileName, Uri uri) {
        this.imageFileName = imageFileName;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
