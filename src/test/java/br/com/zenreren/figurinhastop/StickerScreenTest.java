/*
 * Robolectric tests drive the sticker2 screen through pack loading, the WhatsApp enable request,
 * the sticker content provider, the share panel, sharing to other apps, closing and leaving, and
 * ads. Each test opens a screen with openPack from AppCase, then acts on its views. Between steps
 * it calls AppStart.host() before checking effects that appear later. The helpers reach into the
 * screen's view tree (cells) or register fake apps in Robolectric's package manager (install,
 * filter) so that share intents can resolve.
 */
package br.com.zenreren.figurinhastop;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.stickerbook.StickerBook;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StickerScreenTest extends AppCase {
    static final String AUTHORITY = "content://br.com.zenreren.figurinhastop.stickercontentprovider/";

    /**
     * Walks from _pcontent to its first child and then to that child's first child, the group with
     * one child per sticker cell; tests count and click those children.
     */
    static ViewGroup cells(sticker2 s) {
        ViewGroup sv = (ViewGroup) s._pcontent.getObject().getChildAt(0);
        return (ViewGroup) sv.getChildAt(0);
    }

    /**
     * Resolves one /proc/self/fd entry to the path it points at; an entry that cannot be read
     * gives "", which matches no real path in the search below.
     */
    static String link(Path fd) {
        try {
            return Files.readSymbolicLink(fd).toString();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Makes another app's activity known to Android, answering the intent filter. */
    static void install(String pkg, String cls, IntentFilter filter) {
        ComponentName cn = new ComponentName(pkg, cls);
        // The activity is registered before its filter is added, and addActivityIfNotPresent
        // leaves an already known component as it is.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cn);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    static IntentFilter filter(String action, String category) throws Exception {
        IntentFilter f = new IntentFilter(action);
        f.addCategory(category);
        if (action.equals(Intent.ACTION_SEND)) f.addDataType("image/*");
        return f;
    }

    @Test
    public void openPackShowsItsStickersAndBuildsThePack() throws Exception {
        sticker2 s = openPack(3);
        assertEquals("Para os Apaixonados", s._lbtipo2.getObject().getText().toString());
        assertEquals("485 KB  -  14 figurinhas", s._lbinfo2.getObject().getText().toString());
        // The shared folder should hold the 14 stickers plus the tray icon. Sticker names start
        // with a digit ("3-1.webp"), and '3' sorts before 't', so after sorting tray_3.png is
        // last, at index 14.
        String[] files = new File(starter._provider._sharedfolder).list();
        Arrays.sort(files);
        assertEquals(15, files.length);
        assertEquals("tray_3.png", files[14]);
        assertEquals(14, StickerBook.getStickerPackById("3").getStickers().size());
        assertEquals(14, cells(s).getChildCount());
        // A progress of 100 shows the pack build ran to the end.
        assertEquals(100, s._pb1.getObject().getProgress());
        assertTrue(s._btnwhatsstk.getVisible());
    }

    @Test
    public void packZeroFallsBackToPackOneWithAToast() throws Exception {
        // Pack 0 is not loaded: a toast reports it and the screen shows pack one instead ("As Mais
        // Tops", 10 cells).
        sticker2 s = openPack(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("O pacote não foi carregado"));
        assertEquals("As Mais Tops", s._lbtipo2.getObject().getText().toString());
        assertEquals(10, cells(s).getChildCount());
    }

    @Test
    public void addToWhatsAppSendsTheEnableIntentAndTheResultClosesTheScreen() throws Exception {
        sticker2 s = openPack(3);
        s._btnwhatsstk.getObject().performClick();
        assertEquals("Instale o pacote!", ShadowToast.getTextOfLatestToast());
        // The click starts WhatsApp's enable activity for a result, carrying the pack id, the
        // provider authority and the pack name.
        ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", r.intent.getAction());
        assertEquals("3", r.intent.getStringExtra("sticker_pack_id"));
        assertEquals("br.com.zenreren.figurinhastop.stickercontentprovider", r.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Para os Apaixonados", r.intent.getStringExtra("sticker_pack_name"));
        assertFalse(s.isFinishing());
        // Even a cancelled result with a validation_error extra makes the screen finish, once the
        // queued work has run.
        shadowOf(s).receiveResult(r.intent, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "x"));
        AppStart.host();
        assertTrue(s.isFinishing());
    }

    @Test
    public void providerAnswersAsWhatsAppReadsIt() throws Exception {
        openPack(3);
        android.content.ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        // Queries the provider the same way WhatsApp does: metadata first, then the sticker list
        // of pack 3, then the raw files.
        try (Cursor c = cr.query(Uri.parse(AUTHORITY + "metadata"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("3", c.getString(c.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("Para os Apaixonados", c.getString(c.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("trayimage", c.getString(c.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor c = cr.query(Uri.parse(AUTHORITY + "stickers/3"), null, null, null, null)) {
            assertEquals(14, c.getCount());
            c.moveToFirst();
            assertEquals("3-1.webp", c.getString(c.getColumnIndexOrThrow("sticker_file_name")));
        }
        try (InputStream in = cr.openInputStream(Uri.parse(AUTHORITY + "stickers_asset/3/3-1.webp"));
             InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("3/3-1.webp")) {
            // A sticker served by the provider must have the same bytes as asset 3/3-1.webp.
            assertArrayEquals(asset.readAllBytes(), in.readAllBytes());
        }
        // The tray icon is asked for by the name "trayimage", as the metadata reports, not by its
        // file name.
        try (InputStream in = cr.openInputStream(Uri.parse(AUTHORITY + "stickers_asset/3/trayimage"))) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void tappingAStickerOpensTheSharePanelAndItsButtonsAppear() throws Exception {
        sticker2 s = openPack(3);
        cells(s).getChildAt(1).performClick();
        // Cell index 1 yields id "3-2": for pack 3, cell i stands for sticker "3-(i+1)".
        assertEquals("3-2", sticker2._id_stk);
        assertTrue(s._pcompartilha.getVisible());
        assertNotNull(s._ivcartao.getObject().getDrawable());
        // _btnshare2 is still hidden right after the tap and shows only after AppStart.host()
        // runs.
        assertFalse(s._btnshare2.getVisible());
        AppStart.host();
        for (View b : new View[]{s._btnwhats.getObject(), s._btninsta.getObject(), s._btntelegram.getObject(),
                s._btnface.getObject(), s._btntwitter.getObject(), s._btnshare2.getObject(), s._pnlsticker1.getObject()}) {
            assertEquals(View.VISIBLE, b.getVisibility());
        }
    }

    @Test
    public void aClearedGridRefillsFromTheFirstColumnAndACellHandsOnItsOwnValue() throws Exception {
        sticker2 s = openPack(3);
        s._gridstickers._clear();
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.InitializeMutable(10, 10);
        // After _clear, the first cell added goes to x = 0. Clicking it gives "3-5", the id for
        // value 4, not "3-1" for position 0, so a cell keeps its own value.
        s._gridstickers._add(4, "", "", bmp);
        View cell = cells(s).getChildAt(0);
        assertEquals(0, ((AbsoluteLayout.LayoutParams) cell.getLayoutParams()).x);
        cell.performClick();
        assertEquals("3-5", sticker2._id_stk);
    }

    @Test
    public void sharingSavesTheCardAndHandsItToTheApp() throws Exception {
        sticker2 s = openPack(3);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that nothing resolves. That is why the first WhatsApp tap, with no WhatsApp installed,
        // ends in the "not available" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        cells(s).getChildAt(0).performClick();
        AppStart.host();
        s._btnwhats.getObject().performClick();
        assertEquals("Whatsapp não disponível!", ShadowToast.getTextOfLatestToast());
        // The card image is written even when no app can take it.
        File card = new File(starter._provider._sharedfolder, "cartaomensagem.jpg");
        assertTrue(card.length() > 0);
        // Linux-only check that no open file descriptor of this process still points at the saved
        // card.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            String path = card.getCanonicalPath();
            assertFalse("the saved card is left open", fds.anyMatch(fd -> path.equals(link(fd))));
        }

        // Both WhatsApp packages accept SEND, and only w4b also has a launcher entry; the sent
        // intent is expected to target w4b's ContactPicker.
        install("com.whatsapp", "com.whatsapp.ContactPicker", filter(Intent.ACTION_SEND, Intent.CATEGORY_DEFAULT));
        install("com.whatsapp.w4b", "com.whatsapp.ContactPicker", filter(Intent.ACTION_SEND, Intent.CATEGORY_DEFAULT));
        install("com.whatsapp.w4b", "com.whatsapp.Main", filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        s._btnwhats.getObject().performClick();
        Intent sent = shadowOf(s).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b/com.whatsapp.ContactPicker", sent.getComponent().flattenToString());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The EXTRA_STREAM URI must resolve through the content resolver to as many bytes as the
        // saved card has.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertEquals(card.length(), in.readAllBytes().length);
        }

        install("org.telegram.messenger", "org.telegram.ui.LaunchActivity", filter(Intent.ACTION_SEND, Intent.CATEGORY_DEFAULT));
        s._btntelegram.getObject().performClick();
        sent = shadowOf(s).getNextStartedActivity();
        assertEquals("org.telegram.messenger", sent.getPackage());
        // Telegram gets the tapped sticker as cartaomensagem.webp. Cell 0 is 3-1, so its length
        // must equal 3-1.webp's.
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("cartaomensagem.webp"));
        assertEquals(new File(starter._provider._sharedfolder, "3-1.webp").length(),
                new File(starter._provider._sharedfolder, "cartaomensagem.webp").length());
    }

    @Test
    public void theSharePanelClosesByButtonTapAndBackThenBackLeavesShowingTheInterstitial() throws Exception {
        sticker2 s = openPack(3);
        // The interstitial is ready after openPack; the final back press is expected to use it up.
        assertTrue(s._mwadinterstitial2.getReady());
        // Closes the panel three ways, reopening it each time: the btnfechar2 button, a tap on the
        // panel itself, and (null) the back key.
        for (View closer : new View[]{s.findViewById(R.id.btnfechar2), s._pcompartilha.getObject(), null}) {
            cells(s).getChildAt(0).performClick();
            AppStart.host();
            if (closer != null) closer.performClick();
            else s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AppStart.host();
            assertFalse(s._pcompartilha.getVisible());
        }
        // A back press that only closes the panel must not finish the screen.
        assertFalse(s.isFinishing());
        // With the panel already closed, back leaves the screen and the interstitial is no longer
        // ready.
        s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppStart.host();
        assertTrue(s.isFinishing());
        assertFalse(s._mwadinterstitial2.getReady());
    }

    @Test
    public void theActionBarHomeButtonLeaves() throws Exception {
        sticker2 s = openPack(3);
        ((ViewGroup) s._pnlab.getObject()).getChildAt(1).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void unpaidUsersGetTheBannerAndTheNativeAdPaidUsersNone() throws Exception {
        sticker2 s = openPack(3);
        assertEquals(1, s._pbanner3.getObject().getChildCount());
        ViewGroup native80 = (ViewGroup) s._padmob80.getObject().getChildAt(0);
        assertEquals("com.google.android.gms.ads.formats.UnifiedNativeAdView", native80.getClass().getName());
        // The ad label sits three groups deep inside the native ad view.
        TextView label = (TextView) ((ViewGroup) ((ViewGroup) native80.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("Anúncio", label.getText().toString());

        // A fresh process, opened with openPack's second argument 1, must show no banner in either
        // slot and never initialize the interstitial.
        newProcess();
        s = openPack(3, 1);
        assertEquals(0, s._pbanner3.getObject().getChildCount());
        assertEquals(0, s._pbanner2.getObject().getChildCount());
        assertFalse(s._mwadinterstitial2.IsInitialized());
    }
}
