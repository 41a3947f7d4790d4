/*
 * A button at x and y whose hit area is the size of its normal image. Drawing picks the active
 * image while pressed is true; setHeld only sets enabled.
 */
package dormerix.menu;

import dormerix.gfx.Image;
import dormerix.gfx.Renderer;

public class Button {

	// lit
	public boolean pressed = false;
	public boolean visible = true;
	// held
	public boolean enabled = false;
	protected int x;
	protected int y;
	protected int id;
	protected Image image;
	protected Image activeImage;

	public Button(int buttonX, int buttonY, Image buttonImage, Image buttonActiveImage, int buttonId) {
		x = buttonX;
		y = buttonY;
		image = buttonImage;
		activeImage = buttonActiveImage;
		id = buttonId;
	}

	public void setPressed(boolean isPressed) {
		pressed = isPressed;
	}

	public void setHeld(boolean isHeld) {
		enabled = isHeld;
	}

	/**
	 * Bounds are half-open: with x 10 and an image 20 wide, px 10 through 29 is inside and 30 is
	 * not.
	 */
	public boolean contains(int px, int py) {
		return px >= x && px < x + image.getWidth() && py >= y && py < y + image.getHeight();
	}

	public void draw() {
		if (visible)
			Renderer.drawImage(pressed ? activeImage : image, x, y, 20);
	}
}
