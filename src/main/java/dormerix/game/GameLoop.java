/*
 * Drives the game one frame at a time. initialize loads images, resets score and state and builds
 * the table. update advances the cursor and, once a win has armed the timer, counts down before
 * switching to the win screen. computeScale fits the window to the 480 by 800 layout and publishes
 * the offsets that CardTable uses to convert pointer coordinates. timerActive is shared with
 * CardTable, which ignores input while it is set.
 */
package dormerix.game;

import dormerix.core.App;
import dormerix.core.Logger;
import dormerix.gfx.Image;
import dormerix.gfx.Renderer;
import dormerix.menu.Screen;
import dormerix.screens.WinScreen;

public final class GameLoop {

	public static int scaleX = 1;
	public static int scaleY = 1;
	public static Level level = null;

	/**
	 * Horizontal margin that centres the layout; the vertical offset stays 0, so the layout is
	 * top-aligned.
	 */
	private static float offsetX = 0F;
	private static float offsetY = 0F;

	/**
	 * Screen pixels per layout unit, set by computeScale.
	 */
	public static float scale = 1F;
	public static boolean paused = false;
	private static int lastDelta = 0;
	private static int totalTime = 0;
	private static int frameCount = 0;
	public static float frameProgress;
	public static float frameAccum;
	public static boolean running = false;
	public static boolean timerActive = false;
	private static int countdown = 0;
	private static int nextState = 0;
	private static Image overlayImage = null;
	private static float overlayAlpha = 0F;

	public static void computeScale() {
		float widthScale = App.screenWidth / 480F;
		float heightScale = App.screenHeight / 800F;

		// The smaller ratio keeps the whole layout visible: a 1200 by 800 window gives 2.5 and
		// 1.0, so scale 1 and offsetX (1200 - 480) / 2 = 360.
		if (widthScale < heightScale)
			scale = widthScale;
		else {
			scale = heightScale;
		}
		offsetX = (App.screenWidth - scale * 480F) / 2F;
		offsetY = 0F;
		DrawHelper.originX = offsetX;
		DrawHelper.originY = offsetY;
	}

	public static void initialize() {
		Logger.log(16, "Load2 Start");
		// Images load and the score resets before createPiles, which builds the piles that every
		// draw and input method reads.
		Card.loadImages();
		CardTable.loadImages();
		level.rebuild(512);
		totalTime = 0;
		running = true;
		paused = false;
		frameCount = 0;
		App.advanceLoading();
		ScoreCounter.reset();
		timerActive = false;
		countdown = 0;
		nextState = 0;
		CardTable.createPiles();
		App.advanceLoading();
		App.finishLoading();
	}

	public static void update(int delta) {
		if (!running)
			return;
		if (paused)
			return;
		lastDelta = delta;
		totalTime += lastDelta;
		++frameCount;
		frameProgress = 0F;
		frameAccum = 0F;
		CardTable.moveCursor(delta);
		// The countdown runs only after activateTimer; with delta 16, the 1000 ms countdown ends
		// on the 63rd update.
		if (!running || !timerActive || countdown <= 0)
			return;
		countdown -= delta;
		if (countdown > 0)
			return;
		countdown = 0;
		// When nextState is 1, set by activateTimer, the current and pending screens are cleared
		// before the win screen is shown.
		if (nextState > 0) {
			Screen.setCurrent(null);
			Screen.setPending(null);
			Screen.setCurrent(new WinScreen());
		}
	}

	public static void clearScreen() {
		if (!running)
			return;
		Renderer.fillScreen(8947967);
	}

	public static void drawFrame() {
		CardTable.drawBackground();
		CardTable.drawCards();
	}

	public static void activateTimer() {
		// The guard keeps a repeated win from restarting the countdown; timerActive is never
		// cleared here, so CardTable goes on ignoring input.
		if (!timerActive) {
			timerActive = true;
			countdown = 1000;
			nextState = 1;
		}
	}
}
