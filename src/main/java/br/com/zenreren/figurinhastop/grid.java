package br.com.zenreren.figurinhastop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Lays out cells of fixed size in a ScrollView, filling columns left to right and then moving to
 * the next row. Each Add appends one cell.
 */
public class grid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	/**
	 * The BA is built once per instance. The sub table is static, so only the first instance loads
	 * it and later instances reuse it.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "br.com.zenreren.figurinhastop.grid");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// Runs class_globals, which resets every field to its default. So this must finish before
		// any field is assigned from arguments.
		if (ba.isShellModeRuntimeCheck(_ba))
			this.getClass().getMethod("_class_globals", grid.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.Map _nombre = null;
public anywheresoftware.b4a.objects.collections.Map _items = null;
public Object _actividad = null;
public int _columnas = 0;
public int _columnaactual = 0;
public int _cuentaiv = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pcell = null;
public int _anchoborde = 0;
public int _fotosize = 0;
public int _altotexto = 0;
public int _tamanotexto = 0;
public int _colortexto = 0;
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
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * "top" is the horizontal offset of the cell. The vertical offset is fotosize * fila. fila is
 * taken from nombre.size before the Put, so it counts earlier cells only. Example: with 2 columns
 * and 3 earlier cells, fila = (int)1.5 = 1 and columnaactual is 1, so the cell goes to row 1,
 * column 1.
 */
public String  _add(int _value,String _texto1,String _texto2,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
int _top = 0;
int _fila = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _tamano = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int[] _colores = null;
int _foto = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
 //BA.debugLineNum = 60;BA.debugLine="Public Sub Add(value As Int, texto1 As String, tex";
 //BA.debugLineNum = 61;BA.debugLine="If columnaactual> columnas-1 Then columnaactual=0";
if (_columnaactual>_columnas-1) { 
// Wraps to the first column once the last one has been used. This stays in step with fila only
// while nombre and columnaactual are cleared together, as Clear does.
_columnaactual = (int) (0);};
 //BA.debugLineNum = 62;BA.debugLine="Dim top As Int=fotosize*columnaactual";
_top = (int) (_fotosize*_columnaactual);
 //BA.debugLineNum = 64;BA.debugLine="Dim fila As Int=(nombre.size / columnas)";
_fila = (int) ((_nombre.getSize()/(double)_columnas));
 //BA.debugLineNum = 65;BA.debugLine="columnaactual= columnaactual + 1";
_columnaactual = (int) (_columnaactual+1);
 //BA.debugLineNum = 66;BA.debugLine="nombre.Put(nombre.size, texto1)";
_nombre.Put((Object)(_nombre.getSize()),(Object)(_texto1));
 //BA.debugLineNum = 67;BA.debugLine="items.Put(value, value)";
_items.Put((Object)(_value),(Object)(_value));
 //BA.debugLineNum = 68;BA.debugLine="pCell.Initialize(\"panel\")";
_pcell.Initialize(ba,"panel");
 //BA.debugLineNum = 69;BA.debugLine="sv.Panel.AddView(pCell,top,fotosize * fila,foto";
_sv.getPanel().AddView((android.view.View)(_pcell.getObject()),_top,(int) (_fotosize*_fila),_fotosize,_fotosize);
 //BA.debugLineNum = 71;BA.debugLine="pCell.Color=Colors.transparent";
_pcell.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 72;BA.debugLine="pCell.Tag=value";
_pcell.setTag((Object)(_value));
 //BA.debugLineNum = 74;BA.debugLine="Dim l As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 75;BA.debugLine="l.Initialize(\"\")";
_l.Initialize(ba,"");
 //BA.debugLineNum = 76;BA.debugLine="l.Text=texto1";
_l.setText(BA.ObjectToCharSequence(_texto1));
 //BA.debugLineNum = 77;BA.debugLine="l.TextColor = colortexto";
_l.setTextColor(_colortexto);
 //BA.debugLineNum = 78;BA.debugLine="l.Gravity=Gravity.CENTER_HORIZONTAL + Gravity.TOP";
_l.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.TOP));
 //BA.debugLineNum = 79;BA.debugLine="l.Color=Colors.Transparent";
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 81;BA.debugLine="l.TextSize=IIf(GetDeviceLayoutValues.ApproximateS";
_tamano = (int)(BA.ObjectToNumber((((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()>6.9)) ? (__c.Floor(_tamanotexto*1.3)) : (_tamanotexto))));
// Screens larger than 6.9 inches get 1.3 times the text size, floored. Example: 14 becomes 18.
_l.setTextSize(_tamano);
 //BA.debugLineNum = 83;BA.debugLine="If texto2.Length>0 Then";
