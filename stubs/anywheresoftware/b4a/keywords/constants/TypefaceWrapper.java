// Stand-in for the B4A runtime's Typeface constants (no registry serves it).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;

    /** The Material Icons font; the app ships none, so the default font stands in. */
    public static Typeface getMATERIALICONS() {
        return Typeface.DEFAULT;
    }
}
