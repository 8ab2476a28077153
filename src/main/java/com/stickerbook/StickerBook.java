package com.stickerbook;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public class StickerBook {

    /**
     * getAllStickerPacks returns this same list, so changes made through it affect every caller.
     */
    public static ArrayList<StickerPack> allStickerPacks = new ArrayList<>();
    private static boolean loaded;

    // Loads the saved book once per process; packs already in memory win over saved ones.
    public static synchronized void init(Context context) {
        if (loaded) return;
        // Set before reading, so a read that finds nothing is not repeated in this process.
        loaded = true;
        for (StickerPack sp : DataArchiver.readStickerBookJSON(context)) {
            // The check sees the list as it grows, so a pack already in memory is kept and a
            // repeated id in the file is added only once.
            if (getStickerPackById(sp.identifier) == null) allStickerPacks.add(sp);
        }
    }

    public static StickerPack getStickerPackById(String id) {
        for (StickerPack sp : allStickerPacks) {
            // Packs with a null id never match, and the first match wins.
            if (sp.identifier != null && sp.identifier.equals(id)) return sp;
        }
        return null;
    }

    public static StickerPack getStickerPackByIdWithContext(String id, Context context) {
        init(context);
        return getStickerPackById(id);
    }

    // Removes every pack with this id (a pack loaded twice from JSON can appear twice).
    public static void deleteStickerPackById(String id) {
        Iterator<StickerPack> it = allStickerPacks.iterator();
        while (it.hasNext()) {
            StickerPack sp = it.next();
            if (sp.identifier != null && sp.identifier.equals(id)) it.remove();
        }
    }

    public static ArrayList<StickerPack> getAllStickerPacks() {
        return allStickerPacks;
    }
}
