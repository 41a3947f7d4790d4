/*
 * Runs a card table laid out in a fixed 480 by 800 coordinate space, with all state held in static
 * fields. createPiles builds thirteen piles, and every draw, hit-test and tap loop walks them in
 * the same order. A shared DragHand holds the cards being carried. Cursor movement driven by frame
 * time and pointer events both find the pile under a point: they tap it when the hand is empty, or
 * otherwise drop the carried cards and test for a win. createPiles must run before any other
 * method, and loadImages before drawing.
 */
package dormerix.game;

import dormerix.core.App;
import dormerix.core.PointerEvent;
import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;

public final class CardTable {

	public static float animTime;

	static Deck stockPile;
	static Discard wastePile;
	static DragHand pointer;

	private static Image backgroundImage = null;
	private static Image emptyImage = null;
	private static Image shuffleImage = null;
	private static Image pointerImage = null;
	private static FanPile[] columns;
	private static RunPile[] foundations;
	/**
	 * Fixed order: index 0 is the stock, 1 the waste, 2 to 5 the foundations and 6 to 12 the
	 * columns; tap loops stop at the first match in this order.
	 */
	private static CardPile[] piles;
	/**
	 * Cursor velocity set by setCursorDx and setCursorDy, scaled by frame time in moveCursor and
	 * zeroed on each press.
	 */
	private static int cursorDx;
	private static int cursorDy;
	/**
	 * Seconds since the last score penalty.
	 */
	private static float penaltyTimer;

	public static void loadImages() {
		backgroundImage = ImageLoader.load("/gameplay/background_1.png");
		emptyImage = ImageLoader.load("/gameplay/empty.png");
		shuffleImage = ImageLoader.load("/gameplay/shuffle.png");
		pointerImage = ImageLoader.load("/gameplay/pointer.png");
	}

	public static void moveCursor(int delta) {
		if (GameLoop.timerActive)
			return;
		// Integer division truncates: dx 3 over a 16 ms frame moves 48 / 8 = 6 units, while dx 1
		// over a 5 ms frame moves 0.
		pointer.posX += (cursorDx * delta) / 8;
		pointer.posY += (cursorDy * delta) / 8;
		// Clamp to the same 480 by 800 layout used by createPiles and computeScale.
		if (pointer.posX < 0)
			pointer.posX = 0;
		else if (pointer.posX > 480)
			pointer.posX = 480;
		if (pointer.posY < 0)
			pointer.posY = 0;
		else if (pointer.posY > 800)
			pointer.posY = 800;
		animTime += delta / 1000F;
		penaltyTimer += delta / 1000F;
		// every 10 seconds the score drops by 2
		if (penaltyTimer > 10F) {
			penaltyTimer = 0F;
			ScoreCounter.score -= 2;
			if (ScoreCounter.score < 0)
				ScoreCounter.score = 0;
		}
	}

	public static void setCursorDx(int dx) {
		cursorDx = dx;
	}

	public static void setCursorDy(int dy) {
		cursorDy = dy;
	}

	public static void handleCursorPress() {
		if (GameLoop.timerActive)
			return;
		// Zeroing velocity means it must be set again after every press.
		cursorDy = 0;
		cursorDx = 0;
		int px = pointer.posX;
		int py = pointer.posY;
		// With an empty hand the press only taps the first pile under the cursor, passing its y
		// coordinate.
		if (pointer.isEmpty()) {
			for (int pileIndex = 0; pileIndex < 13; pileIndex++)
				if (piles[pileIndex].contains(px, py)) {
					piles[pileIndex].onTap(py);
					return;
				}
			return;
		}
		// Otherwise every pile under the cursor is offered the carried cards, and whatever stays
		// in the hand goes back to its source pile before the win check.
		for (int pileIndex = 0; pileIndex < 13; pileIndex++)
			if (piles[pileIndex].contains(px, py))
				pointer.moveTo(piles[pileIndex]);
		dropDragged();
		if (isGameWon()) {
			GameLoop.activateTimer();
			return;
		}
		// Column tops are revealed only when the game is not yet won.
		for (int colIndex = 0; colIndex < 7; colIndex++)
			columns[colIndex].revealTop();
	}

