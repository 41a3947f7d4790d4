package dormerix.system;

import java.io.InputStream;

public final class Resources {

	// The resource at the path in the program's jar, or null when there is none
	public static InputStream open(String path) {
		return Resources.class.getResourceAsStream(path);
	}
}
