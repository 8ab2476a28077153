/*
 * Lays out two groups of views for one screen: the main column and a panel stacked inside
 * pcompartilha. Both use the view sizes left by the 0.3-rate scaleAll call and the screen width,
 * height and scale. Each position is computed from the tops and heights set on earlier lines, so
 * reordering the statements changes the result. For example, pnlrodape needs pbanner2's top first,
 * and pnlsticker1 needs btntelegram's left first. A key missing from views makes get return null,
 * and reading .vw from it throws NullPointerException.
 */
package br.com.zenreren.figurinhastop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_laysticker2 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("pnlab").vw.setWidth((int)(0 + width * 1)); 
		views.get("pcontent").vw.setWidth((int)(0 + width * 1)); 
		views.get("pinfo").vw.setWidth((int)(0 + width * 1)); 
		views.get("pnlrodape").vw.setWidth((int)(0 + width * 1)); 
		// pnlab keeps the top and height it has after scaling, and pinfo starts at its bottom
		// edge.
		views.get("pinfo").vw.setTop((int)(views.get("pnlab").vw.getTop() + views.get("pnlab").vw.getHeight())); 
		views.get("pbanner2").vw.setLeft((int)(0 + 0)); 
		views.get("pbanner2").vw.setWidth((int)(0 + width * 1 - 0)); 
		views.get("pbanner2").vw.setHeight((int)(0 + 82d * scale)); 
		// pbanner2 is pinned to the bottom. With height 1000 and scale 2, its height is 164 and
		// its top is 836.
		views.get("pbanner2").vw.setTop((int)(0 + height * 1 - views.get("pbanner2").vw.getHeight())); 
		views.get("pnlrodape").vw.setTop((int)(views.get("pbanner2").vw.getTop() - views.get("pnlrodape").vw.getHeight())); 
		views.get("pcontent").vw.setTop((int)(views.get("pinfo").vw.getTop() + views.get("pinfo").vw.getHeight())); 
		// Gives pcontent whatever height the fixed-height views leave. With height 1000, scale 2,
		// pnlab 100, pinfo 80, pbanner2 164 and btnwhatsstk 90, the height is 1000 - (434 + 24) =
		// 542. The 12*scale covers the 6*scale gap above btnwhatsstk and another below it.
		views.get("pcontent").vw.setHeight((int)(0 + height * 1 - (views.get("pnlab").vw.getHeight() + views.get("pinfo").vw.getHeight() + views.get("pbanner2").vw.getHeight()+views.get("btnwhatsstk").vw.getHeight() + 12d*scale))); 
		views.get("btnwhatsstk").vw.setLeft((int)(0 + width * 0.08)); 
		// The width works out to 0.84*width, so the button spans from 8% to 92% of the screen.
		views.get("btnwhatsstk").vw.setWidth((int)(0 + width * 0.92 - 0.08*width)); 
		views.get("btnwhatsstk").vw.setTop((int)(views.get("pcontent").vw.getTop() + views.get("pcontent").vw.getHeight()+6d*scale)); 
		views.get("pb1").vw.setLeft((int)(0 + 0)); 
		views.get("pb1").vw.setWidth((int)(0 + width * 1 - 0)); 
		views.get("pb1").vw.setTop((int)(views.get("pcontent").vw.getTop() + views.get("pcontent").vw.getHeight())); 
		// Right-aligns lbanuncio and lbpremium inside pinfo's width, with margins of 3% and 1% of
		// the screen width.
		views.get("lbanuncio").vw.setLeft((int)(views.get("pinfo").vw.getWidth() - 0.03 * width - views.get("lbanuncio").vw.getWidth())); 
		views.get("lbpremium").vw.setLeft((int)(views.get("pinfo").vw.getWidth() - 0.01 * width - views.get("lbpremium").vw.getWidth())); 
		views.get("lbtipo2").vw.setLeft((int)(views.get("lbinfo2").vw.getLeft())); 
		// lbtipo2 runs from lbinfo2's left edge to 3% of the width before lbpremium, so lbpremium
		// must be placed first.
		views.get("lbtipo2").vw.setWidth((int)(views.get("lbpremium").vw.getLeft() - 0.03 * width - views.get("lbinfo2").vw.getLeft())); 
		views.get("lbclique").vw.setLeft((int)(0 + 0)); 
		views.get("lbclique").vw.setWidth((int)(0 + views.get("pinfo").vw.getWidth() - 0)); 
		views.get("pcompartilha").vw.setHeight((int)(0 + height * 1)); 
		views.get("pcompartilha").vw.setWidth((int)(0 + width * 1)); 
		String barheight = ""; 
