/*
 * Code module stub: its getObject always throws a RuntimeException.
 */
package br.com.zenreren.figurinhastop;

public class httputils2service {
	private static httputils2service mostCurrent = new httputils2service();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
