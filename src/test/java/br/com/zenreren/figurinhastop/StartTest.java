/*
 * Starts the app and checks starter's setup, a shared folder that exists and messaging topics set
 * to general, and main's list: 17 items, the text of the last one, and that both a tap on an item
 * and its button set starter._tipostk to the item's position plus one and open sticker2.
 */
package br.com.zenreren.figurinhastop;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppCase {
    @Test
    public void theStarterSetsUpMainListsThePacksAndATapOrItsButtonOpensOne() throws Exception {
        main m = startApp();
        assertTrue(new java.io.File(starter._provider._sharedfolder).isDirectory());
        // The topics field is not public, so it is read by reflection.
        java.lang.reflect.Field topics = firebasemessaging._fmstktop.getClass().getDeclaredField("topics");
        topics.setAccessible(true);
        assertEquals("[general]", topics.get(firebasemessaging._fmstktop).toString());
        ViewGroup list = m._clvsticker.getPanel().getObject();
        assertEquals(17, list.getChildCount());
        ArrayList<String> texts = new ArrayList<>();
        AppStart.texts(list.getChildAt(16), texts);
        assertEquals("Comentários Engraçados", texts.get(0));
        // The text is compared exactly, including the two spaces around the dash.
        assertEquals("198 KB  -  9 figurinhas", texts.get(1));
        list.getChildAt(2).performClick();
        assertEquals(3, starter._tipostk);
        Intent in = shadowOf(m).getNextStartedActivity();
        assertEquals(sticker2.class.getName(), in.getComponent().getClassName());
        list.getChildAt(4).findViewById(R.id.btnstickers1).performClick();
        assertEquals(5, starter._tipostk);
        assertEquals(sticker2.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // The last item shows an image in ivstick1; item 9 shows none.
        assertNotNull(((ImageView) list.getChildAt(16).findViewById(R.id.ivstick1)).getDrawable());
        assertNull(((ImageView) list.getChildAt(9).findViewById(R.id.ivstick1)).getDrawable());
    }
}
