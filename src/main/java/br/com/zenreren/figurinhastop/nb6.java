/*
 * Wraps Notification.Builder in chained calls that each return this. _initialize must come first
 * because every other method uses _nb. On API 26 and above it creates or registers the channel and
 * binds the builder to it; older versions use the plain constructor. _build sets the title, text
 * and tap intent last, then returns the built notification wrapped for B4A.
 */
package br.com.zenreren.figurinhastop;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Notification builder: a channel where the API needs one, a bitmap as small icon, and a tap that
 * opens an activity.
 */
public class nb6 extends B4AClass.ImplB4AClass {
    /**
     * Null until _initialize runs.
     */
    public Notification.Builder _nb = null;

    public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) throws Exception {
        ba = _ba;
        // Notification channels exist only from API 26, so older versions get no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            int importance;
            // The match is case-sensitive: "high" or "DEFAULT" falls to IMPORTANCE_DEFAULT. A null
            // string throws NullPointerException in the switch.
            switch (_importance) {
                case "LOW": importance = NotificationManager.IMPORTANCE_LOW; break;
                case "HIGH": importance = NotificationManager.IMPORTANCE_HIGH; break;
                case "MIN": importance = NotificationManager.IMPORTANCE_MIN; break;
                default: importance = NotificationManager.IMPORTANCE_DEFAULT;
            }
            ((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(_channelid, _channelname, importance));
            _nb = new Notification.Builder(ba.context, _channelid);
        } else {
            _nb = new Notification.Builder(ba.context);
        }
        return this;
    }

    public nb6 _autocancel(boolean _value) throws Exception {
        _nb.setAutoCancel(_value);
        return this;
    }

    public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
        _nb.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
        return this;
    }

    /**
     * A tap opens the activity, whose intent carries the tag in the extra "Notification_Tag".
     */
    public NotificationWrapper _build(String _title, String _body, String _tag, Object _activity) throws Exception {
        // _activity must be a Class object, for example what main.getObject returns.
        Intent in = new Intent(ba.context, (Class<?>) _activity);
        in.putExtra("Notification_Tag", _tag);
        // NEW_TASK lets the intent start an activity from a context that is not an activity.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _nb.setContentTitle(_title).setContentText(_body)
                .setContentIntent(PendingIntent.getActivity(ba.context, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nb.build());
    }
}
