/*
 * Lays out an ad row of sticker cells after scaling every view. Three images are centred at 18%,
 * 50% and 82% across pstickerad. ivlogoad sits 3% of width from the left, with lbtipo and
 * lbinfoinstall to its right up to 90% of width. Each of lbad1 to lbad3 is then placed under its
 * own image. The caption steps read image tops, lefts and widths that are set or scaled earlier,
 * so they must stay after the image placement.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell2
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Centre minus half width: with pstickerad 1000 wide and ivstickad2 120 wide, left is 500 - 60 =
// 440.
views.get("ivstickad2").vw.setLeft((int)(views.get("pstickerad").vw.getWidth()/2d - views.get("ivstickad2").vw.getWidth()/2));
views.get("ivstickad1").vw.setLeft((int)(views.get("pstickerad").vw.getWidth()*0.18 - views.get("ivstickad1").vw.getWidth()/2));
views.get("ivstickad3").vw.setLeft((int)(views.get("pstickerad").vw.getWidth()*0.82 - views.get("ivstickad3").vw.getWidth()/2));
views.get("ivlogoad").vw.setLeft((int)(0.03*width));
// Both labels start 3% of width past the logo's right edge and end at 90% of width, so they share
// the same left and width.
views.get("lbtipo").vw.setLeft((int)(views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()+0.03*width));
views.get("lbtipo").vw.setWidth((int)((0.9*width)-(views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()+0.03*width)));
views.get("lbinfoinstall").vw.setLeft((int)(views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()+0.03*width));
views.get("lbinfoinstall").vw.setWidth((int)((0.9*width)-(views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()+0.03*width)));
// Each caption's top is its image's bottom (top plus height), so the label sits directly below the
// image.
views.get("lbad1").vw.setTop((int)((views.get("ivstickad1").vw.getTop() + views.get("ivstickad1").vw.getHeight())));
views.get("lbad2").vw.setTop((int)((views.get("ivstickad2").vw.getTop() + views.get("ivstickad2").vw.getHeight())));
views.get("lbad3").vw.setTop((int)((views.get("ivstickad3").vw.getTop() + views.get("ivstickad3").vw.getHeight())));
// Each caption reaches 5% of width past its image on both sides; with width 1000, image left 120
// and image width 120, the label's left is 70 and its width is 120 + 2*50 = 220.
views.get("lbad1").vw.setLeft((int)(views.get("ivstickad1").vw.getLeft() - (5.0/100)*width));
views.get("lbad1").vw.setWidth((int)((views.get("ivstickad1").vw.getLeft() + views.get("ivstickad1").vw.getWidth() + (5.0/100)*width) - (views.get("ivstickad1").vw.getLeft() - (5.0/100)*width)));
views.get("lbad2").vw.setLeft((int)(views.get("ivstickad2").vw.getLeft() - (5.0/100)*width));
views.get("lbad2").vw.setWidth((int)((views.get("ivstickad2").vw.getLeft() + views.get("ivstickad2").vw.getWidth() + (5.0/100)*width) - (views.get("ivstickad2").vw.getLeft() - (5.0/100)*width)));
views.get("lbad3").vw.setLeft((int)(views.get("ivstickad3").vw.getLeft() - (5.0/100)*width));
views.get("lbad3").vw.setWidth((int)((views.get("ivstickad3").vw.getLeft() + views.get("ivstickad3").vw.getWidth() + (5.0/100)*width) - (views.get("ivstickad3").vw.getLeft() - (5.0/100)*width)));

}
}
