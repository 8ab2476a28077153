/*
 * Takes one pack through StickerCommander's life cycle: create it, add two stickers, read and
 * change its metadata, save, export to JSON, reload from storage, delete a sticker, delete the
 * pack, and import it back. No sticker or tray file is written under p; the pack only keeps names
 * taken from the URIs.
 */
package br.com.zenreren.figurinhastop;

import android.net.Uri;

import anywheresoftware.b4a.BA;

import com.stickerbook.StickerBook;

import org.junit.Test;

import java.io.File;

import syrovia.stickerComm.StickerCommander;

import static org.junit.Assert.*;

public class StickerCommanderTest extends AppCase {
    @Test
    public void aPackIsCreatedFilledSavedExportedAndDeleted() throws Exception {
        startApp();
        BA ba = starter.processBA;
        StickerCommander sc = new StickerCommander();
        File dir = new File(ba.context.getFilesDir(), "p");
        dir.mkdirs();
        sc.CreatePack(ba, "Pacote", "Autor", Uri.fromFile(new File(dir, "tray.png")), "p1", false, "1", "loja", false);
        sc.AddStickerToPack(ba, Uri.fromFile(new File(dir, "a.webp")), "p1");
        sc.AddStickerToPack(ba, Uri.fromFile(new File(dir, "b.webp")), "p1");
        assertEquals("[a.webp, b.webp]", sc.getAllStickers(ba, "p1").getObject().toString());
        // An unknown pack id gives null, not an empty list.
        assertNull(sc.getAllStickers(ba, "none"));
        assertEquals("[p1]", sc.getAllStickerPacks(ba).getObject().toString());
        // Index 1 is the second sticker added.
        assertEquals("b.webp", sc.GetStickerFilename("p1", 1));
        sc.SetStickerPackName("p1", "Novo");
        sc.SetStickerPackAuthor("p1", "Eu");
        sc.SetPlayStoreLink("p1", "loja2");
        sc.SetStickerPackVersion("p1", "2");
        sc.SetStickerPackAnimated("p1", true);
        sc.SetStickerPackTray("p1", Uri.fromFile(new File(dir, "t2.png")));
        assertEquals("Novo", sc.GetStickerPackName("p1"));
        assertEquals("Eu", sc.GetStickerPackAuthor("p1"));
        assertEquals("loja2", sc.GetPlayStoreLink("p1"));
        assertEquals("2", sc.GetStickerPackVersion("p1"));
        assertEquals(true, sc.isAnimated("p1"));
        assertTrue(sc.GetStickerPackTray("p1").endsWith("t2.png"));

        assertTrue(sc.SaveAllStickerPacks(ba));
        sc.StickerPacktoJSON(ba, "p1", dir.toString());
        // Clearing the packs in memory and the loaded flag makes the next call load again from
        // what SaveAllStickerPacks wrote; the name Novo surviving shows the changes were saved.
        StickerBook.allStickerPacks.clear();
        set(StickerBook.class, "loaded", false);
        assertTrue(sc.StickerPackExists(ba, "p1"));
        assertEquals("Novo", sc.GetStickerPackName("p1"));

        // Index 0 removes a.webp; index 5 is past the end and returns false.
        assertTrue(sc.DeleteStickerFromPack(0, "p1"));
        assertFalse(sc.DeleteStickerFromPack(5, "p1"));
        assertEquals("[b.webp]", sc.getAllStickers(ba, "p1").getObject().toString());
        sc.DeletePack(ba, "p1");
        assertFalse(sc.StickerPackExists(ba, "p1"));
        // The JSON was written before any deletion, so the restored pack has both stickers in
        // their first order.
        sc.StickerPackFromJSON(ba, "p1", dir.toString());
        assertEquals("[a.webp, b.webp]", sc.getAllStickers(ba, "p1").getObject().toString());
    }
}
