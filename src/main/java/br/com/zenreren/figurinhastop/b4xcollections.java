/*
 * Code module stub whose getObject always throws a RuntimeException.
 */
package br.com.zenreren.figurinhastop;

public class b4xcollections {
	private static b4xcollections mostCurrent = new b4xcollections();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
