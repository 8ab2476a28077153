/*
 * Converts StickerPack objects to JSON and back. It stores them in two forms: the whole book as
 * one array in the app's files directory, or one pack per file in a given folder. Every write goes
 * through AtomicFile, so a failed write keeps the file's previous contents. Reading the book is
 * lenient and returns whatever parsed, possibly nothing, while the single-pack methods turn any
 * failure into a RuntimeException. Each sticker is saved only as its Uri string, and fromJSON adds
 * the stickers back one by one through addSticker.
 */
package com.stickerbook;

import android.content.Context;
import android.net.Uri;
import android.util.AtomicFile;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DataArchiver {

    /**
     * Book file name, resolved against the app's files directory.
     */
    static final String BOOK_FILE = "sticker_book.json";

    // Writes the whole book as a JSON array to <filesDir>/sticker_book.json.
    public static boolean writeStickerBookJSON(List<StickerPack> packs, Context context) {
        try {
            JSONArray arr = new JSONArray();
            // The whole array is built before anything is written, so a JSONException here leaves
            // the saved book untouched.
            for (StickerPack sp : packs) arr.put(toJSON(sp));
            write(new File(context.getFilesDir(), BOOK_FILE), arr.toString());
            return true;
        } catch (IOException | JSONException e) {
            Log.w("StickerBook", "Could not write sticker book", e);
            return false;
        }
    }

    // Packs saved by writeStickerBookJSON; empty when nothing was saved or the file is unreadable.
    static List<StickerPack> readStickerBookJSON(Context context) {
        List<StickerPack> packs = new ArrayList<>();
        try {
            // If entry three fails to parse, the two packs already added are still returned,
            // because the catch falls through to the return.
            JSONArray arr = new JSONArray(read(new File(context.getFilesDir(), BOOK_FILE)));
            for (int i = 0; i < arr.length(); i++) packs.add(fromJSON(arr.getJSONObject(i), context));
        } catch (FileNotFoundException e) {
            // Nothing saved yet.
        } catch (IOException | JSONException e) {
            Log.w("StickerBook", "Could not read sticker book", e);
        }
        return packs;
    }

    // Writes one pack to <folder>/<packId>.json.
    public static void stickerPackToJSONFile(StickerPack sp, String folder, Context context) {
        try {
            // The file is named after the identifier: "abc" gives abc.json, and a null identifier
            // gives "null.json".
            write(new File(folder, sp.identifier + ".json"), toJSON(sp).toString());
        } catch (IOException | JSONException e) {
            // Wrapped as unchecked so callers need no throws clause. A missing file fails the same
            // way.
            throw new RuntimeException(e);
        }
    }

    public static StickerPack JSONFileToStickerPack(String packId, String folder, Context context) {
        try {
            return fromJSON(new JSONObject(read(new File(folder, packId + ".json"))), context);
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static JSONObject toJSON(StickerPack sp) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("identifier", sp.identifier);
        o.put("name", sp.name);
        o.put("publisher", sp.publisher);
        // Putting null removes the key, and optString then returns the null fallback on reading,
        // so a null tray Uri reads back as null.
        o.put("trayImageUri", sp.trayImageUri == null ? null : sp.trayImageUri.toString());
        o.put("trayImageFile", sp.trayImageFile);
        o.put("publisherEmail", sp.publisherEmail);
        o.put("publisherWebsite", sp.publisherWebsite);
        o.put("privacyPolicyWebsite", sp.privacyPolicyWebsite);
        o.put("licenseAgreementWebsite", sp.licenseAgreementWebsite);
        o.put("androidPlayStoreLink", sp.androidPlayStoreLink);
        o.put("version", sp.version);
        o.put("avoidCache", sp.avoidCache);
        // Stored under "animated", not the field's name; fromJSON reads the same key.
        o.put("animated", sp.animatedStickerPack);
        JSONArray stickers = new JSONArray();
        // Only each sticker's Uri is written; other Sticker fields are not saved.
        for (Sticker s : sp.stickers) stickers.put(s.uri.toString());
        o.put("stickers", stickers);
        return o;
    }

    private static StickerPack fromJSON(JSONObject o, Context context) throws JSONException {
        // A null fallback, so a missing key reads back as null rather than as an empty string.
        String tray = o.optString("trayImageUri", null);
        // The email and the three websites fall back to "", while identifier, name, publisher and
        // version fall back to null. Missing booleans read as false.
        StickerPack sp = new StickerPack(o.optString("identifier", null), o.optString("name", null),
                o.optString("publisher", null), tray == null ? null : Uri.parse(tray),
                o.optString("publisherEmail", ""), o.optString("publisherWebsite", ""),
                o.optString("privacyPolicyWebsite", ""), o.optString("licenseAgreementWebsite", ""),
                context, o.optBoolean("avoidCache"), o.optString("version", null),
                o.optBoolean("animated"));
        sp.trayImageFile = o.optString("trayImageFile", null);
        sp.androidPlayStoreLink = o.optString("androidPlayStoreLink", null);
        JSONArray stickers = o.optJSONArray("stickers");
        // A missing "stickers" array leaves the pack with no stickers added.
        for (int i = 0; stickers != null && i < stickers.length(); i++) {
            sp.addSticker(Uri.parse(stickers.getString(i)), context);
        }
        return sp;
    }

    private static void write(File file, String text) throws IOException {
        AtomicFile af = new AtomicFile(file);
        // Nothing reaches the real file until finishWrite. failWrite discards the partial output
        // and keeps the previous contents.
        FileOutputStream out = af.startWrite();
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            af.finishWrite(out);
        } catch (IOException e) {
            af.failWrite(out);
            throw e;
        }
    }

    private static String read(File file) throws IOException {
        // Decoded as UTF-8, the charset write uses.
        return new String(new AtomicFile(file).readFully(), StandardCharsets.UTF_8);
    }
}
