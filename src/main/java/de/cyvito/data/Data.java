/*
 * Shared colour-coded texts: the message prefix and the no-permission reply used by the commands
 * and listeners.
 */
package de.cyvito.data;

public class Data {

	public static String prefix = "§6System §8>> §7";
	
	public static String noperm = " §7Du hast keine Rechte";
	
}
