/*
 * Places three views inside pnlfigdia: ivseta at its right edge, lbdia1 just left of ivseta, and
 * ivfigdia centred. The scale rate is set but scaleAll is not called, so the views keep their
 * current sizes.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cell_dia
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("ivseta").vw.setLeft((int)(views.get("pnlfigdia").vw.getWidth() - (1.0/100)*width - views.get("ivseta").vw.getWidth()));
// Must run after ivseta is placed, because lbdia1's right edge is ivseta's new left minus 0.5% of
// width.
views.get("lbdia1").vw.setLeft((int)(views.get("ivseta").vw.getLeft() - (0.5/100)*width - views.get("lbdia1").vw.getWidth()));
views.get("ivfigdia").vw.setLeft((int)(views.get("pnlfigdia").vw.getWidth()/2d - views.get("ivfigdia").vw.getWidth()/2));

}
}
