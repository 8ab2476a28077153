package br.com.zenreren.figurinhastop;

import org.junit.Test;
import java.util.ArrayList;

public class ExploreTest extends AppCase {
    @Test
    public void explore() throws Exception {
        sticker2 s = openPack(3);
        ArrayList<String> t = new ArrayList<>();
        AppStart.texts(s.getWindow().getDecorView(), t);
        System.out.println("TEXTS " + t);
        AppStart.screenshot(s, "target/sticker2.png");
        sticker2._grid_itemclick(0, 1);
        AppStart.host();
        AppStart.screenshot(s, "target/share.png");
    }
}
