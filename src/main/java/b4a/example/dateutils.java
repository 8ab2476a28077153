/*
 * Code module stub: getObject always throws a RuntimeException.
 */
package b4a.example;

public class dateutils {
	private static dateutils mostCurrent = new dateutils();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
