package dormerix.graphics;

import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;

public final class SpriteLoader {

	// The sprite of the image at the path, or null when there is no such image
	public static Sprite load(String path) {
		Image image = ImageLoader.load(path);
		if (image == null)
			return null;
		return new Sprite(image);
	}
}
