// Stand-in for the B4A runtime's Regex keywords (no registry serves it).
package anywheresoftware.b4a.keywords;

public class Regex {
    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }
}
