/*
 * Checks rules in funcoes, grid placement and shadow offsets and outlines, each after a full start
 * so that starter's process BA and main's activity exist. panel adds a panel of a given size at
 * 0,0 on main's layout; placed adds a 50 by 50 coloured view at 100,100 inside a panel.
 */
package br.com.zenreren.figurinhastop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.*;

public class RulesTest extends AppCase {
    @Test
    public void funcoesRules() throws Exception {
        startApp();
        BA ba = starter.processBA;
        // Codes 0 and 10 map to names; an unmapped code such as 7 gives the code followed by " - "
        // and an empty name.
        assertEquals("0 - INTERNAL_ERROR", funcoes._geterrorcodead(ba, "0"));
        assertEquals("10 - REQUEST_ID_MISMATCH", funcoes._geterrorcodead(ba, "10"));
        assertEquals("7 - ", funcoes._geterrorcodead(ba, "7"));
        int sdk = Build.VERSION.SDK_INT;
        try {
            // SDK_INT is changed by reflection and restored in finally so later tests see the real
            // level; level 21 gives "5.0", level 20 gives "?".
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
            assertEquals("5.0", funcoes._getos(ba));
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 20);
            assertEquals("?", funcoes._getos(ba));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // 1.5 days forward give 1 and half a day backward gives -1; both match rounding down.
        assertEquals(1, funcoes._daysbetweendates(ba, 0, DateTime.TicksPerDay * 3 / 2));
        assertEquals(-1, funcoes._daysbetweendates(ba, 0, -DateTime.TicksPerDay / 2));

        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "abd9c661");
        assertTrue(funcoes._check_device_developer(ba));
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "UNKNOWN");
        // With the serial UNKNOWN the result depends on android_id: true for this value, false for
        // 123.
        Settings.Secure.putString(ba.context.getContentResolver(), "android_id", "6045821326e93b82");
        assertTrue(funcoes._check_device_developer(ba));
        Settings.Secure.putString(ba.context.getContentResolver(), "android_id", "123");
        assertFalse(funcoes._check_device_developer(ba));

        List l = new List();
        l.Initialize();
        for (int i = 0; i < 20; i++) l.Add(String.valueOf(i));
        // Sorting the result numerically must give 0 to 19 again, so the shuffle keeps each
        // element exactly once.
        ArrayList<Object> shuffled = new ArrayList<>(funcoes._randomizelistorder(ba, l).getObject());
        Collections.sort(shuffled, (a, b) -> Integer.parseInt((String) a) - Integer.parseInt((String) b));
        for (int i = 0; i < 20; i++) assertEquals(String.valueOf(i), shuffled.get(i));
    }

    @Test
    public void gridPlacesCellsByColumnAndRow() throws Exception {
        startApp();
        BA ba = main.mostCurrent.activityBA;
        PanelWrapper p = panel(ba, 300, 400);
        grid g = new grid();
        // With these arguments the asserted result is three cells per row, each 100 pixels square
        // in the 300-pixel panel.
        g._initialize(ba, sticker2.getObject(), p, 3, 10, 14, 0, -1, 2, true);
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeMutable(10, 10);
        for (int i = 0; i < 5; i++) g._add(i, "", "", b);
        // The cells sit in the first child of p's first child.
        PanelWrapper cells = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup) ((android.view.ViewGroup) p.getObject().getChildAt(0)).getChildAt(0));
        // Item i sits at column i % 3 and row i / 3, times 100, e.g. item 4 at (100, 100).
        int[][] at = {{0, 0}, {100, 0}, {200, 0}, {0, 100}, {100, 100}};
        for (int i = 0; i < 5; i++) {
            assertEquals(at[i][0], cells.GetView(i).getLeft());
            assertEquals(at[i][1], cells.GetView(i).getTop());
            assertEquals(i, cells.GetView(i).getTag());
        }
        // Five items fill two rows, so 2 × 100 = 200.
        assertEquals(200, cells.getHeight());
        assertEquals(5, g._totalitems());
    }

    /** A panel of that size on main's screen. */
    static PanelWrapper panel(BA ba, int width, int height) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        // AbsoluteLayout parameters are width, height, x and y, so the panel sits at 0,0.
        main.mostCurrent.layout.addView(p.getObject(), new AbsoluteLayout.LayoutParams(width, height, 0, 0));
        return p;
    }

    static ConcreteViewWrapper placed(PanelWrapper parent, int color) {
        View v = new View(parent.getObject().getContext());
        v.setBackgroundColor(color);
        parent.AddView(v, 100, 100, 50, 50);
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
    }

    @Test
    public void shadowFollowsTheAngleAndTheOutline() throws Exception {
        startApp();
        BA ba = main.mostCurrent.activityBA;
        PanelWrapper parent = panel(ba, 300, 300);
        shadow sh = new shadow();
        sh._initialize(ba);
        sh._start1(parent, placed(parent, 0xffff0000), 0x80000000, 0, 10, 0);
        // Each row is angle, dx, dy for distance 10; the values match dx = -10·sin(angle) and dy =
        // 10·cos(angle) cut toward zero, e.g. 45 gives -7.07 and 7.07, so -7 and 7, and -30 gives
        // 5 and 8.66, so 5 and 8.
        int[][] offsets = {{0, 0, 10}, {45, -7, 7}, {90, -10, 0}, {135, -7, -7}, {180, 0, -10}, {225, 7, -7}, {270, 10, 0}, {315, 7, 7}, {-30, 5, 8}};
        for (int[] o : offsets) {
            sh._setangle(o[0]);
            // Offsets are measured from the placed view's 100,100.
            assertEquals("left at " + o[0], 100 + o[1], sh._p.getLeft());
            assertEquals("top at " + o[0], 100 + o[2], sh._p.getTop());
        }
        for (int color : new int[]{0xffff0000, 0}) {
            shadow outline = new shadow();
            outline._initialize(ba);
            // With last argument -1 the background bitmap follows the view's pixels: an opaque red
            // view gives the shadow colour's alpha 0x80 at (25, 25), a transparent one gives 0.
            outline._start1(parent, placed(parent, color), 0x80000000, 0, 10, -1);
            Bitmap bmp = ((BitmapDrawable) outline._p.getObject().getBackground()).getBitmap();
            assertEquals(color == 0 ? 0 : 0x80, bmp.getPixel(25, 25) >>> 24);
        }
    }
}
