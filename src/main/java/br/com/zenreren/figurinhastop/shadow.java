/*
 * Draws a shadow for a view as a separate panel added to a given parent, offset from the view by a
 * margin in the direction of an angle. A caller runs _initialize, then _start1 for a solid color
 * or _start2 for a gradient. Both go through _common, which records the view, the parent and the
 * bounds in fields, then set the panel background and finally call _setangle, which attaches the
 * panel at the offset and raises the view above it. _setcolor, _setmargin and _setrotation change
 * an existing shadow and read those same fields. A negative radius selects _setbitmap, which
 * clears the shadow wherever the view is nearly transparent, so the shadow follows the view's
 * shape.
 */
package br.com.zenreren.figurinhastop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class shadow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: it is filled by the first instance's loadHtSubs and handed to each
     * later BA, so the lookup of subs by name is built only once per process.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _p is the shadow panel itself, _myparent is the panel it gets added to, and _vi is the view it
 * shadows.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _myparent = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _vi = null;
/**
 * _l, _t, _w and _h hold the shadow bounds, copied from the view by _common and shrunk for plain
 * buttons; _dx and _dy are the offsets last computed by _setangle.
 */
public int _l = 0;
public int _t = 0;
public int _w = 0;
public int _h = 0;
public int _dx = 0;
public int _dy = 0;
public int _mymargin = 0;
public int _myangle = 0;
public b4a.example.dateutils _dateutils = null;
public br.com.zenreren.figurinhastop.main _main = null;
public br.com.zenreren.figurinhastop.historico _historico = null;
public br.com.zenreren.figurinhastop.starter _starter = null;
public br.com.zenreren.figurinhastop.sticker2 _sticker2 = null;
public br.com.zenreren.figurinhastop.funcoes _funcoes = null;
public br.com.zenreren.figurinhastop.firebasemessaging _firebasemessaging = null;
public br.com.zenreren.figurinhastop.msgerro _msgerro = null;
public br.com.zenreren.figurinhastop.servicejobs _servicejobs = null;
public br.com.zenreren.figurinhastop.scalexy _scalexy = null;
public br.com.zenreren.figurinhastop.utils _utils = null;
public br.com.zenreren.figurinhastop.b4xcollections _b4xcollections = null;
public br.com.zenreren.figurinhastop.httputils2service _httputils2service = null;
public br.com.zenreren.figurinhastop.xuiviewsutils _xuiviewsutils = null;
    /**
     * Creates this instance's BA only on the first call, then resets the fields through
     * class_globals, by reflection in shell mode and as a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.figurinhastop.shadow");
            if (htSubs == null)
            {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {
            this.getClass().getMethod("_class_globals", br.com.zenreren.figurinhastop.shadow.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_myparent = new anywheresoftware.b4a.objects.PanelWrapper();
_vi = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = 0;
_t = 0;
_w = 0;
_h = 0;
_dx = 0;
_dy = 0;
_mymargin = 0;
_myangle = 0;
return "";
}
/**
 * Must run before _setbitmap or _setangle, because both read _vi, _myparent and the bounds saved
 * here; margin and angle are truncated to int, so a margin of 4.9 becomes 4.
 */
