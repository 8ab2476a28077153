/*
 * Serves the sticker packs held in StickerBook to other apps through a read-only content provider.
 * onCreate builds the authority from the package name and registers four URI patterns. query
 * answers pack metadata, for all packs or one, and a pack's sticker list as in-memory cursors;
 * getType maps each pattern to a MIME type; openFile and openAssetFile hand out a tray or sticker
 * file for reading. Each path that looks up a pack calls StickerBook.init before the lookup.
 * Insert, update and delete all throw.
 */
package com.stickerbook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

// Serves the packs of StickerBook through WhatsApp's contract for third-party sticker apps.
public class StickerContentProvider extends ContentProvider {

    /**
     * Codes that matcher.match returns for the registered patterns; a URI that fits none gives
     * UriMatcher.NO_MATCH (-1) and falls to the default branches.
     */
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;

    /**
     * Set only in onCreate and null before it; getType builds its MIME types from it.
     */
    private String authority;
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        // For a package named p.q the authority is p.q.stickercontentprovider.
        authority = getContext().getPackageName() + ".stickercontentprovider";
        matcher.addURI(authority, "metadata", METADATA);
        // Each "*" matches exactly one path segment, so metadata/x matches here but metadata/x/y
        // matches no pattern and query throws for it.
        matcher.addURI(authority, "metadata/*", METADATA_SINGLE);
        matcher.addURI(authority, "stickers/*", STICKERS);
        // Two segments after stickers_asset: the pack id, then the file name that openFile and
        // getType look up.
        matcher.addURI(authority, "stickers_asset/*/*", STICKERS_ASSET);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Runs before the switch, so even a URI that then throws has triggered init.
        StickerBook.init(getContext());
        switch (matcher.match(uri)) {
            case METADATA:
                // The cursor is built from a new list holding the current packs.
                return packsCursor(new ArrayList<>(StickerBook.getAllStickerPacks()));
            case METADATA_SINGLE: {
                List<StickerPack> packs = new ArrayList<>();
                // An unknown id yields a cursor with all columns and no rows, not an error.
                StickerPack sp = StickerBook.getStickerPackById(uri.getLastPathSegment());
                if (sp != null) packs.add(sp);
                return packsCursor(packs);
            }
            case STICKERS: {
                MatrixCursor c = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                // An unknown pack id gives an empty cursor with the two columns.
                StickerPack sp = StickerBook.getStickerPackById(uri.getLastPathSegment());
                if (sp != null) {
                    // No emojis are recorded for stickers.
                    for (Sticker s : sp.stickers) c.addRow(new Object[]{s.imageFileName, ""});
                }
                return c;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * Builds one row per pack, in list order; an empty list gives a cursor with columns and no
     * rows.
     */
    private Cursor packsCursor(List<StickerPack> packs) {
        MatrixCursor c = new MatrixCursor(new String[]{
                "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
                "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                "sticker_pack_privacy_policy", "sticker_pack_license_agreement",
                "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"});
        for (StickerPack sp : packs) {
            // Values must stay in the same order as the column names above; a new column needs its
            // value at the same position. The icon column carries the tray file name, which a
            // client then requests through stickers_asset. The iOS link is always empty and the
            // two flags go out as 1 or 0, e.g. avoidCache true and animated false end the row with
            // 1, 0.
            c.addRow(new Object[]{sp.identifier, sp.name, sp.publisher, sp.trayImageFile,
                    sp.androidPlayStoreLink, "", sp.publisherEmail, sp.publisherWebsite,
                    sp.privacyPolicyWebsite, sp.licenseAgreementWebsite, sp.version,
                    sp.avoidCache ? 1 : 0, sp.animatedStickerPack ? 1 : 0});
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA:
                // With authority a this gives vnd.android.cursor.dir/vnd.a.metadata; the
                // single-pack form uses item instead of dir.
                return "vnd.android.cursor.dir/vnd." + authority + ".metadata";
            case METADATA_SINGLE:
                return "vnd.android.cursor.item/vnd." + authority + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + authority + ".stickers";
            case STICKERS_ASSET: {
                StickerBook.init(getContext());
                // For stickers_asset/p1/a.webp the segments are [stickers_asset, p1, a.webp], so
                // index 1 is the pack id.
                StickerPack sp = StickerBook.getStickerPackById(uri.getPathSegments().get(1));
                // PNG only when the pack exists and the name equals its tray file name; an unknown
                // pack or any other name is reported as WebP.
                boolean tray = sp != null && uri.getLastPathSegment().equals(sp.trayImageFile);
                return tray ? "image/png" : "image/webp";
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // Wraps openFile's descriptor from offset 0 with unknown length, so the whole file is
        // served; a FileNotFoundException from openFile passes through.
        return new AssetFileDescriptor(openFile(uri, mode), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    // stickers_asset/<pack id>/<file name>: a sticker file, or the tray image for the tray name.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A non-asset URI gives FileNotFoundException here, whereas query and getType throw
        // IllegalArgumentException.
        if (matcher.match(uri) != STICKERS_ASSET) throw new FileNotFoundException("Unknown URI: " + uri);
        StickerBook.init(getContext());
        StickerPack sp = StickerBook.getStickerPackById(uri.getPathSegments().get(1));
        String name = uri.getLastPathSegment();
        Uri file = null;
        if (sp != null) {
            // The tray name is checked first, so a sticker whose file name equals the tray's is
            // never served by this method.
            if (name.equals(sp.trayImageFile)) {
                file = sp.trayImageUri;
            } else {
                // The loop does not stop at a match, so with duplicate file names the last sticker
                // wins.
                for (Sticker s : sp.stickers) {
                    if (name.equals(s.imageFileName)) file = s.uri;
                }
            }
        }
        if (file == null) throw new FileNotFoundException("No file for " + uri);
        // Only the path of the stored URI is used, and the file is opened read-only whatever mode
        // was asked for.
        return ParcelFileDescriptor.open(new File(file.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // All three write operations throw, so the provider never changes packs.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