if (_texto2.length()>0) { 
 //BA.debugLineNum = 86;BA.debugLine="Dim cs As CSBuilder: cs.Initialize.Append(l.Text";
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The second line is drawn grey and 4 units smaller than the first. Example: 18 becomes 14.
_cs.Initialize().Append(BA.ObjectToCharSequence(_texto1)).Append(BA.ObjectToCharSequence(__c.CRLF)).Size((int) (_tamano-4)).Color(__c.Colors.RGB((int) (120),(int) (120),(int) (120))).Append(BA.ObjectToCharSequence(_texto2)).PopAll();
_l.setText(BA.ObjectToCharSequence(_cs.getObject()));
 };
 //BA.debugLineNum = 89;BA.debugLine="Dim foto As Int = (pCell.Width / 1.6) - (anchobo";
_foto = (int) ((_pcell.getWidth()/(double)1.6)-(_anchoborde*_columnas));
 //BA.debugLineNum = 93;BA.debugLine="cuentaiv=cuentaiv+1";
_cuentaiv = (int) (_cuentaiv+1);
 //BA.debugLineNum = 94;BA.debugLine="Dim iv As ImageView";
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 95;BA.debugLine="iv.Initialize(\"iv\")";
_iv.Initialize(ba,"iv");
 //BA.debugLineNum = 100;BA.debugLine="iv.Gravity=Gravity.FILL";
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLineNum = 102;BA.debugLine="iv.Bitmap=icon";
_iv.setBitmap((android.graphics.Bitmap)(_icon.getObject()));
 //BA.debugLineNum = 103;BA.debugLine="pCell.AddView(iv,(pCell.Width-foto)/2,((pCell.He";
_pcell.AddView((android.view.View)(_iv.getObject()),(int) ((_pcell.getWidth()-_foto)/(double)2),(int) (((_pcell.getHeight()-_foto)/(double)4)-__c.PerYToCurrent((float) (1),ba)),_foto,_foto);
 //BA.debugLineNum = 105;BA.debugLine="pCell.AddView(l,anchoborde,scalexy.bottom(iv)+Pe";
_pcell.AddView((android.view.View)(_l.getObject()),_anchoborde,_scalexy._bottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iv.getObject())))+__c.PerYToCurrent((float) (1.5),ba),(int) (_pcell.getWidth()-(_anchoborde*_columnas)),(int) (_altotexto*2));
 //BA.debugLineNum = 107;BA.debugLine="Dim colores(2) As Int: colores(0) = Colors.RGB(18";
_colores = new int[2];
 //BA.debugLineNum = 107;BA.debugLine="Dim colores(2) As Int: colores(0) = Colors.RGB(18";
_colores[0] = __c.Colors.RGB((int) (180),(int) (180),(int) (180));
_colores[1] = __c.Colors.LightGray;
 //BA.debugLineNum = 110;BA.debugLine="sv.Panel.Height=(fila+1)*pCell.Height";
_sv.getPanel().setHeight((int) ((_fila+1)*_pcell.getHeight()));
 //BA.debugLineNum = 111;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 27;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 29;BA.debugLine="Private sv As ScrollView";
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLineNum = 30;BA.debugLine="Private nombre As Map";
_nombre = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 31;BA.debugLine="Private items As Map";
_items = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 32;BA.debugLine="Private actividad As Object";
_actividad = new Object();
 //BA.debugLineNum = 33;BA.debugLine="Private columnas As Int=2";
_columnas = (int) (2);
 //BA.debugLineNum = 34;BA.debugLine="Private columnaactual As Int=0";
_columnaactual = (int) (0);
 //BA.debugLineNum = 35;BA.debugLine="Private cuentaiv As Int=0";
_cuentaiv = (int) (0);
 //BA.debugLineNum = 36;BA.debugLine="Private pCell As Panel";
_pcell = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 37;BA.debugLine="Private anchoborde As Int=0";
_anchoborde = (int) (0);
 //BA.debugLineNum = 38;BA.debugLine="Private fotosize As Int=0";
_fotosize = (int) (0);
 //BA.debugLineNum = 39;BA.debugLine="Private altotexto As Int=0";
_altotexto = (int) (0);
 //BA.debugLineNum = 40;BA.debugLine="Private tamanotexto As Int=0";
_tamanotexto = (int) (0);
 //BA.debugLineNum = 41;BA.debugLine="Private colortexto As Int=0";
_colortexto = (int) (0);
 //BA.debugLineNum = 42;BA.debugLine="End Sub";
return "";
}
public String  _clear() throws Exception{
 //BA.debugLineNum = 155;BA.debugLine="Public Sub Clear";
 //BA.debugLineNum = 156;BA.debugLine="items.Clear";
_items.Clear();
 //BA.debugLineNum = 157;BA.debugLine="nombre.Clear";
_nombre.Clear();
 //BA.debugLineNum = 158;BA.debugLine="sv.Panel.RemoveAllViews";
_sv.getPanel().RemoveAllViews();
 //BA.debugLine="columnaactual=0";
_columnaactual = (int) (0);
 //BA.debugLineNum = 159;BA.debugLine="End Sub";
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
 //BA.debugLineNum = 166;BA.debugLine="Public Sub DesignerCreateView (base As Panel, lbl";
 //BA.debugLineNum = 168;BA.debugLine="End Sub";
return "";
}
/**
 * numerocolumnas must be at least 1. The divisions are done in double, so zero gives no exception,
 * only meaningless sizes. panelcontenedor must already have its size, since its Width and Height
 * are read here. Example: a width of 1080 with 3 columns gives fotosize 360.
 */
