/*
 * Scales every view and stretches psepara across the full width. It then places ivlogoad 3% of
 * width from the left, with lbtipo starting 3% past the logo's right edge and extending to 90% of
 * width.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell_premium2
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("psepara").vw.setLeft((int)(0));
// width*100/100.0 minus 0 equals the full width, measured from a left of 0.
views.get("psepara").vw.setWidth((int)((width*100/100.0)-(0)));
views.get("ivlogoad").vw.setLeft((int)(0.03*width));
views.get("lbtipo").vw.setLeft((int)(views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()+0.03*width));
views.get("lbtipo").vw.setWidth((int)((0.9*width)-(views.get("ivlogoad").vw.getLeft() + views.get("ivlogoad").vw.getWidth()+0.03*width)));

}
}
