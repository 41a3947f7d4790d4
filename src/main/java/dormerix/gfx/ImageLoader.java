/*
 * Reads images from the program's resources with ImageIO and, in load, resizes them by the same
 * fit-to-screen factor the layout uses. A missing resource, an unreadable format or a read error
 * all give null instead of an exception, and callers must check for it.
 */
package dormerix.gfx;

import dormerix.core.App;
import dormerix.system.Resources;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public final class ImageLoader {

	// Art is drawn in layout units (480 x 800): scale it to fit the screen, as GameLoop.computeScale does
	public static Image load(String path) {
		Image image = loadUnscaled(path);
		if (image == null)
			return null;
		// At a 240 x 400 screen the factor is min(0.5, 0.5) = 0.5, so a 100 x 140 image becomes 50
		// x 70.
		float scale = Math.min(App.screenWidth / 480F, App.screenHeight / 800F);
		// At least one pixel per side, since BufferedImage rejects a zero size.
		int width = Math.max(1, Math.round(image.getWidth() * scale));
		int height = Math.max(1, Math.round(image.getHeight() * scale));
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = scaled.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image.pixels, 0, 0, width, height, null);
		g.dispose();
		return new Image(scaled);
	}

	public static Image loadUnscaled(String path) {
		InputStream is = Resources.open(path);
		if (is == null)
			return null;
		try {
			BufferedImage image = ImageIO.read(is);
			is.close();
			// ImageIO.read gives null when no reader knows the format.
			if (image == null)
				return null;
			return new Image(image);
		} catch (IOException ex) {
			return null;
		}
	}
}
