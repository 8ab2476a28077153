// Stand-in for the B4A runtime's PreferenceManager (no registry serves it); the app only creates one.
package anywheresoftware.b4a.objects.preferenceactivity;

public class PreferenceManager {
}
