/*
 * Hands message intents straight to firebasemessaging's broadcast receiver, then lets host run the
 * service it starts and reads what was posted. A message with title and body becomes notification
 * 4, whose tap opens main; a message with only a title posts nothing.
 */
package br.com.zenreren.figurinhastop;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MessagingTest extends AppCase {
    /** A pushed message reaches the receiver, which starts the messaging service. */
    static ShadowNotificationManager push(Intent message) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // onReceive is called directly instead of sending a broadcast.
        new firebasemessaging.firebasemessaging_BR().onReceive(app, message);
        // The receiver only starts the service; host runs it so any notification exists before the
        // checks.
        AppStart.host();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aMessageWithABodyBecomesNotificationFour() throws Exception {
        ShadowNotificationManager nm = push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Oi").putExtra("body", "Novas figurinhas"));
        android.app.Notification n = nm.getNotification(4);
        assertEquals("Oi", n.extras.getString("android.title"));
        assertEquals("Novas figurinhas", n.extras.getString("android.text"));
        assertNotNull(n.getSmallIcon());
        // The saved intent of the notification's PendingIntent must target main.
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutBodyGivesNone() throws Exception {
        ShadowNotificationManager nm = push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Oi"));
        // Size 0 means nothing was posted under any id.
        assertEquals(0, nm.size());
    }
}
