/*
 * Scales every view at rate 0.3, then makes b4aloadingindicator1 a square 30% of the screen width
 * wide. With width 720, that is 216 by 216.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_load {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("b4aloadingindicator1").vw.setWidth((int)(0 + width * 0.3)); 
		views.get("b4aloadingindicator1").vw.setHeight((int)(views.get("b4aloadingindicator1").vw.getWidth())); 

}
}
