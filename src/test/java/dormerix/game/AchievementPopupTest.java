/*
 * Checks that an achievement popup shows its name at once and that a second one waits until the
 * first has gone. The shown text is read from a private field by reflection.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;

import dormerix.gfx.Renderer;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.Test;

public class AchievementPopupTest extends TableTest {

	private static String shown() throws Exception {
		Field field = AchievementPopup.class.getDeclaredField("popupText");
		field.setAccessible(true);
		return (String) field.get(null);
	}

	@Test
	public void popupShowsTheNameAndQueuesTheNextUntilItHasGone() throws Exception {
		BufferedImage screen = new BufferedImage(240, 400, BufferedImage.TYPE_INT_RGB);
		Renderer.graphics = screen.createGraphics();
		AchievementPopup.show(3);
		AchievementPopup.show(5);
		assertEquals("King of the Hill", shown());
		Thread.sleep(400);
		AchievementPopup.render();
		// About 0.4 s in, the popup's panel covers the middle of the left edge.
		assertEquals(0x3c3c3c, screen.getRGB(2, 200) & 0xffffff);
		// About 2.1 s in, the first popup has gone and render moves to the queued one.
		Thread.sleep(1700);
		AchievementPopup.render();
		assertEquals("Speed Player", shown());
	}
}
