/*
 * Maps logical game coordinates to the screen by multiplying by `GameLoop.scale` and adding
 * `originX` and `originY`. `drawSprite` treats x and y as the image's centre. For example, at
 * scale 2 with origin 0, x 100 and width 64 give a left edge of 136.
 */
package dormerix.game;

import dormerix.gfx.Image;
import dormerix.gfx.Renderer;

public final class DrawHelper {

	public static float originX = 0.0F;
	public static float originY = 0.0F;

	public static void drawSprite(Image image, float x, float y, float width, float height) {
		float drawX = originX + x * GameLoop.scale;
		float drawY = originY + y * GameLoop.scale;
		Renderer.drawImageTransformed(image, drawX - 0.5F * width * GameLoop.scale,
				drawY - 0.5F * height * GameLoop.scale, 0.0F, 0F, drawY + 0.5F
				* height * GameLoop.scale, 1.0F, 1.0F, 0F);
	}

	public static void drawFullscreen(Image image) {
		Renderer.drawImageTransformed(image, 0.0F, 0F, 0.0F, 0F, 800.0F, 1.0F, 1.0F, 0F);
	}
}
