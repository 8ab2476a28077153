/*
 * Lays out pnladmob, a panel 140 scale units high that spans the width minus one scale unit on
 * each side. btnaction spans nearly the whole panel along its bottom. lbhead and lbbody sit to the
 * right of pnllogo. The views are not scaled with scaleAll, and the button, label and panel steps
 * read values set above them.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layadmob140
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnladmob").vw.setLeft((int)(1.0*scale));
// width*1/1.0 is simply width, so the panel is inset by 1*scale on each side.
views.get("pnladmob").vw.setWidth((int)((width*1/1.0)-(1.0*scale)-(1.0*scale)));
views.get("pnladmob").vw.setHeight((int)(140.0*scale));
views.get("lbad").vw.setLeft((int)(1.5/100*width));
// -2 = wrap content
views.get("lbad").vw.setWidth(-2);
views.get("pnllogo").vw.setLeft((int)(1.5/100*width));
views.get("btnaction").vw.setLeft((int)(1.5/100*width));
// The button keeps a margin of 1.5% of width on each side of the panel.
views.get("btnaction").vw.setWidth((int)((views.get("pnladmob").vw.getWidth()-1.5/100*width)-(1.5/100*width)));
// Bottom-aligns the button with a 6*scale gap; with scale 2, a panel 280 high and a button 80
// high, top is 280 - 12 - 80 = 188.
views.get("btnaction").vw.setTop((int)(views.get("pnladmob").vw.getHeight()-6.0*scale - views.get("btnaction").vw.getHeight()));
views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.016*width)));
views.get("lbhead").vw.setWidth((int)((views.get("pnladmob").vw.getWidth()-2.0*scale)-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.016*width)));
views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.016*width)));
// lbbody ends at btnaction's right edge, so the button must already be placed.
views.get("lbbody").vw.setWidth((int)((views.get("btnaction").vw.getLeft() + views.get("btnaction").vw.getWidth())-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.016*width)));

}
}
