/*
 * Stateless static helper subs used by other modules; firebasemessaging, for instance, calls
 * _isnull and _check_device_developer. They cover device identification, a connectivity check, day
 * arithmetic and holiday-season windows, adaptive banner sizing, phone and install information
 * strings, list shuffling, view styling through reflection and random sticker selection. Most take
 * a BA only to reach the process context. The reflection-based subs walk an object chain by
 * reassigning the wrapper's Target one step at a time, so each call in a chain acts on the result
 * of the previous one.
 */
package br.com.zenreren.figurinhastop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class funcoes {
    private static funcoes mostCurrent = new funcoes();
    public static Object getObject() {
        // A code module has no instance to hand out, so any caller that asks for one fails with a
        // RuntimeException.
        throw new RuntimeException("Code module does not support this method.");
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public historico _historico = null;
    public starter _starter = null;
    public sticker2 _sticker2 = null;
    public firebasemessaging _firebasemessaging = null;
    public msgerro _msgerro = null;
    public servicejobs _servicejobs = null;
    public scalexy _scalexy = null;
    public utils _utils = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns true when _get_device_id equals any of the 12 listed ids, compared as exact,
 * case-sensitive strings. The loop has no early exit, so the device id is computed once per entry
 * and a match anywhere leaves _ret true.
 */
public static boolean  _check_device_developer(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst_id_dev = null;
int _i = 0;
boolean _ret = false;
_lst_id_dev = new anywheresoftware.b4a.objects.collections.List();
_lst_id_dev.Initialize();
_lst_id_dev.Add((Object)("a82cf28d5cd09a54"));
_lst_id_dev.Add((Object)("6045821326e93b82"));
_lst_id_dev.Add((Object)("4b2c8aa6c52ec76d"));
_lst_id_dev.Add((Object)("4204a6aae0848100"));
_lst_id_dev.Add((Object)("0433147152"));
_lst_id_dev.Add((Object)("0023619015"));
_lst_id_dev.Add((Object)("4ea1e5168195085a"));
_lst_id_dev.Add((Object)("BY900AHBTZ"));
_lst_id_dev.Add((Object)("3204dcd029cd6119"));
_lst_id_dev.Add((Object)("0023610146"));
_lst_id_dev.Add((Object)("0031496828"));
_lst_id_dev.Add((Object)("abd9c661"));
for (_i = (int) (0); _i <= _lst_id_dev.getSize()-1; _i++) {
if ((_get_device_id(_ba)).equals(BA.ObjectToString(_lst_id_dev.Get(_i)))) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
return _ret;
}
public static boolean  _checkconnection(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Prefers the process-level BA when the given one carries one, so the call works from activity and
// service contexts alike.
_r.Target = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target = _r.RunMethod2("getSystemService","connectivity", "java.lang.String");
_r.Target = _r.RunMethod("getActiveNetworkInfo");
// getActiveNetworkInfo yields null when there is no active network, and that case returns false
// without calling isConnectedOrConnecting.
return (_r.Target!= null?BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting")):anywheresoftware.b4a.keywords.Common.False);
}
public static int  _daysbetweendates(BA _ba,long _timefrom,long _timeto) throws Exception{
// Floors the difference in whole days. For example, 36 hours gives 1.5, so 1; a negative span of
// 12 hours gives -0.5, so -1. Times are in milliseconds, like the other DateTime tick values.
return (int) (anywheresoftware.b4a.keywords.Common.Floor(((_timeto-_timefrom)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay)));
}
public static String  _get_device_id(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.phone.Phone _p1 = null;
String _id = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p1 = new anywheresoftware.b4a.phone.Phone();
// Build.SERIAL exists only from API level 9. Older devices instead keep a random number in the
// internal file "__id", so the id stays the same across calls once written.
if ((int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id")) { 
_id = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id");
 }else {
_id = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (268435456),(int) (0x7fffffff)));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id",_id);
 };
 }else {
_id = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
// A serial reported as "unknown", in any letter case, falls back to the android_id secure setting.
if ((_id.toLowerCase()).equals("unknown")) { 
_id = _p1.GetSettings("android_id");
 };
 };
// A null id is returned as the string "0" rather than null.
return ((_isnull(_ba,(Object)(_id)))?(BA.NumberToString(0)):(_id));
}
public static main._adsize  _getadaptiveadsize(BA _ba) throws Exception{
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
JavaObject _adsizeclass = new JavaObject();
// Converts the full screen width from pixels to dips by dividing by the layout scale. For example,
// 1080 px at scale 2.625 gives 411.43, truncated to 411.
int _width = (int) ((double) anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)/anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale);
main._adsize _ads = new main._adsize();
// Asks the ads library's AdSize for an anchored adaptive banner for the current orientation at
// that dip width. Its pixel width and height are then read back into the result.
_ads.Native = _adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_ctxt.getObject(),_width});
JavaObject _native = new JavaObject();
_native = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ads.Native);
_ads.Width=(int) (BA.ObjectToNumber(_native.RunMethod("getWidthInPixels",new Object[]{_ctxt.getObject()})));
_ads.Height=(int) (BA.ObjectToNumber(_native.RunMethod("getHeightInPixels",new Object[]{_ctxt.getObject()})));
return _ads;
}
public static String  _geterrorcodead(BA _ba,String _errorcodead) throws Exception{
String _errordesc = "";
// Matches the code as a string, so the fifth case is "10", not "4". For example, "3" returns "3 -
// NO_FILL", while an unlisted code such as "7" returns "7 - " with an empty description.
switch (BA.switchObjectToInt(_errorcodead,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(10))) {
case 0: {
_errordesc = "INTERNAL_ERROR";
 break; }
case 1: {
_errordesc = "INVALID_REQUEST";
 break; }
case 2: {
_errordesc = "NETWORK_ERROR";
 break; }
case 3: {
_errordesc = "NO_FILL";
 break; }
case 4: {
_errordesc = "REQUEST_ID_MISMATCH";
 break; }
}
;
return _errorcodead + " - " + _errordesc;
}
public static String  _getfirstinstalltime(BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _d = 0L;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target = _r.RunMethod("getPackageManager");
// getPackageInfo is called with flags 0. The same chain in _getlastupdatetime differs only in the
// field it reads.
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_d = BA.ObjectToLongNumber(_r.GetField("firstInstallTime"));
// Formats with the app's current DateTime date and time formats, joined by one space.
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_d)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_d);
}
public static String  _getinfophone(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
String _phone_manufacturer = "";
String _phone_model = "";
String _phone_product = "";
_phone1 = new anywheresoftware.b4a.phone.Phone();
_phone_manufacturer = _phone1.getManufacturer();
_phone_model = _phone1.getModel();
_phone_product = _phone1.getProduct();
String _app_first_time_install = "FIT: "+_getfirstinstalltime(_ba,"br.com.zenreren.figurinhastop");
String _app_last_time_install = "LUT: "+_getlastupdatetime(_ba,"br.com.zenreren.figurinhastop");
// Builds three lines: the phone description with the OS version in parentheses, the layout values,
// and the two install timestamps. Both timestamps are looked up for this app's own package.
return _phone_manufacturer+" - "+_phone_model+" - "+_phone_product+" ("+_getos(_ba)+")"+"\n"+anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).toString()+
"\n"+_app_first_time_install+"\n"+_app_last_time_install;
}
public static String  _getlastupdatetime(BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _d = 0L;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target = _r.RunMethod("getPackageManager");
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_d = BA.ObjectToLongNumber(_r.GetField("lastUpdateTime"));
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_d)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_d);
}
public static String  _getos(BA _ba) throws Exception{
String _version = "";
anywheresoftware.b4a.phone.Phone _phone1 = null;
int _api = 0;
_phone1 = new anywheresoftware.b4a.phone.Phone();
_api = _phone1.getSdkVersion();
// The API level is matched by position in this list. For example, 28 is the 26th entry, case 25,
// giving "9.0". Any level not listed, such as 31, gives "?".
switch (BA.switchObjectToInt(_api,(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),
(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29),(int) (30))) {
case 0: {
_version = "1.1";
 break; }
case 1: {
_version = "1.5";
 break; }
case 2: {
_version = "1.6";
 break; }
case 3: {
_version = "2.0";
 break; }
case 4: {
_version = "2.0.1";
 break; }
case 5: {
_version = "2.1";
 break; }
case 6: {
_version = "2.2";
 break; }
case 7: {
_version = "2.3";
 break; }
case 8: {
_version = "2.3.x";
 break; }
case 9: {
_version = "3.0";
 break; }
case 10: {
_version = "3.1";
 break; }
case 11: {
_version = "3.2";
 break; }
case 12: {
_version = "4.0";
 break; }
case 13: {
_version = "4.0.3";
 break; }
case 14: {
_version = "4.1";
 break; }
case 15: {
_version = "4.2";
 break; }
case 16: {
_version = "4.3";
 break; }
case 17: {
_version = "4.4";
 break; }
case 18: {
_version = "5.0";
 break; }
case 19: {
_version = "5.1";
 break; }
case 20: {
_version = "6.0";
 break; }
case 21: {
_version = "7.0";
 break; }
case 22: {
_version = "7.1";
 break; }
case 23: {
_version = "8.0";
 break; }
case 24: {
_version = "8.1";
 break; }
case 25: {
_version = "9.0";
 break; }
case 26: {
_version = "10";
 break; }
case 27: {
_version = "11";
 break; }
default: {
_version = "?";
 break; }
}
;
return _version;
}
public static boolean  _inttoboolean(BA _ba,int _x) throws Exception{
// Only exactly 1 maps to true; 0, 2 and -1 all give false.
if (_x==1) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static boolean  _isnull(BA _ba,Object _obj) throws Exception{
return _obj== null ;
}
/**
 * True from 27 December through 6 January, both inclusive.
 */
public static boolean  _periodoanonovo(BA _ba) throws Exception{
long _date1 = 0L;
boolean _ret = false;
_date1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_ret = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_date1)==12 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_date1)>26) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_date1)==1 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_date1)<7) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
return _ret;
}
/**
 * True from 1 to 26 December. Together with _periodoanonovo, this splits December at the 27th.
 */
