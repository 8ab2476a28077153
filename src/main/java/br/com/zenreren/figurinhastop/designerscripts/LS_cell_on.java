/*
 * Positions the views of a sticker row after scaling them all. Five items are centred at 10%, 30%,
 * 50%, 70% and 90% across pstickerson. ivlogoon sits 3% of width from the left, with lbtipoon and
 * lbinfoon to its right, and lbpacoteon goes to the top right of pstickerson. Each step that reads
 * another view's left or width depends on that view having been placed first.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell_on
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Centre minus half width: with pstickerson 1000 wide and ivstickon3 80 wide, left is 460.
views.get("ivstickon3").vw.setLeft((int)(views.get("pstickerson").vw.getWidth()/2d - views.get("ivstickon3").vw.getWidth()/2));
views.get("ivstickon1").vw.setLeft((int)(views.get("pstickerson").vw.getWidth()*0.1 - views.get("ivstickon1").vw.getWidth()/2));
views.get("ivstickon2").vw.setLeft((int)(views.get("pstickerson").vw.getWidth()*0.3 - views.get("ivstickon2").vw.getWidth()/2));
views.get("ivstickon4").vw.setLeft((int)(views.get("pstickerson").vw.getWidth()*0.7 - views.get("ivstickon4").vw.getWidth()/2));
views.get("btnstickerson1").vw.setLeft((int)(views.get("pstickerson").vw.getWidth()*0.9 - views.get("btnstickerson1").vw.getWidth()/2));
views.get("ivlogoon").vw.setLeft((int)(0.03*width));
// Starts 4% of width past the logo and ends at 90% of width; with width 1000 and ivlogoon at 30
// and 100 wide, left is 170 and width is 730.
views.get("lbtipoon").vw.setLeft((int)(views.get("ivlogoon").vw.getLeft() + views.get("ivlogoon").vw.getWidth()+0.04*width));
views.get("lbtipoon").vw.setWidth((int)((0.9*width)-(views.get("ivlogoon").vw.getLeft() + views.get("ivlogoon").vw.getWidth()+0.04*width)));
views.get("lbinfoon").vw.setLeft((int)(views.get("ivlogoon").vw.getLeft() + views.get("ivlogoon").vw.getWidth()+0.04*width));
// Ends at 68% of width, so lbinfoon is narrower than lbtipoon despite the same left.
views.get("lbinfoon").vw.setWidth((int)((0.68*width)-(views.get("ivlogoon").vw.getLeft() + views.get("ivlogoon").vw.getWidth()+0.04*width)));
views.get("lbpacoteon").vw.setTop((int)(0.026000000000000002*height));
// Right-aligns lbpacoteon inside pstickerson with a 1% of width gap.
views.get("lbpacoteon").vw.setLeft((int)(views.get("pstickerson").vw.getWidth() - (1.0/100)*width - views.get("lbpacoteon").vw.getWidth()));

}
}
