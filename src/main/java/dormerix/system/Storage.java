/*
 * Opens one file in the .dormerix folder under the user's home folder for reading or writing. The
 * caller reads or writes through the stream it gets and must call close.
 */
package dormerix.system;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

// A record kept as one file in the folder .dormerix under the user's home folder
public final class Storage {

	private DataInputStream input;
	private DataOutputStream output;

	private static File file(String name) {
		return new File(new File(System.getProperty("user.home"), ".dormerix"), name);
	}

	/**
	 * Returns null when no regular file has this name or it cannot be opened, so callers must
	 * check before reading.
	 */
	public static Storage openRead(String name) {
		File f = file(name);
		if (!f.isFile())
			return null;
		try {
			Storage storage = new Storage();
			storage.input = new DataInputStream(new FileInputStream(f));
			return storage;
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Creates the folder first; an existing file is cut to zero length when opened, and null comes
	 * back if opening fails.
	 */
	public static Storage openWrite(String name) {
		File f = file(name);
		f.getParentFile().mkdirs();
		try {
			Storage storage = new Storage();
			storage.output = new DataOutputStream(new FileOutputStream(f));
			return storage;
		} catch (IOException ex) {
			return null;
		}
	}

	public DataInputStream getInputStream() {
		return input;
	}

	public DataOutputStream getOutputStream() {
		return output;
	}

	/**
	 * A Storage holds either an input or an output stream, so this closes the one that was opened.
	 */
	public void close() throws IOException {
		if (input != null)
			input.close();
		if (output != null)
			output.close();
	}
}
