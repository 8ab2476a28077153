/*
 * Positions the views of a sticker row using the screen width and height passed in and the sizes
 * already on the views. After every view is scaled, five items are centred at 10%, 30%, 50%, 70%
 * and 90% across pstickers. ivlogo is then placed, with two labels to its right, and lbpacote goes
 * to the top right. Later steps read lefts and widths set by earlier ones, so the order of the
 * steps matters.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell1
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each item's left is its target centre minus half its own width; with pstickers 1000 wide and
// ivstick3 80 wide, left is 500 - 40 = 460.
views.get("ivstick3").vw.setLeft((int)(views.get("pstickers").vw.getWidth()/2d - views.get("ivstick3").vw.getWidth()/2));
views.get("ivstick1").vw.setLeft((int)(views.get("pstickers").vw.getWidth()*0.1 - views.get("ivstick1").vw.getWidth()/2));
views.get("ivstick2").vw.setLeft((int)(views.get("pstickers").vw.getWidth()*0.3 - views.get("ivstick2").vw.getWidth()/2));
views.get("ivstick4").vw.setLeft((int)(views.get("pstickers").vw.getWidth()*0.7 - views.get("ivstick4").vw.getWidth()/2));
views.get("btnstickers1").vw.setLeft((int)(views.get("pstickers").vw.getWidth()*0.9 - views.get("btnstickers1").vw.getWidth()/2));
views.get("ivlogo").vw.setLeft((int)(0.03*width));
// lbtipo starts 4% of width past ivlogo's right edge and ends at 90% of width; with width 1000 and
// ivlogo at 30 and 100 wide, left is 170 and width is 900 - 170 = 730.
views.get("lbtipo").vw.setLeft((int)(views.get("ivlogo").vw.getLeft() + views.get("ivlogo").vw.getWidth()+0.04*width));
views.get("lbtipo").vw.setWidth((int)((0.9*width)-(views.get("ivlogo").vw.getLeft() + views.get("ivlogo").vw.getWidth()+0.04*width)));
views.get("lbinfo").vw.setLeft((int)(views.get("ivlogo").vw.getLeft() + views.get("ivlogo").vw.getWidth()+0.04*width));
// lbinfo shares lbtipo's left but ends at 68% of width instead of 90%.
views.get("lbinfo").vw.setWidth((int)((0.68*width)-(views.get("ivlogo").vw.getLeft() + views.get("ivlogo").vw.getWidth()+0.04*width)));
views.get("lbpacote").vw.setTop((int)(0.026000000000000002*height));
// Right-aligns lbpacote inside pstickers, leaving a gap of 1% of width.
views.get("lbpacote").vw.setLeft((int)(views.get("pstickers").vw.getWidth() - (1.0/100)*width - views.get("lbpacote").vw.getWidth()));

}
}
