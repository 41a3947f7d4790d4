package dormerix.gfx;

import dormerix.core.App;

import java.awt.Color;
import java.awt.Graphics2D;

// Stand-in for the device's renderer: draws with Java2D into the window's graphics.
// Depth, pivot and rotation belong to the real renderer and are not used here.
public final class Renderer {

	/**
	 * Null until the window or a test sets it; every draw method goes through it.
	 */
	public static Graphics2D graphics = null;

	// Anchors: 1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM
	public static int anchorX(int x, int width, int anchor) {
		// HCENTER is checked before RIGHT, so it wins when both bits are set. LEFT and no
		// horizontal bit both keep x.
		if ((anchor & 1) != 0)
			return x - width / 2;
		if ((anchor & 8) != 0)
			return x - width;
		return x;
	}

	public static int anchorY(int y, int height, int anchor) {
		// VCENTER wins over BOTTOM; TOP and no vertical bit both keep y.
		if ((anchor & 2) != 0)
			return y - height / 2;
		if ((anchor & 32) != 0)
			return y - height;
		return y;
	}

	public static void drawImage(Image image, int x, int y, int anchor) {
		// Example: a 40 x 20 image at (100, 50) with anchor 1 | 2 starts at (80, 40).
		graphics.drawImage(image.pixels, anchorX(x, image.getWidth(), anchor),
				anchorY(y, image.getHeight(), anchor), null);
	}

	public static void drawImageTransformed(Image image, float x, float y, float pivotX, float pivotY, float depth,
			float scaleX, float scaleY, float rotation) {
		// x and y are the top-left corner with no anchoring; only the size is scaled, then
		// rounded.
		graphics.drawImage(image.pixels, Math.round(x), Math.round(y), Math.round(image.getWidth() * scaleX),
				Math.round(image.getHeight() * scaleY), null);
	}

	public static void fillScreen(int rgb) {
		graphics.setColor(new Color(rgb));
		graphics.fillRect(0, 0, App.screenWidth, App.screenHeight);
	}

	public static void setClip(int x, int y, int width, int height) {
		graphics.setClip(x, y, width, height);
	}
}
