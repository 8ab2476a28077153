/*
 * Code module stub: getObject always throws a RuntimeException.
 */
package br.com.zenreren.figurinhastop;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
