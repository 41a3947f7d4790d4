/*
 * Writes each message to standard output and ignores the level.
 */
package dormerix.core;

public final class Logger {

	public static void log(int level, String text) {
		System.out.println(text);
	}
}