public String  _initialize(anywheresoftware.b4a.BA _mainba,Object _obj,anywheresoftware.b4a.objects.PanelWrapper _panelcontenedor,int _numerocolumnas,int _altotextoimagen,int _tamanotextoimagen,int _colorimagentexto,int _espacio,int _anchoborderecelda,boolean _scrollvertical) throws Exception{
// Must come first: running it after the assignments below would reset columnas, fotosize and the
// rest to their class_globals defaults.
innerInitialize(_mainba);
anywheresoftware.b4j.object.JavaObject _j = null;
 //BA.debugLineNum = 44;BA.debugLine="Public Sub Initialize(MainBa As BA, obj As Object,";
 //BA.debugLineNum = 45;BA.debugLine="columnas=numerocolumnas";
_columnas = _numerocolumnas;
 //BA.debugLineNum = 46;BA.debugLine="actividad=obj";
_actividad = _obj;
 //BA.debugLineNum = 47;BA.debugLine="nombre.Initialize";
_nombre.Initialize();
 //BA.debugLineNum = 48;BA.debugLine="items.Initialize";
_items.Initialize();
 //BA.debugLineNum = 50;BA.debugLine="sv.Initialize2(0,\"sv\")";
_sv.Initialize2(ba,(int) (0),"sv");
 //BA.debugLineNum = 51;BA.debugLine="sv.Panel.Color=Colors.Transparent";
_sv.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 52;BA.debugLine="panelcontenedor.AddView(sv,0,0,panelcontenedor.W";
_panelcontenedor.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_panelcontenedor.getWidth(),_panelcontenedor.getHeight());
 //BA.debugLineNum = 54;BA.debugLine="altotexto=altotextoimagen";
_altotexto = _altotextoimagen;
 //BA.debugLineNum = 55;BA.debugLine="fotosize=(panelcontenedor.Width/columnas)";
_fotosize = (int) ((_panelcontenedor.getWidth()/(double)_columnas));
 //BA.debugLineNum = 56;BA.debugLine="tamanotexto=tamanotextoimagen";
_tamanotexto = _tamanotextoimagen;
 //BA.debugLineNum = 57;BA.debugLine="colortexto=colorimagentexto";
_colortexto = _colorimagentexto;
 //BA.debugLineNum = 58;BA.debugLine="anchoborde=anchoborderecelda";
_anchoborde = _anchoborderecelda;
 //BA.debugLine="Dim J As JavaObject = sv";
_j = new anywheresoftware.b4j.object.JavaObject();
// Wraps the ScrollView in a JavaObject to call the Android method setVerticalScrollBarEnabled by
// name.
_j = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_sv.getObject()));
 //BA.debugLine="J.RunMethod(\"setVerticalScrollBarEnabled\",Array(";
_j.RunMethod("setVerticalScrollBarEnabled",new Object[]{(Object)(_scrollvertical)});
 //BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing unless the host object defines grid_ItemClick. The tag of the clicked cell is its
 * value, so both arguments are the same value unless items lacks that key.
 */
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _pcell = null;
 //BA.debugLineNum = 133;BA.debugLine="Public Sub Panel_click()";
 //BA.debugLineNum = 134;BA.debugLine="If SubExists(actividad,\"grid_ItemClick\") Then";
if (__c.SubExists(ba,_actividad,"grid_ItemClick")) { 
 //BA.debugLineNum = 135;BA.debugLine="Dim pCell As View=Sender";
_pcell = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Uses Sender because the pCell field only refers to the last cell added.
_pcell = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(__c.Sender(ba)));
 //BA.debugLineNum = 137;BA.debugLine="CallSub3(actividad,\"grid_ItemClick\",pCell.Tag,";
__c.CallSubNew3(ba,_actividad,"grid_ItemClick",_pcell.getTag(),_items.Get(_pcell.getTag()));
 };
 //BA.debugLineNum = 140;BA.debugLine="End Sub";
return "";
}
/**
 * items is keyed by value, so adding a value again replaces the entry. This count is of distinct
 * values, not of cells shown.
 */
public int  _totalitems() throws Exception{
 //BA.debugLineNum = 151;BA.debugLine="Public Sub totalItems As Int";
 //BA.debugLineNum = 152;BA.debugLine="Return items.Size";
return _items.getSize();
 //BA.debugLineNum = 153;BA.debugLine="End Sub";
}
/**
 * Only records the sender and always reports SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
