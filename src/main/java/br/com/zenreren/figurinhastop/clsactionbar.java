/*
 * Builds a bar inside a panel the caller supplies. _initialize stores the panel, the callback
 * module and the bar height, creates the view-to-sub map and adds a vertically centred title
 * label. After that, each _addbutton call places one bitmap button and records which sub of the
 * callback module the button should trigger. Every button raises the shared "btn" event, so
 * _btn_click looks up the clicked view in _subs and calls the recorded sub. _initialize must run
 * before _addbutton, because ba, _subs and _pnl are set only there.
 */
package br.com.zenreren.figurinhastop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * An action bar drawn in a panel: a title label and buttons that call a sub of the module.
 */
public class clsactionbar extends B4AClass.ImplB4AClass {
    /**
     * Sub lookup table shared by all instances; innerInitialize fills it from the first instance
     * and reuses it for the others.
     */
    private static HashMap<String, Method> htSubs;
    public LabelWrapper _title = null;
    public PanelWrapper _pnl = null;
    public Object _module = null;
    public int _height = 0;
    /**
     * Count of buttons added so far; it also sets the x position of the next button.
     */
    public int _buttons = 0;
    /**
     * Maps each button view to the name of the sub its click calls on _module.
     */
    public HashMap<View, String> _subs = null;

    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first _initialize, so calling _initialize again reuses the
        // same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.figurinhastop.clsactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    /**
     * Fills the parent panel; the title label takes the whole bar until buttons are added.
     */
    public String _initialize(BA _ba, PanelWrapper _parent, boolean _showtitle, boolean _showshadow, int _barheight, boolean _overlay, Object _callback) throws Exception {
        innerInitialize(_ba);
        _pnl = _parent;
        _module = _callback;
        _height = _barheight;
        _subs = new HashMap<>();
        _title = new LabelWrapper();
        _title.Initialize(ba, "");
        _title.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // The label starts 10 dip from the left and is 10 dip narrower than the panel, so its
        // right edge meets the panel's right edge; it is as tall as the bar.
        _pnl.AddView((View) _title.getObject(), Common.DipToCurrent(10), 0, _pnl.getWidth() - Common.DipToCurrent(10), _barheight);
        return "";
    }

    /**
     * Adds a square button at the left end of the bar; its click calls _eventsub of the module with
     * (this bar, the button).
     */
    public String _addbutton(Object _bitmap, String _text, byte _gravity, short _position, String _eventsub, String _tag, int _width) throws Exception {
        ButtonWrapper b = new ButtonWrapper();
        // The "btn" event prefix sends clicks from every button to _btn_click.
        b.Initialize(ba, "btn");
        b.setText(BA.ObjectToCharSequence(_text));
        b.setBackground(new BitmapDrawable(ba.context.getResources(), (Bitmap) _bitmap));
        // The button is a square with side _height, placed at x = _buttons * _height. With a
        // height of 56 px, the third button (_buttons = 2) goes at x = 112.
        _pnl.AddView((View) b.getObject(), _buttons * _height, 0, _height, _height);
        _buttons = _buttons + 1;
        _subs.put((View) b.getObject(), _eventsub);
        return "";
    }

    public String _btn_click() throws Exception {
        View v = (View) Common.Sender(ba);
        // The named sub gets two arguments: this bar and the clicked view wrapped as a view.
        Common.CallSubNew3(ba, _module, _subs.get(v), this, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v));
        return "";
    }

    public PanelWrapper _aspanel() throws Exception {
        return _pnl;
    }

    public String _setbackground(Object _drawable) throws Exception {
        _pnl.setBackground((Drawable) _drawable);
        return "";
    }
}
