/*
 * Adds to Button an owner screen and a scroll direction, each stored by its own setter; they start
 * as null and 0.
 */
package dormerix.menu;

import dormerix.gfx.Image;

// An arrow of a ScrollList: direction 1 scrolls up, -1 down
public class ScrollButton extends Button {

	private Screen owner = null;
	private float direction = 0F;

	public ScrollButton(int buttonX, int buttonY, Image buttonImage, Image buttonActiveImage, int buttonId) {
		super(buttonX, buttonY, buttonImage, buttonActiveImage, buttonId);
	}

	public void setOwner(Screen ownerScreen) {
		owner = ownerScreen;
	}

	public void setDirection(float scrollDirection) {
		direction = scrollDirection;
	}
}
