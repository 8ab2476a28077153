/*
 * Lays out pnladmob, a panel 82 scale units high that is inset 2 scale units on each side. pnllogo
 * sits at the left and btnaction at the right, with lbhead between them and lbbody running from
 * the logo to near the panel edge. The views are not scaled with scaleAll.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layadmob80
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnladmob").vw.setHeight((int)(82.0*scale));
views.get("pnladmob").vw.setLeft((int)(2.0*scale));
// With width 1000 and scale 2, the panel's left is 4 and its width is 1000 - 4 - 4 = 992.
views.get("pnladmob").vw.setWidth((int)((width*1/1.0)-(2.0*scale)-(2.0*scale)));
views.get("lbad").vw.setLeft((int)(0.5/100*width));
// -2 = wrap content
views.get("lbad").vw.setWidth(-2);
views.get("pnllogo").vw.setLeft((int)(0.5/100*width));
// Right-aligns btnaction 4% of width inside the panel, using the width set above.
views.get("btnaction").vw.setLeft((int)(views.get("pnladmob").vw.getWidth()-4.0/100*width - views.get("btnaction").vw.getWidth()));
views.get("lbhead").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.0/100.0*width)));
// lbhead ends 1% of width before btnaction's left, so the button must be placed first.
views.get("lbhead").vw.setWidth((int)((views.get("btnaction").vw.getLeft()-1.0/100*width)-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+1.0/100.0*width)));
// lbbody starts 1.4% of width past the logo, a little further right than lbhead's 1%.
views.get("lbbody").vw.setLeft((int)((views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.013999999999999999*width)));
views.get("lbbody").vw.setWidth((int)((views.get("pnladmob").vw.getWidth()-1.0/100*width)-(views.get("pnllogo").vw.getLeft() + views.get("pnllogo").vw.getWidth()+0.013999999999999999*width)));

}
}
