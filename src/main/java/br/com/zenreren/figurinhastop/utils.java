/*
 * Keeps the names of two platform slide animations and applies a named pair to the current
 * activity's pending transition. _setanimation should be called right after an activity starts or
 * finishes.
 */
package br.com.zenreren.figurinhastop;

import android.content.res.Resources;

import anywheresoftware.b4a.BA;

public class utils {
    private static utils mostCurrent = new utils();
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static String _animation_left_right = "";
    public static String _animation_left_right1 = "";
public static String  _process_globals() throws Exception{
// Android's own slide animations, by name
_animation_left_right = "slide_in_left";
_animation_left_right1 = "slide_out_right";
return "";
}
/**
 * Sets the transition of the activity that is starting or finishing.
 */
public static String  _setanimation(BA _ba,String _animin,String _animout) throws Exception{
// Resources.getSystem resolves names in the "android" package only. An unknown name gives
// identifier 0, which overridePendingTransition treats as no animation.
Resources r = Resources.getSystem();
_ba.activity.overridePendingTransition(r.getIdentifier(_animin, "anim", "android"), r.getIdentifier(_animout, "anim", "android"));
return "";
}
}
