/*
 * Shown after a won game. Its constructor stores the score as record 0, saves the career and
 * builds the text from TID_WIN with the score and the record. A press anywhere, Enter or Space
 * resets the engine and deals a new game.
 */
package dormerix.screens;

import dormerix.core.App;
import dormerix.core.PointerEvent;
import dormerix.game.CareerStore;
import dormerix.game.ScoreCounter;
import dormerix.menu.ScrollList;
import dormerix.system.TextTables;

import java.awt.event.KeyEvent;
import java.text.MessageFormat;

// Shown when a game is won: records and saves the score, a press deals a new game
public final class WinScreen extends ScrollList {

	public WinScreen() {
		// The text box leaves 20 pixels on both sides: with a screen 240 wide it is 200 wide.
		super(20, 100, App.screenWidth - 40, 200, false);
		// The record is set and saved before the text is built, so the second value shown is what
		// getRecordScore returns after this game.
		CareerStore.setRecordScore(0, ScoreCounter.score);
		CareerStore.save();
		setText(MessageFormat.format(App.localizer.get(TextTables.main, "TID_WIN"),
				new Object[] { String.valueOf(ScoreCounter.score), String.valueOf(CareerStore.getRecordScore(0)) }));
	}

	public void onPointer(PointerEvent event) {
		if (event.type == 1)
			newGame();
	}

	public void keyPressed(int keyCode) {
		if (keyCode == KeyEvent.VK_ENTER || keyCode == KeyEvent.VK_SPACE)
			newGame();
	}

	private static void newGame() {
		App.engine.reset();
		App.deal();
	}
}
