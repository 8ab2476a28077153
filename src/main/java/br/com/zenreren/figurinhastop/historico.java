/*
 * Acts as a static code module with no state of its own: one shared instance, null references to
 * the app's other modules, an empty process-globals routine, and a getObject that refuses to
 * return an object.
 */
package br.com.zenreren.figurinhastop;

public class historico {
	/**
	 * One shared instance, created when the class loads.
	 */
	private static historico mostCurrent = new historico();
	public static Object getObject() {
		// Always throws, because a code module has no object to return, so callers must not use
		// it.
		throw new RuntimeException("Code module does not support this method.");
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public br.com.zenreren.figurinhastop.main _main = null;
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
 * Declares no process globals, so it only returns an empty string.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 23;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 26;BA.debugLine="End Sub";
return "";
}
}