public String  _common(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _angle,float _margin,float _radius) throws Exception{
_p.Initialize(ba,"p");
_myparent = _parent;
_mymargin = (int) (_margin);
_myangle = (int) (_angle);
_vi = _view;
_l = _view.getLeft();
_t = _view.getTop();
_w = _view.getWidth();
_h = _view.getHeight();
// Radio buttons are matched first and keep their bounds; other buttons are shrunk to their visible area
switch (BA.switchObjectToInt(__c.True,(_view.getObjectOrNull() instanceof android.widget.RadioButton),(_view.getObjectOrNull() instanceof android.widget.Button))) {
case 1: {
// For a button at left 10 and top 20, sized 100 by 48 at density 1, the shadow bounds become left
// 14, top 26, 92 by 36.
_w = (int) (_w-__c.DipToCurrent((int) (8)));
_l = (int) (_l+__c.DipToCurrent((int) (4)));
_h = (int) (_h-__c.DipToCurrent((int) (12)));
_t = (int) (_t+__c.DipToCurrent((int) (6)));
break; }
}
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Detaching the panel first lets this method be called again, as _setmargin does, without adding
 * the panel twice.
 */
public String  _setangle(float _angle) throws Exception{
float _a = 0f;
_myangle = (int) (_angle);
_p.RemoveView();
// Maps the angle into 0 to 360, so -90 becomes 270; an angle below -360 keeps a negative remainder
// that matches no case, and the panel then stays detached.
_a = ((360+_angle)%360);
// With margin 10 at 45 degrees, dx and dy are both 7 (10 × 0.707, truncated), so case 1 places the
// panel 7 left of and 7 below the view; at 0 degrees dx is 0 and dy is 10, which moves it straight
// down.
_dx = (int) (__c.Abs(_mymargin*__c.SinD(_a)));
_dy = (int) (__c.Abs(_mymargin*__c.CosD(_a)));
// Offset the shadow panel according to the quadrant of the angle
switch (BA.switchObjectToInt(__c.True,_a==0,(_a>0)&&(_a<90),_a==90,(_a>90)&&(_a<180),_a==180,(_a>180)&&(_a<270),_a==270,(_a>270)&&(_a<360))) {
case 0: {
_myparent.AddView((android.view.View)(_p.getObject()),_l,(int) (_t+_dy),_w,_h);
break; }
case 1: {
_myparent.AddView((android.view.View)(_p.getObject()),(int) (_l-_dx),(int) (_t+_dy),_w,_h);
break; }
case 2: {
_myparent.AddView((android.view.View)(_p.getObject()),(int) (_l-_dx),_t,_w,_h);
break; }
case 3: {
_myparent.AddView((android.view.View)(_p.getObject()),(int) (_l-_dx),(int) (_t-_dy),_w,_h);
break; }
case 4: {
_myparent.AddView((android.view.View)(_p.getObject()),_l,(int) (_t-_dy),_w,_h);
break; }
case 5: {
_myparent.AddView((android.view.View)(_p.getObject()),(int) (_l+_dx),(int) (_t-_dy),_w,_h);
break; }
case 6: {
_myparent.AddView((android.view.View)(_p.getObject()),(int) (_l+_dx),_t,_w,_h);
break; }
case 7: {
_myparent.AddView((android.view.View)(_p.getObject()),(int) (_l+_dx),(int) (_t+_dy),_w,_h);
break; }
}
;
// The panel was just added to the parent, which puts it above earlier children; this puts the view
// back on top of its shadow.
_vi.BringToFront();
return "";
}
/**
 * Paints drawable _d stretched over a new bitmap, masks it with the view's own pixels read through
 * a canvas on _vi, and sets the result as the panel background.
 */
public String  _setbitmap(Object _d) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rw = null;
int _sw = 0;
int _sh = 0;
int _x = 0;
int _y = 0;
int _p1 = 0;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_c.Initialize((android.view.View)(_vi.getObject()));
_sw = 0;
_sh = 0;
_sw = _w;
_sh = _h;
// Radio buttons keep the stored size; other buttons get back the 8 and 12 dip removed in _common,
// so the bitmap matches the view's full size and the mask lines up pixel for pixel.
switch (BA.switchObjectToInt(__c.True,(_vi.getObjectOrNull() instanceof android.widget.RadioButton),(_vi.getObjectOrNull() instanceof android.widget.Button))) {
case 0: {
break; }
case 1: {
_sw = (int) (_w+__c.DipToCurrent((int) (8)));
_sh = (int) (_h+__c.DipToCurrent((int) (12)));
break; }
}
;
_b.InitializeMutable(_sw,_sh);
_cb.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_rw.Initialize((int) (0),(int) (0),_sw,_sh);
_cb.DrawDrawable((android.graphics.drawable.Drawable)(_d),(android.graphics.Rect)(_rw.getObject()));
// Clear the shadow wherever the view itself is almost fully transparent
{
final int step5 = 1;
final int limit5 = (int) (_sw-1);
for (_x = (int) (0) ; (step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5); _x = ((int)(0 + _x + step5))) {
{
final int step6 = 1;
final int limit6 = (int) (_sh-1);
for (_y = (int) (0) ; (step6 > 0 && _y <= limit6) || (step6 < 0 && _y >= limit6); _y = ((int)(0 + _y + step6))) {
_p1 = _c.getBitmap().GetPixel(_x,_y);
// Alpha is the top byte of the pixel: 0x30FFFFFF has alpha 48 and is cleared, while 0x80000000 has
// alpha 128 and keeps the shadow color. Every pixel is read, so the cost grows with width times
// height.
if (__c.Bit.UnsignedShiftRight(__c.Bit.And(_p1,(int) (0xff000000)),(int) (24))<50) { 
_cb.DrawPoint(_x,_y,__c.Colors.Transparent);
 };
 }
};
 }
};
_p.SetBackgroundImageNew((android.graphics.Bitmap)(_b.getObject()));
return "";
}
/**
 * A radius of zero or more sets a plain rounded ColorDrawable; a negative radius takes the masked
 * bitmap path, which needs _common to have run.
 */
public String  _setcolor(int _color,float _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_color,(int) (_radius));
if (_radius>=0) { 
_p.setBackground(_d.getObject());
 }else {
_setbitmap(_d.getObject());
 };
return "";
}
/**
 * Re-runs _setangle with the stored angle, which was truncated to int, so an angle of 45.5 degrees
 * is reapplied as 45.
 */
public String  _setmargin(float _margin) throws Exception{
_mymargin = (int) (_margin);
_setangle((float) (_myangle));
return "";
}
/**
 * Turns the panel and the view by the same angle through Android's View.setRotation; the offsets
 * set by _setangle stay as they were.
 */
public String  _setrotation(float _angle) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _vjo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_vjo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _p.getObject());
_jo.RunMethod("setRotation",new Object[]{(Object)(_angle)});
_vjo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _vi.getObject());
_vjo.RunMethod("setRotation",new Object[]{(Object)(_angle)});
return "";
}
/**
 * The background is set before _setangle, because _setangle is the step that attaches the panel to
 * the parent.
 */
public String  _start1(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _color,float _angle,float _margin,float _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_common(_parent,_view,_angle,_margin,_radius);
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_radius>=0) { 
_d.Initialize(_color,(int) (_radius));
_p.setBackground(_d.getObject());
 }else {
_d.Initialize(_color,(int) (_radius));
_setbitmap(_d.getObject());
 };
_setangle(_angle);
return "";
}
public String  _start2(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int[] _colors,String _orientation,float _angle,float _margin,float _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _d = null;
_common(_parent,_view,_angle,_margin,_radius);
_d = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The orientation text must name a GradientDrawable.Orientation constant, such as TOP_BOTTOM.
_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_orientation),_colors);
_d.setCornerRadius(_radius);
if (_radius>=0) { 
_p.setBackground(_d.getObject());
 }else {
_setbitmap(_d.getObject());
 };
_setangle(_angle);
return "";
}
/**
 * Records the sender and reports every name as not found, so no sub is dispatched from here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
