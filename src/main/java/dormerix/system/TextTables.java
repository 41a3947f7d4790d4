/*
 * Holds the id of the main text table, 0, as passed to Localizer.get.
 */
package dormerix.system;

public final class TextTables {

	public static final int main = 0;
}
