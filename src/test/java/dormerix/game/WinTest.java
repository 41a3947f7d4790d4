/*
 * Checks the end of a won game and the career file. A win switches to the win screen after a delay
 * and saves the record score, and a press deals again. A truncated career file loads as a fresh
 * store.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dormerix.core.PointerEvent;
import dormerix.menu.Screen;
import dormerix.screens.GameScreen;
import dormerix.screens.WinScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class WinTest extends TableTest {

	@Test
	public void aWonGameShowsTheWinScreenAfterASecondAndAPressDealsAgain() throws Exception {
		lay(CardTable.stockPile, new Card[0]);
		for (int i = 0; i < 7; i++)
			lay(column(i), new Card[0]);
		lay(CardTable.wastePile, new Card[] { faceUp(0, 0) });
		// The last card, an ace, onto the foundation adds 10: 240 becomes 250.
		ScoreCounter.score = 240;
		drag(378, 46, 34, 46);
		// Still the game screen at 900 ms but the win screen at 1100, so the delay lies between
		// the two.
		GameLoop.update(900);
		assertTrue(Screen.current instanceof GameScreen);
		GameLoop.update(200);
		assertTrue(Screen.current instanceof WinScreen);
		assertEquals(250, CareerStore.getRecordScore(0));
		// A lower score leaves the record at 250, and reloading from disk keeps it, so the win was
		// saved.
		CareerStore.setRecordScore(0, 100);
		assertEquals(250, CareerStore.getRecordScore(0));
		CareerStore.load();
		assertEquals(250, CareerStore.getRecordScore(0));

		Screen.current.onPointer(new PointerEvent(1, 120, 200));
		assertTrue(Screen.current instanceof GameScreen);
		assertEquals(24, CardTable.stockPile.size());
		assertEquals(0, ScoreCounter.score);
	}

	@Test
	public void aDamagedCareerRecordFallsBackToAFreshStore() throws Exception {
		CareerStore.setRecordScore(0, 500);
		CareerStore.save();
		File record = new File(home.getRoot(), ".dormerix/UserCareer");
		// copyOf cuts the file to 100 bytes, padding with zeros if it is shorter.
		byte[] start = Arrays.copyOf(Files.readAllBytes(record.toPath()), 100);
		FileOutputStream out = new FileOutputStream(record);
		out.write(start);
		out.close();
		CareerStore.load();
		assertEquals(0, CareerStore.getRecordScore(0));
	}
}
