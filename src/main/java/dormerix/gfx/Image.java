/*
 * Wraps a BufferedImage whose size it reports; its constructor is package-private, so only gfx
 * code creates images.
 */
package dormerix.gfx;

import java.awt.image.BufferedImage;

public final class Image {

	final BufferedImage pixels;

	Image(BufferedImage image) {
		pixels = image;
	}

	public int getWidth() {
		return pixels.getWidth();
	}

	public int getHeight() {
		return pixels.getHeight();
	}
}
