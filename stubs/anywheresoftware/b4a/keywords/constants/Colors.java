// Stand-in for the B4A runtime's Colors constants (no registry serves it).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Transparent = 0, Black = 0xff000000, White = 0xffffffff, LightGray = 0xffcccccc;

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return android.graphics.Color.argb(a, r, g, b);
    }
}
