/*
 * Layout helper module; _bottom returns a view's bottom edge as top plus height, so top 40 and
 * height 60 give 100.
 */
package br.com.zenreren.figurinhastop;

import anywheresoftware.b4a.BA;

public class scalexy {
    private static scalexy mostCurrent = new scalexy();
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
public static int  _bottom(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
return _v.getTop()+_v.getHeight();
}
}