// Chooses the bar height from the screen size: 52*scale below 6.5, otherwise 92*scale. It is kept
// as a string and parsed back wherever it is used.
if (LayoutBuilder.getScreenSize() < 6.5) {
barheight = anywheresoftware.b4a.BA.NumberToString(0 + 52d*scale); 
} else {
barheight = anywheresoftware.b4a.BA.NumberToString(0 + 92d*scale); 
}
		views.get("pnlbotoes2").vw.setWidth((int)(0 + width* 0.99)); 
		views.get("pnlbotoes2").vw.setHeight((int)(0 + height* 0.98)); 
		// Centers pnlbotoes2 in pcompartilha. With height 1000, pnlbotoes2 is 980 tall and its top
		// is 500 - 490 = 10.
		views.get("pnlbotoes2").vw.setTop((int)(views.get("pcompartilha").vw.getHeight() / 2d- views.get("pnlbotoes2").vw.getHeight() / 2)); 
		views.get("pnlbotoes2").vw.setLeft((int)(views.get("pcompartilha").vw.getWidth() / 2d- views.get("pnlbotoes2").vw.getWidth() / 2)); 
		views.get("pcartao").vw.setLeft((int)(0 + width* 0.04)); 
		views.get("pcartao").vw.setWidth((int)(views.get("pnlbotoes2").vw.getWidth() - 0.04*width - 0.04*width)); 
		views.get("pcartao").vw.setHeight((int)(views.get("pcartao").vw.getWidth())); 
		// Centers the square pcartao vertically in the space above pnlbtncomp and lbcompartilha2.
		// It is then raised by half the bar height plus 1% of the screen height. This uses only
		// the heights of those two views, so they can be positioned later.
		views.get("pcartao").vw.setTop((int)((views.get("pnlbotoes2").vw.getHeight() - (views.get("pnlbtncomp").vw.getHeight() + views.get("lbcompartilha2").vw.getHeight() + 0.008 * height)) / 2d- Double.parseDouble(barheight) / 2 - 0.010* height -views.get("pcartao").vw.getHeight() / 2)); 
		views.get("btnfechar2").vw.setTop((int)(0 + height* 0.01)); 
		// btnfechar2 takes its own top as its right margin, which gives equal gaps above and to
		// the right.
		views.get("btnfechar2").vw.setLeft((int)(views.get("pnlbotoes2").vw.getWidth() - views.get("btnfechar2").vw.getTop()- views.get("btnfechar2").vw.getWidth())); 
		views.get("ivcartao").vw.setTop((int)(0 + height* 0.01)); 
		// ivcartao is a square inset by 1% of the height at top and bottom, centered horizontally
		// in pcartao.
		views.get("ivcartao").vw.setHeight((int)(views.get("pcartao").vw.getHeight() - 0.01*height - 0.01*height)); 
		views.get("ivcartao").vw.setWidth((int)(views.get("ivcartao").vw.getHeight())); 
		views.get("ivcartao").vw.setLeft((int)(views.get("pcartao").vw.getWidth() / 2d-views.get("ivcartao").vw.getWidth() / 2)); 
		views.get("pnlbtncomp").vw.setLeft((int)(0 + 0)); 
		views.get("pnlbtncomp").vw.setWidth((int)(0 + views.get("pnlbotoes2").vw.getWidth() - 0)); 
		views.get("lbcompartilha2").vw.setLeft((int)(0 + width* 0.01)); 
		views.get("lbcompartilha2").vw.setWidth((int)(views.get("pnlbotoes2").vw.getWidth() - 0.01*width - 0.01*width)); 
		// lbcompartilha2 sits above a strip 4% of the height plus the bar height tall, measured
		// from pnlbotoes2's bottom. pnlbtncomp then goes 0.6% of the height above it.
		views.get("lbcompartilha2").vw.setTop((int)(views.get("pnlbotoes2").vw.getHeight() - (0.04 * height + Double.parseDouble(barheight)) - views.get("lbcompartilha2").vw.getHeight())); 
		views.get("pnlbtncomp").vw.setTop((int)(views.get("lbcompartilha2").vw.getTop() - 0.006 * height - views.get("pnlbtncomp").vw.getHeight())); 
		// Centers six buttons at fractions of pnlbtncomp's width that mirror around 0.5. With
		// width 1000 and a 100-wide button, btnwhats's left is 90 - 50 = 40.
		views.get("btnwhats").vw.setLeft((int)(views.get("pnlbtncomp").vw.getWidth() * 0.09 - views.get("btnwhats").vw.getWidth() / 2)); 
		views.get("btninsta").vw.setLeft((int)(views.get("pnlbtncomp").vw.getWidth() * 0.25 - views.get("btninsta").vw.getWidth() / 2)); 
		views.get("btntelegram").vw.setLeft((int)(views.get("pnlbtncomp").vw.getWidth() * 0.415 - views.get("btntelegram").vw.getWidth() / 2)); 
		views.get("btnface").vw.setLeft((int)(views.get("pnlbtncomp").vw.getWidth() * 0.585 - views.get("btnface").vw.getWidth() / 2)); 
		views.get("btntwitter").vw.setLeft((int)(views.get("pnlbtncomp").vw.getWidth() * 0.75 - views.get("btntwitter").vw.getWidth() / 2)); 
		views.get("btnshare2").vw.setLeft((int)(views.get("pnlbtncomp").vw.getWidth() * 0.91 - views.get("btnshare2").vw.getWidth() / 2)); 
		// pbanner3 takes the chosen bar height, sits 1.5% of the height above pnlbotoes2's bottom,
		// and is inset 1*scale on each side.
		views.get("pbanner3").vw.setHeight((int)(Double.parseDouble(barheight))); 
		views.get("pbanner3").vw.setTop((int)(views.get("pnlbotoes2").vw.getHeight() - 0.015 * height - views.get("pbanner3").vw.getHeight())); 
		views.get("pbanner3").vw.setLeft((int)(1*scale)); 
		views.get("pbanner3").vw.setWidth((int)(views.get("pnlbotoes2").vw.getWidth() -1d*scale - 1d*scale)); 
		// Anchors pnlsticker1 just right of btntelegram's center and 1*scale below its top, so it
		// must come after btntelegram is placed.
		views.get("pnlsticker1").vw.setLeft((int)(views.get("btntelegram").vw.getLeft() + views.get("btntelegram").vw.getWidth() / 2d + 2d*scale)); 
		views.get("pnlsticker1").vw.setTop((int)(views.get("btntelegram").vw.getTop() + 1d * scale)); 
		views.get("lbsite").vw.setLeft((int)(views.get("pcartao").vw.getWidth() / 2d-views.get("lbsite").vw.getWidth() / 2)); 
		views.get("lbsite").vw.setTop((int)(views.get("pcartao").vw.getHeight() - views.get("lbsite").vw.getHeight())); 
		// Centers iv1 to iv6 at 25% to 75% of pinfo's width, in steps of 10%.
		views.get("iv1").vw.setLeft((int)(views.get("pinfo").vw.getWidth() * 0.25 - views.get("iv1").vw.getWidth() / 2)); 
		views.get("iv2").vw.setLeft((int)(views.get("pinfo").vw.getWidth() * 0.35 - views.get("iv2").vw.getWidth() / 2)); 
		views.get("iv3").vw.setLeft((int)(views.get("pinfo").vw.getWidth() * 0.45 - views.get("iv3").vw.getWidth() / 2)); 
		views.get("iv4").vw.setLeft((int)(views.get("pinfo").vw.getWidth() * 0.55 - views.get("iv4").vw.getWidth() / 2)); 
		views.get("iv5").vw.setLeft((int)(views.get("pinfo").vw.getWidth() * 0.65 - views.get("iv5").vw.getWidth() / 2)); 
		views.get("iv6").vw.setLeft((int)(views.get("pinfo").vw.getWidth() * 0.75 - views.get("iv6").vw.getWidth() / 2)); 

}
}
