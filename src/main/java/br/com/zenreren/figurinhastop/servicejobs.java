/*
 * Code module stub; getObject always throws a RuntimeException.
 */
package br.com.zenreren.figurinhastop;

public class servicejobs {
	private static servicejobs mostCurrent = new servicejobs();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
