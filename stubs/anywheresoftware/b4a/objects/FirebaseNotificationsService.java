// Stand-in for the B4A Firebase messaging library (no network here): topics are recorded, messages
// come from intents.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashSet;

public class FirebaseNotificationsService {
    public static class FirebaseMessageWrapper {
        private BA ba;
        private String event;
        private final LinkedHashSet<String> topics = new LinkedHashSet<>();

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            event = eventName.toLowerCase(BA.cul);
        }

        /**
         * This stub only records and logs the topic, while the real library subscribes the device
         * through Firebase Cloud Messaging.
         */
        public void SubscribeToTopic(String topic) {
            topics.add(topic);
            BA.LogInfo("Subscribed to topic: " + topic);
        }

        /** An intent with extras besides "b4a_internal_intent" is a message; its String extras are the data. */
        @SuppressWarnings("deprecation")
        public void HandleIntent(Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            Map.MyMap data = new Map.MyMap();
            boolean message = false;
            for (String key : extras.keySet()) {
                if (key.equals("b4a_internal_intent")) continue;
                message = true;
                Object value = extras.get(key);
                if (value instanceof String) data.put(key, value);
            }
            if (!message) return;
            RemoteMessageWrapper m = new RemoteMessageWrapper();
            m.setObject(data);
            ba.raiseEvent(this, event + "_messagearrived", m);
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Map.MyMap> {
        public Map GetData() {
            return AbsObjectWrapper.ConvertToWrapper(new Map(), getObject());
        }
    }
}
