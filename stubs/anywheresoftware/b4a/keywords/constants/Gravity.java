// Stand-in for the B4A runtime's Gravity constants (no registry serves it).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int LEFT = android.view.Gravity.LEFT, TOP = android.view.Gravity.TOP,
            CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, FILL = android.view.Gravity.FILL;
}
