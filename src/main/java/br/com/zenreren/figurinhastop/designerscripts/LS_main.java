/*
 * Stacks three views down the full width: pnlab at 50*scale tall at the top, and pbanner at the
 * bottom with a height chosen by screen size. clvsticker fills the gap between them. With height
 * 1000, scale 2 and a screen under 6.5, pbanner is 104 tall at top 896. If pnlab keeps top 0,
 * clvsticker then runs from 100 with height 796.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("pnlab").vw.setHeight((int)(0 + 50d * scale)); 
		views.get("pnlab").vw.setLeft((int)(0 + 0)); 
		views.get("pnlab").vw.setWidth((int)(0 + width * 1 - 0)); 
		String barheight = ""; 
// Screens under 6.5 get a 52*scale bar, larger ones 92*scale. The value goes through a string
// before being parsed back.
if (LayoutBuilder.getScreenSize() < 6.5) {
barheight = anywheresoftware.b4a.BA.NumberToString(0 + 52d*scale); 
} else {
barheight = anywheresoftware.b4a.BA.NumberToString(0 + 92d*scale); 
}
		views.get("pbanner").vw.setHeight((int)(Double.parseDouble(barheight))); 
		views.get("pbanner").vw.setTop((int)(0 + height * 1 - views.get("pbanner").vw.getHeight())); 
		views.get("pbanner").vw.setLeft((int)(0 + 0)); 
		views.get("pbanner").vw.setWidth((int)(0 + width * 1 - 0)); 
		views.get("clvsticker").vw.setTop((int)(views.get("pnlab").vw.getTop() + views.get("pnlab").vw.getHeight())); 
		views.get("clvsticker").vw.setHeight((int)(views.get("pbanner").vw.getTop() - (views.get("pnlab").vw.getTop() + views.get("pnlab").vw.getHeight()))); 

}
}
