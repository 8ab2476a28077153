/*
 * Sizes ivsepara to 170 by 20 scale units, places it 10 units from the top, and centres it
 * horizontally.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_laysepara
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("ivsepara").vw.setTop((int)(10.0*scale));
views.get("ivsepara").vw.setWidth((int)(170.0*scale));
// Uses the width set just above; with width 1000 and scale 2, ivsepara is 340 wide and its left is
// 500 - 170 = 330.
views.get("ivsepara").vw.setLeft((int)(width*50/100.0-(views.get("ivsepara").vw.getWidth()/2)));
views.get("ivsepara").vw.setHeight((int)(20.0*scale));

}
}
