/*
 * Holds one pack's metadata and its ordered list of stickers. The content provider in the same
 * package reads the package-private fields directly; the public getters and setters serve other
 * callers. Stickers carry no id of their own: they are found by their position in the list, which
 * shifts when one is removed.
 */
package com.stickerbook;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class StickerPack {

    String identifier;
    String name;
    String publisher;
    Uri trayImageUri;
    /**
     * File name that the provider matches in stickers_asset URIs; the constructor leaves it null
     * and only setTrayImageFile sets it, and while it is null no tray request matches.
     */
    String trayImageFile;
    String publisherEmail;
    String publisherWebsite;
    String privacyPolicyWebsite;
    String licenseAgreementWebsite;
    String androidPlayStoreLink;
    /**
     * Passed through unchanged as the provider's image_data_version column.
     */
    String version;
    boolean avoidCache;
    public boolean animatedStickerPack;
    /**
     * Kept in insertion order; indices seen by getSticker shift down after a deleteSticker.
     */
    final List<Sticker> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name, String publisher, Uri trayImage,
                       String publisherEmail, String publisherWebsite, String privacyPolicyWebsite,
                       String licenseAgreementWebsite, Context context, Boolean avoidCache,
                       String version, Boolean animated) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageUri = trayImage;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        // Boolean.TRUE.equals turns null into false, so a missing flag reads as off.
        this.avoidCache = Boolean.TRUE.equals(avoidCache);
        this.version = version;
        this.animatedStickerPack = Boolean.TRUE.equals(animated);
    }

    public void setTrayImageFile(String trayImageFile) {
        this.trayImageFile = trayImageFile;
    }

    public String getAndroidPlayStoreLink() {
        return androidPlayStoreLink;
    }

    public void setAndroidPlayStoreLink(String androidPlayStoreLink) {
        this.androidPlayStoreLink = androidPlayStoreLink;
    }

    public void addSticker(Uri uri, Context context) {
        stickers.add(new Sticker(uri.getLastPathSegment(), uri));
    }

    // index is the 0-based position in getStickers(); null when out of range.
    public Sticker getSticker(int index) {
        // With two stickers, index 1 returns the second and both 2 and -1 return null.
        return index >= 0 && index < stickers.size() ? stickers.get(index) : null;
    }

    // Same as getSticker: stickers have no id other than their position.
    public Sticker getStickerById(int index) {
        return getSticker(index);
    }

    public void deleteSticker(Sticker sticker) {
        // List.remove drops the first element equal to the argument and does nothing when none is.
        stickers.remove(sticker);
    }

    public List<Sticker> getStickers() {
        // Returns the pack's own list, so changes made through it change the pack.
        return stickers;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Author is stored in the publisher field, which the provider reports as
     * sticker_pack_publisher.
     */
    public String getAuthor() {
        return publisher;
    }

    public void setAuthor(String author) {
        this.publisher = author;
    }

    public Uri getTrayImageUri() {
        return trayImageUri;
    }

    public void setTrayImageUri(Uri trayImageUri) {
        this.trayImageUri = trayImageUri;
    }

    public void setAnimated(Boolean animated) {
        this.animatedStickerPack = Boolean.TRUE.equals(animated);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
