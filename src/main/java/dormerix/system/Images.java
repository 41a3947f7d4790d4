/*
 * Loads the normal and active up and down arrow images, unscaled, once when this class is first
 * used, and shares them.
 */
package dormerix.system;

import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;

public final class Images {

	public static Image arrowUp = ImageLoader.loadUnscaled("/menu/arrow_up.png");
	public static Image arrowUpActive = ImageLoader.loadUnscaled("/menu/arrow_up_active.png");
	public static Image arrowDown = ImageLoader.loadUnscaled("/menu/arrow_down.png");
	public static Image arrowDownActive = ImageLoader.loadUnscaled("/menu/arrow_down_active.png");
}
