/*
 * Exposes sticker-pack management to a B4A app: each method looks up a StickerPack by identifier
 * in the static StickerBook registry, then reads or changes it, so every instance works on the
 * same shared pack list. CreatePack and StickerPackFromJSON add packs to
 * StickerBook.allStickerPacks in memory only. DeletePack and SaveAllStickerPacks write the whole
 * book through DataArchiver with the app context. Most methods use the lookup result directly, so
 * PackID must name a pack that exists.
 */
package syrovia.stickerComm;

import anywheresoftware.b4a.BA;

import com.stickerbook.DataArchiver;
import com.stickerbook.Sticker;
import com.stickerbook.StickerBook;
import com.stickerbook.StickerPack;

import java.util.ArrayList;

@BA.Version(1.17f)
@BA.ShortName("StickerCommander")
@BA.Author("Sample Labs")
public class StickerCommander {

    ArrayList<StickerPack> stickerPackList;
    private String eventName;
    private BA ba;

    public static void LIBRARY_DOC() {

    }

    public void CreatePack(BA ba, String name, String author, android.net.Uri trayImage, String PackID, Boolean avoidcache, String version, String androidPlayStoreLink, Boolean Animated) {
        // Create a new sticker pack, add it to the sticker book
        // and set the tray image.
        StickerPack sp = new StickerPack(PackID, name, author, trayImage, "", "", "", "", ba.context, avoidcache, version, Animated);


        // The tray image file name is the fixed string "trayimage" for every pack, whatever
        // trayImage Uri was passed in.
        sp.setTrayImageFile("trayimage");
        sp.setAndroidPlayStoreLink(androidPlayStoreLink);

        // The pack exists only in memory until SaveAllStickerPacks runs. No check for an existing
        // PackID is made here, so a repeated id adds a second entry.
        StickerBook.allStickerPacks.add(sp);
    }

    public void DeletePack(BA ba, String stickerPackId) {
        StickerBook.deleteStickerPackById(stickerPackId);
        // Unlike creation, a deletion is persisted at once by rewriting the JSON of every
        // remaining pack.
        SaveAllStickerPacks(ba);
    }

    public void AddStickerToPack(BA ba, android.net.Uri file, String PackID) {
        // add the sticker file to the pack.
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        stickerPack.addSticker(file, ba.context);
    }

    /**
     * Returns false when the pack has no sticker for ID, and true once the sticker has been
     * deleted. The pack itself must exist.
     */
    public boolean DeleteStickerFromPack(int ID, String PackID) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        boolean wasRemoved = false;
        Sticker sticker = stickerPack.getSticker(ID);
        if (sticker != null) {
            stickerPack.deleteSticker(sticker);
            wasRemoved = true;
        }

        return wasRemoved;
    }

    public anywheresoftware.b4a.objects.collections.List getAllStickers(BA ba, String PackID) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        // The book is initialised with the context before the lookup, so this works even if
        // nothing has loaded the book yet.
        StickerBook.init(ba.context);
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        if (stickerPack != null) {
            for (Sticker s : stickerPack.getStickers()) {
                l.Add(s.imageFileName);
            }
            return l;
        } else {
            // An unknown PackID gives null rather than an empty list, so callers must test for
            // null.
            return null;
        }
    }

    public anywheresoftware.b4a.objects.collections.List getAllStickerPacks(BA ba) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        StickerBook.init(ba.context);

        for (StickerPack sp : StickerBook.getAllStickerPacks()) {
            // Only identifiers are collected. Use them with the GetStickerPack methods to read
            // names and authors.
            l.Add(sp.getIdentifier());
        }
        return l;

    }

    public Boolean StickerPackExists(BA ba, String PackID) {
        // Uses the context-taking lookup, and returns false whenever that lookup yields null.
        StickerPack stickerPack = StickerBook.getStickerPackByIdWithContext(PackID, ba.context);
        if (stickerPack != null) {
            return true;
        } else {
            return false;
        }
    }

    public String GetStickerFilename(String PackID, int index) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        Sticker st = stickerPack.getStickerById(index);
        // Keeps the text after the last slash of the sticker's Uri path, so "/packs/p1/3.webp"
        // gives "3.webp". If the path has no slash, lastIndexOf gives -1, and -1+1 = 0 returns the
        // whole path.
        String fn = st.getUri().getPath().substring( st.getUri().getPath().lastIndexOf("/")+1  );

        return fn;
    }

    public String GetStickerPackName(String PackID) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        return stickerPack.getName();
    }

    public String GetStickerPackAuthor(String PackID) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        return stickerPack.getAuthor();
    }

    public String GetStickerPackTray(String PackID) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        // Returns the tray Uri in its string form.
        return stickerPack.getTrayImageUri().toString();
    }

    public void SetStickerPackTray(String PackID, android.net.Uri Path) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        stickerPack.setTrayImageUri(Path);
    }

    public void SetStickerPackName(String PackID, String name) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        stickerPack.setName(name);
    }

    public void SetStickerPackAuthor(String PackID, String author) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        stickerPack.setAuthor(author);
    }

    // Get and Set Play Store Link
    public String GetPlayStoreLink(String PackID){
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        return stickerPack.getAndroidPlayStoreLink();
    }

    public void SetPlayStoreLink(String PackID, String androidPlayStoreLink){
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        stickerPack.setAndroidPlayStoreLink(androidPlayStoreLink);
    }

    public void SetStickerPackAnimated(String PackID, Boolean Animated){
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        stickerPack.setAnimated(Animated);
    }

    public Object isAnimated(String PackID){
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        // Returns the pack's animatedStickerPack field directly, as an Object, for B4A.
        return stickerPack.animatedStickerPack;
    }

    public String GetStickerPackVersion(String PackID) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);

        // Both branches give the same result as getVersion(), so a pack without a version yields
        // null.
        if (stickerPack.getVersion() != null) {
            return stickerPack.getVersion();
        } else {
            return null;
        }


    }

    public void SetStickerPackVersion(String PackID, String Version) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        stickerPack.setVersion(Version);
    }

    public boolean SaveAllStickerPacks(BA ba) {
        // Returns the result of DataArchiver's write of the full pack list.
        return DataArchiver.writeStickerBookJSON(StickerBook.getAllStickerPacks(), ba.context);
    }

    public void StickerPacktoJSON(BA ba, String PackID, String FolderPath) {
        StickerPack stickerPack = StickerBook.getStickerPackById(PackID);
        // Writes this one pack to FolderPath. The book's own saved JSON is not touched.
        DataArchiver.stickerPackToJSONFile(stickerPack, FolderPath, ba.context);
    }

    public void StickerPackFromJSON(BA ba, String PackID, String FolderPath) {
        StickerPack stickerPack = DataArchiver.JSONFileToStickerPack(PackID, FolderPath, ba.context);
        // The loaded pack is appended in memory only, with no duplicate check. It is persisted by
        // a later SaveAllStickerPacks call.
        StickerBook.allStickerPacks.add(stickerPack);

    }

}
