/*
 * Loads each of the app's layouts into a fixed 320 by 480 pixel panel on main's screen and
 * compares a value the layout's script sets with the view's real geometry. v finds a view in the
 * current panel by its resource id name; check makes a new panel for each layout, so a lookup only
 * sees views of that layout.
 */
package br.com.zenreren.figurinhastop;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;

import java.util.function.ToIntFunction;

import static org.junit.Assert.assertEquals;

public class LayoutsTest extends AppCase {
    static final int W = 320, H = 480;
    /**
     * Replaced on every check call; v searches only inside it.
     */
    PanelWrapper panel;

    ConcreteViewWrapper v(String name) {
        View view = panel.getObject().findViewById(panel.getObject().getResources().getIdentifier(name, "id", "br.com.zenreren.figurinhastop"));
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
    }

    /** Loads the layout into a W x H panel; the check gives the script's value and the view's. */
    void check(BA ba, String layout, ToIntFunction<LayoutsTest> expected, ToIntFunction<LayoutsTest> actual) {
        panel = RulesTest.panel(ba, W, H);
        panel.LoadLayout(layout, ba);
        // The layout name is the assertion message, so a failure names the layout.
        assertEquals(layout, expected.applyAsInt(this), actual.applyAsInt(this));
    }

    @Test
    public void everyLayoutLoadsWithItsScript() throws Exception {
        startApp();
        BA ba = main.mostCurrent.activityBA;
        // Density turns dip into pixels, e.g. at density 1.5 the expected 82 becomes 123 px.
        float scale = ba.context.getResources().getDisplayMetrics().density;
        // 0.03 × 320 = 9.6, cut to 9.
        check(ba, "cell1", t -> (int) (0.03 * W), t -> t.v("ivlogo").getLeft());
        // Centred image: the image width is halved with integer division, e.g. a panel 100 wide
        // and an image 41 wide give 50 - 20 = 30.
        check(ba, "cell2", t -> (int) (t.v("pstickerad").getWidth() / 2d - t.v("ivstickad2").getWidth() / 2), t -> t.v("ivstickad2").getLeft());
        check(ba, "cell_dia", t -> (int) (t.v("pnlfigdia").getWidth() / 2d - t.v("ivfigdia").getWidth() / 2), t -> t.v("ivfigdia").getLeft());
        check(ba, "cell_on", t -> (int) (t.v("pstickerson").getWidth() / 2d - t.v("ivstickon3").getWidth() / 2), t -> t.v("ivstickon3").getLeft());
        check(ba, "cell_premium2", t -> W, t -> t.v("psepara").getWidth());
        check(ba, "layadmob80", t -> (int) (82 * scale), t -> t.v("pnladmob").getHeight());
        check(ba, "layadmob100", t -> (int) (100 * scale), t -> t.v("pnladmob").getHeight());
        check(ba, "layadmob140", t -> (int) (140 * scale), t -> t.v("pnladmob").getHeight());
        check(ba, "layadmob250", t -> (int) (250 * scale), t -> t.v("padmob").getHeight());
        check(ba, "laysepara", t -> (int) (170 * scale), t -> t.v("ivsepara").getWidth());
        // The info panel must start right where pnlab ends.
        check(ba, "laysticker2", t -> t.v("pnlab").getTop() + t.v("pnlab").getHeight(), t -> t.v("pinfo").getTop());
        // This layout adds no views to the panel, and neither does searchtemplate.
        check(ba, "leftmenu", t -> 0, t -> t.panel.getObject().getChildCount());
        // 320 × 0.3 = 96.
        check(ba, "load", t -> (int) (W * 0.3), t -> t.v("b4aloadingindicator1").getHeight());
        check(ba, "main", t -> t.v("pnlab").getTop() + t.v("pnlab").getHeight(), t -> t.v("clvsticker").getTop());
        check(ba, "searchtemplate", t -> 0, t -> t.panel.getObject().getChildCount());
    }
}
