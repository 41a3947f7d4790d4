/*
 * Passes frames, pointer input and pause state on to the running engine and turns arrow keys into
 * cursor speeds on the card table. A press sets one axis's speed and the release sets it to zero,
 * so the cursor moves only while the key is held. Enter and Space also pick up or drop at the
 * cursor.
 */
package dormerix.screens;

import dormerix.core.App;
import dormerix.core.PointerEvent;
import dormerix.game.AchievementPopup;
import dormerix.game.CardTable;
import dormerix.game.GameLoop;
import dormerix.menu.Screen;

import java.awt.event.KeyEvent;

// The play screen: runs the engine, the arrow keys steer the cursor, Enter or Space picks up and drops
public final class GameScreen extends Screen {

	private static final int CURSOR_SPEED = 2;

	public void update(float elapsed) {
		// Seconds to whole milliseconds, truncated: 0.0167 s gives 16.
		App.engine.update((long) (elapsed * 1000F));
	}

	public void draw() {
		App.engine.draw();
		// Drawn after the engine so the popup sits on top of the table.
		AchievementPopup.render();
	}

	public void onPointer(PointerEvent event) {
		App.engine.handleTouch(event);
	}

	public void keyPressed(int keyCode) {
		// Keys other than the arrows pass through steer with no effect.
		steer(keyCode, CURSOR_SPEED);
		if (keyCode == KeyEvent.VK_ENTER || keyCode == KeyEvent.VK_SPACE)
			CardTable.handleCursorPress();
	}

	public void keyReleased(int keyCode) {
		steer(keyCode, 0);
	}

	private static void steer(int keyCode, int speed) {
		if (keyCode == KeyEvent.VK_LEFT)
			CardTable.setCursorDx(-speed);
		else if (keyCode == KeyEvent.VK_RIGHT)
			CardTable.setCursorDx(speed);
		else if (keyCode == KeyEvent.VK_UP)
			CardTable.setCursorDy(-speed);
		else if (keyCode == KeyEvent.VK_DOWN)
			CardTable.setCursorDy(speed);
	}

	public void onPause() {
		GameLoop.paused = true;
	}

	public void onResume() {
		GameLoop.paused = false;
	}
}
