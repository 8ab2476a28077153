/*
 * Lays out pnladmob, a panel 100 scale units high that is inset slightly from the left. Within the
 * panel, pnllogo goes on the left and btnaction on the right, with lbhead between them and lbbody
 * running from the logo to near the panel's right edge. The views are not scaled with scaleAll.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layadmob100
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Heights are in scale units, so with scale 2.0 the panel is 200 high.
views.get("pnladmob").vw.setHeight((int)(100.0*scale));
views.get("pnladmob").vw.setLeft((int)(1.0*scale));
views.get("pnladmob").vw.setWidth((int)((0.99*width)-(1.0*scale)));
views.get("lbad").vw.setLeft((int)(1.5/100*width));
// -2 = wrap content
views.get("lbad").vw.setWidth(-2);
views.get("pnllogo").vw.setLeft((int)(0.016*width));
// Right-aligns btnaction 5% of width inside pnladmob, using the panel width set just above.
views.get("btnaction").vw.setLeft((int)(views.get("pnladmob").vw.getWidth()-5.0/100*width - views.get("btnaction").vw.getWidth()));
views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.5/100.0*width)));
// lbhead ends 1% of width before btnaction, so btnaction must be placed first; with width 1000,
// pnllogo at 16 and 60 wide and btnaction at 800, left is 91 and width is 790 - 91 = 699.
views.get("lbhead").vw.setWidth((int)((views.get("btnaction").vw.getLeft()-1.0/100*width)-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.5/100.0*width)));
views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.016*width)));
views.get("lbbody").vw.setWidth((int)((views.get("pnladmob").vw.getWidth()-2.0/100*width)-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.016*width)));

}
}
