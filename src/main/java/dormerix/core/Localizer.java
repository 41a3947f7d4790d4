/*
 * Looks texts up by table id and key, loading /text/table<id>.properties the first time a table is
 * asked for. Each table is cached, even when the resource is missing or fails to load, so later
 * calls do not retry and return null for unknown keys.
 */
package dormerix.core;

import dormerix.system.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

// Looks texts up in the text tables shipped as /text/table<id>.properties
public final class Localizer {

	private Hashtable tables = new Hashtable();

	public String get(int table, String key) {
		Integer id = Integer.valueOf(table);
		Properties texts = (Properties) tables.get(id);
		if (texts == null) {
			texts = new Properties();
			InputStream is = Resources.open(new StringBuffer().append("/text/table").append(table).append(".properties").toString());
			try {
				if (is != null) {
					texts.load(is);
					is.close();
				}
			} catch (IOException ex) {
				Logger.log(16, "Text table loading error");
			}
			tables.put(id, texts);
		}
		return texts.getProperty(key);
	}
}
