/*
 * Checks that a fresh deal shows a full, correctly laid out deck, and that drawing and touch
 * follow the screen size.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dormerix.core.App;
import dormerix.core.PointerEvent;
import dormerix.gfx.Renderer;
import dormerix.menu.Screen;
import dormerix.screens.GameScreen;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class StartTest extends TableTest {

	@Test
	public void startDealsAShuffledLayoutAndShowsIt() throws Exception {
		assertTrue(Screen.current instanceof GameScreen);
		assertEquals(24, CardTable.stockPile.size());
		assertTrue(CardTable.wastePile.isEmpty());
		boolean[] seen = new boolean[52];
		for (int i = 0; i < CardTable.stockPile.size(); i++)
			seen[CardTable.stockPile.getAt(i).getSuit() * 13 + CardTable.stockPile.getAt(i).getRank()] = true;
		for (int i = 0; i < 7; i++) {
			FanPile column = column(i);
			assertEquals(i + 1, column.size());
			for (int n = 0; n < column.size(); n++) {
				assertEquals(n == i, column.getAt(n).isFaceUp());
				seen[column.getAt(n).getSuit() * 13 + column.getAt(n).getRank()] = true;
			}
		}
		// 24 + (1 + 2 + ... + 7) = 52 cards, so all 52 slots filled means no card repeats.
		for (int i = 0; i < 52; i++)
			assertTrue(seen[i]);

		BufferedImage screen = new BufferedImage(240, 400, BufferedImage.TYPE_INT_RGB);
		Renderer.graphics = screen.createGraphics();
		Screen.current.draw();
		// Background colour where no pile lies.
		assertEquals(0x1e783c, screen.getRGB(120, 300) & 0xffffff);
		// The stock at layout (446, 46) is drawn at (223, 23) on a 240 x 400 screen, scale 0.5.
		assertEquals(0x283ca0, screen.getRGB(223, 23) & 0xffffff);
		// The empty waste spot at (378, 46) is drawn differently from the background.
		assertFalse(screen.getRGB(189, 23) == screen.getRGB(120, 300));
	}

	@Test
	public void theLayoutIsScaledToFitAScreenOfAnotherSize() {
		// At 480 x 800 the scale is 1, so screen and layout coordinates match and a touch at (446,
		// 46) hits the stock directly.
		App.screenWidth = 480;
		App.screenHeight = 800;
		try {
			App.engine.reset();
			App.deal();
			BufferedImage screen = new BufferedImage(480, 800, BufferedImage.TYPE_INT_RGB);
			Renderer.graphics = screen.createGraphics();
			Screen.current.draw();
			assertEquals(0x283ca0, screen.getRGB(470, 80) & 0xffffff);
			App.engine.handleTouch(new PointerEvent(1, 446, 46));
			App.engine.handleTouch(new PointerEvent(0, 446, 46));
			assertEquals(23, CardTable.stockPile.size());
		} finally {
			// Restored because TableTest.drag halves coordinates for the 240 x 400 screen.
			App.screenWidth = 240;
			App.screenHeight = 400;
		}
	}
}