	// returns every card still held back to the pile it came from
	public static void dropDragged() {
		// Relies on the hand's source pile being set while it holds cards.
		while (!pointer.isEmpty()) {
			Card droppedCard = pointer.removeFirst();
			pointer.source.push(droppedCard);
		}
	}

	public static void createPiles() {
		piles = new CardPile[13];
		foundations = new RunPile[4];
		columns = new FanPile[7];
		pointer = new DragHand();
		// Stock and waste sit at the top right; foundations start at x 33 and step by 69, giving
		// 33, 102, 171 and 240.
		piles[0] = stockPile = new Deck(447, 46);
		piles[1] = wastePile = new Discard(378, 46);
		for (int foundIndex = 0; foundIndex < 4; foundIndex++) {
			foundations[foundIndex] = new RunPile(33 + foundIndex * 69, 46);
			piles[foundIndex + 2] = foundations[foundIndex];
		}
		for (int colIndex = 0; colIndex < 7; colIndex++) {
			// Columns use the same 69 step along y 146, from x 33 to 447, and receive 1 to 7 as
			// their third argument.
			columns[colIndex] = new FanPile(33 + colIndex * 69, 146, colIndex + 1);
			piles[colIndex + 6] = columns[colIndex];
		}
		// Reset velocity and timers so a new deal starts with no leftover movement or penalty.
		cursorDy = 0;
		cursorDx = 0;
		penaltyTimer = 0F;
		animTime = 0F;
	}

	public static void drawBackground() {
		DrawHelper.drawFullscreen(backgroundImage);
	}

	public static void drawCards() {
		DrawHelper.drawFullscreen(backgroundImage);
		for (int pileIndex = 0; pileIndex < 13; pileIndex++)
			piles[pileIndex].render();
		// The pointer sprite marks the cursor only on non-touch devices with an empty hand;
		// otherwise the hand renders itself.
		if (!App.hasTouch && pointer.isEmpty()) {
			DrawHelper.drawSprite(pointerImage, pointer.posX, pointer.posY,
					36F, 36F);
		} else
			pointer.render();
	}

	public static void drawEmptySlot(float screenX, float screenY) {
		DrawHelper.drawSprite(emptyImage, screenX, screenY,
				64F, 90F);
	}

	public static void drawShuffleSlot(float screenX, float screenY) {
		DrawHelper.drawSprite(shuffleImage, screenX, screenY,
				64F, 90F);
	}

	public static void onPointer(PointerEvent event) {
		if (GameLoop.timerActive)
			return;
		// Screen to layout coordinates: with origin x 360 and scale 1, a touch at x 400 maps to
		// 40.
		int pointerX = (int) ((event.x - DrawHelper.originX) / GameLoop.scale);
		int pointerY = (int) ((event.y - DrawHelper.originY) / GameLoop.scale);
		// Type 1 records where the gesture began and, if nothing is carried, taps the pile under
		// it.
		if (event.type == 1) {
			pointer.setOrigin(pointerX, pointerY);
			if (!pointer.isEmpty())
				return;
			for (int pileIndex = 0; pileIndex < 13; pileIndex++)
				if (piles[pileIndex].contains(pointerX, pointerY)) {
					piles[pileIndex].onTap(pointerY);
					return;
				}
			return;
		}
		// Type 0 drops the carried cards with the same steps as handleCursorPress; other types are
		// ignored.
		if (event.type == 0) {
			for (int pileIndex = 0; pileIndex < 13; pileIndex++)
				if (piles[pileIndex].contains(pointerX, pointerY))
					pointer.moveTo(piles[pileIndex]);
			dropDragged();
			if (isGameWon()) {
				GameLoop.activateTimer();
				return;
			}
			for (int colIndex = 0; colIndex < 7; colIndex++)
				columns[colIndex].revealTop();
			return;
		}
	}

	/**
	 * The check covers the hand, the stock, the waste and the seven columns.
	 */
	private static boolean isGameWon() {
		if (!pointer.isEmpty())
			return false;
		if (!stockPile.isEmpty())
			return false;
		if (!wastePile.isEmpty())
			return false;
		for (int colIndex = 0; colIndex < 7; colIndex++)
			if (!columns[colIndex].isEmpty())
				return false;
		return true;
	}
}
