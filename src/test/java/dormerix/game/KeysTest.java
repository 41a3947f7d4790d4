/*
 * Drives the table through App.keyEvent and GameLoop.update, checking cursor bounds, keyboard pick
 * up and drop, and the timed score loss.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dormerix.core.App;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class KeysTest extends TableTest {

	@Test
	public void arrowKeysMoveTheCursorWithinTheTable() {
		App.keyEvent(KeyEvent.VK_RIGHT, true);
		GameLoop.update(80);
		assertEquals(260, CardTable.pointer.posX);
		// Two seconds of Right overshoots, and posX stops at 480, the layout's right edge.
		GameLoop.update(2000);
		assertEquals(480, CardTable.pointer.posX);
		App.keyEvent(KeyEvent.VK_RIGHT, false);
		App.keyEvent(KeyEvent.VK_UP, true);
		// Four seconds of Up likewise clamps posY at 0.
		GameLoop.update(4000);
		App.keyEvent(KeyEvent.VK_UP, false);
		GameLoop.update(40);
		assertEquals(480, CardTable.pointer.posX);
		assertEquals(0, CardTable.pointer.posY);
	}

	@Test
	public void enterPicksUpAtTheCursorAndDropsWhereItIsTaken() throws Exception {
		lay(CardTable.wastePile, new Card[] { faceUp(3, 0) });
		// (378, 46) is the waste pile in layout units.
		CardTable.pointer.setOrigin(378, 46);
		App.keyEvent(KeyEvent.VK_ENTER, true);
		assertEquals(1, CardTable.pointer.size());
		assertTrue(CardTable.wastePile.isEmpty());
		// No pile lies here, so the card goes back to the waste.
		CardTable.pointer.setOrigin(240, 700);
		App.keyEvent(KeyEvent.VK_SPACE, true);
		assertEquals(1, CardTable.wastePile.size());
		CardTable.pointer.setOrigin(378, 46);
		App.keyEvent(KeyEvent.VK_ENTER, true);
		// (240, 46) is the fourth foundation, which takes the ace of suit 3 for 10 points.
		CardTable.pointer.setOrigin(240, 46);
		App.keyEvent(KeyEvent.VK_ENTER, true);
		assertTrue(CardTable.pointer.isEmpty());
		assertEquals(1, foundation(3).size());
		assertEquals(10, ScoreCounter.score);
	}

	@Test
	public void playLosesTwoPointsEveryTenSecondsButNeverGoesBelowZero() {
		ScoreCounter.score = 3;
		// 10001 ms passes one ten-second mark: 3 - 2 = 1. A further 9000 ms ends at 19001, short
		// of the next mark. Another 1001 reaches 20002, and 1 - 2 is held at 0.
		GameLoop.update(10001);
		assertEquals(1, ScoreCounter.score);
		GameLoop.update(9000);
		assertEquals(1, ScoreCounter.score);
		GameLoop.update(1001);
		assertEquals(0, ScoreCounter.score);
	}
}