public static boolean  _periodonatal(BA _ba) throws Exception{
long _date1 = 0L;
boolean _ret = false;
_date1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_ret = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_date1)==12 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_date1)<27) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
return _ret;
}
/**
 * Shuffles the given list in place and returns that same list. An empty list skips the loop
 * unchanged.
 */
public static anywheresoftware.b4a.objects.collections.List  _randomizelistorder(BA _ba,anywheresoftware.b4a.objects.collections.List _lst_in) throws Exception{
int _i = 0;
int _j = 0;
String _temp = "";
// Fisher-Yates shuffle; items are stored back as strings
for (_i = (int) (_lst_in.getSize()-1); _i >= 0; _i = _i + -1) {
// Rnd excludes its upper bound, so j ranges over 0..i inclusive, and an element may swap with
// itself.
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i+1));
_temp = BA.ObjectToString(_lst_in.Get(_j));
_lst_in.Set(_j,_lst_in.Get(_i));
_lst_in.Set(_i,(Object)(_temp));
 }
;
return _lst_in;
}
public static String  _setprogressdrawable(BA _ba,anywheresoftware.b4a.objects.ProgressBarWrapper _sb,Object _db1,Object _db2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _o = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_o = new Object();
// ClipDrawable(drawable, gravity, orientation)
_o = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_db1,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,android.graphics.drawable.ClipDrawable.HORIZONTAL},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_r.Target = _sb.getObject();
_r.Target = _r.RunMethod("getProgressDrawable");
// Requires the bar's progress drawable to be a LayerDrawable that has background and progress
// layers. _db2 replaces the background layer.
_r.RunMethod4("setDrawableByLayerId",new Object[]{android.R.id.background,_db2},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
_r.RunMethod4("setDrawableByLayerId",new Object[]{_r.GetStaticField("android.R$id","progress"),_o},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
public static String  _settextshadow(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _t1,float _radius,float _dx,float _dy,int _i) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _t1.getObject();
// The view must be a TextView, since setShadowLayer is looked up on it. _i is passed as the shadow
// color.
_r.RunMethod4("setShadowLayer",new Object[]{_radius,_dx,_dy,_i,},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static anywheresoftware.b4a.objects.CSBuilder  _starslabel(BA _ba,float _rank,int _strcolor) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
int _repeat_counter = 0;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Size((int) (21)).Color(_strcolor).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
// The rank is truncated, so 3.7 shows three stars. Any rank below 1 yields an empty builder.
final int _stars = (int) _rank;
for (_repeat_counter = (int) (1); _repeat_counter <= _stars; _repeat_counter++) {
// Material Icons star glyph
_csb.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
 }
;
// PopAll closes the size, color and typeface spans opened by Initialize, which must happen before
// the text is used.
_csb.PopAll();
return _csb;
}
public static String  _stickerrnd(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Together the loops list 161 asset paths of the form folder/folder-n.webp, for example
// "4/4-7.webp".
for (_i = (int) (1); _i <= 10; _i++) {
_lst.Add((Object)("1/1-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 18; _i++) {
_lst.Add((Object)("2/2-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 14; _i++) {
_lst.Add((Object)("3/3-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 30; _i++) {
_lst.Add((Object)("4/4-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 21; _i++) {
_lst.Add((Object)("5/5-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 12; _i++) {
_lst.Add((Object)("6/6-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 24; _i++) {
_lst.Add((Object)("7/7-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 9; _i++) {
_lst.Add((Object)("8/8-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 14; _i++) {
_lst.Add((Object)("9/9-"+BA.NumberToString(_i)+".webp"));
 }
;
for (_i = (int) (1); _i <= 9; _i++) {
_lst.Add((Object)("17/17-"+BA.NumberToString(_i)+".webp"));
 }
;
// Rnd excludes the list size, so each of the 161 paths can be picked.
return BA.ObjectToString(_lst.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lst.getSize())));
}
public static boolean  _w4bisinstalled(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _man = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_man = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Returns true only when the package manager provides a launch intent for that package; an
// uninitialized intent means it is absent.
return _man.GetApplicationIntent("com.whatsapp.w4b").IsInitialized();
}
}
