/*
 * Pairs an image with an animation frame and start time; initAnimation zeroes both, startAnimation
 * stamps the current time.
 */
package dormerix.graphics;

import dormerix.core.App;
import dormerix.gfx.Image;

public final class Sprite {

	public Image image;
	public int frame = 0;
	public long animationStart = 0L;

	public Sprite(Image spriteImage) {
		image = spriteImage;
	}

	public void initAnimation() {
		frame = 0;
		animationStart = 0L;
	}

	public void startAnimation() {
		animationStart = App.currentTime();
	}
}
