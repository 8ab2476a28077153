/*
 * Lays out padmob, a panel 250 scale units high with thin margins. lbad goes at its top-left
 * corner, and lbhead and lbbody sit to the right of pnllogo. pnlimage spans the panel, btnaction
 * fills the right part along the bottom, and lbprice and lbstars line up near the left. Several
 * steps read padmob's width and height, so padmob must be set first.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layadmob250
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("padmob").vw.setTop((int)(1.0*scale));
views.get("padmob").vw.setHeight((int)(250.0*scale));
views.get("padmob").vw.setLeft((int)(0.5/100*width));
// The panel spans from 0.5% to 99.5% of width, which is 0.99*width; width 1000 gives 990.
views.get("padmob").vw.setWidth((int)((0.995*width)-(0.5/100*width)));
views.get("lbad").vw.setTop((int)(3.0*scale));
views.get("lbad").vw.setLeft((int)(3.0*scale));
// -2 = wrap content
views.get("lbad").vw.setWidth(-2);
views.get("pnllogo").vw.setLeft((int)(0.013000000000000001*width));
views.get("btnaction").vw.setLeft((int)(52/100.0*width));
// The button runs from 52% of width to 1.4% of width short of padmob's right edge; with width 1000
// and padmob 990 wide, width is 976 - 520 = 456.
views.get("btnaction").vw.setWidth((int)((views.get("padmob").vw.getWidth()-0.013999999999999999*width)-(52/100.0*width)));
// Bottom-aligns the button with a 6*scale gap, using the height set for padmob above.
views.get("btnaction").vw.setTop((int)(views.get("padmob").vw.getHeight()-6.0*scale - views.get("btnaction").vw.getHeight()));
views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.5/100.0*width)));
// lbhead stops 15*scale before padmob's right edge, while lbbody below stops only 6*scale before
// it.
views.get("lbhead").vw.setWidth((int)((views.get("padmob").vw.getWidth()-15.0*scale)-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.5/100.0*width)));
views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.5/100.0*width)));
views.get("lbbody").vw.setWidth((int)((views.get("padmob").vw.getWidth()-6.0*scale)-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.5/100.0*width)));
views.get("pnlimage").vw.setLeft((int)(1.5/100*width));
// pnlimage is inset 1.5% of width on each side within padmob.
views.get("pnlimage").vw.setWidth((int)((views.get("padmob").vw.getWidth()-1.5/100*width)-(1.5/100*width)));
views.get("lbprice").vw.setLeft((int)(0.012*width));
views.get("lbstars").vw.setLeft((int)(0.012*width));

}
}
