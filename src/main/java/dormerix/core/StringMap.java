/*
 * Wraps a Hashtable from string keys to string values; only put is offered.
 */
package dormerix.core;

import java.util.Hashtable;

public final class StringMap {

	private Hashtable map = new Hashtable();

	public void put(String key, String value) {
		map.put(key, value);
	}
}
