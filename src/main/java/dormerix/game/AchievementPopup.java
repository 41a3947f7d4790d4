/*
 * Shows one achievement notice at a time and queues any that arrive while one is on screen.
 * `show()` starts a popup at once if none is running; otherwise it appends the id to `pending`.
 * `render()` runs each frame and measures time from `startTime`. After 2000 ms it starts the next
 * queued id, or clears `startTime` when the queue is empty. `load()` must run before `render()`,
 * because it loads the popup image.
 */
package dormerix.game;

import dormerix.core.App;
import dormerix.core.TextRenderer;
import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;
import dormerix.gfx.Renderer;
import dormerix.system.TextTables;

import java.util.Vector;

public final class AchievementPopup {

	/**
	 * FIFO queue of PendingPopup entries; the oldest, at index 0, is shown first.
	 */
	private static Vector pending = new Vector();
	/**
	 * Zero means no popup is active; both `show` and `render` test for a value above zero.
	 */
	private static long startTime = 0L;
	private static float popupY;
	private static Image popupImage = null;
	private static String popupText = new String();

	public static void load() {
		startTime = 0L;
		popupImage = ImageLoader.loadUnscaled("/menu/achievement_popup.png");
		if (App.screenWidth > App.screenHeight)
			popupY = 130;
		else
			popupY = 680;
	}

	public static void render() {
		if (startTime > 0L) {
			long elapsed = App.currentTime() - startTime;
			// A popup lasts 2000 ms. The next queued one starts here and this frame returns
			// without drawing, so it appears from the next frame.
			if (elapsed > 2000L) {
				if (pending.size() > 0) {
					int nextId = ((PendingPopup) pending.elementAt(0)).achievementId;
					pending.removeElementAt(0);
					startPopup(nextId);
					return;
				}
				startTime = 0L;
				return;
			}
			// fade in, hold, fade out
			float visibility = 0F;
			if (elapsed <= 300L)
				visibility = elapsed / 300F;
			else if (elapsed <= 2500L)
				visibility = 1;
			else if (elapsed <= 2800L)
				visibility = 1F - (elapsed - 2500L) / 300F;
			else if (elapsed <= 3000L)
				visibility = 0;
			// Drawing happens only at full visibility, which within the 2000 ms window means from
			// 300 ms on. Landscape screens and portrait screens use different anchors and text
			// calls.
			if (visibility == 1) {
				if (App.screenWidth > App.screenHeight) {
					Renderer.drawImage(popupImage, App.screenWidth / 2, App.screenHeight, 33);
					TextRenderer.drawText(popupText, App.screenWidth / 2,
							App.screenHeight - popupImage.getHeight() / 2, 3, 0);
				} else {
					Renderer.drawImage(popupImage, 0, App.screenHeight / 2, 6);
					TextRenderer.drawTextDefaultFont(popupText, popupImage.getWidth() / 2,
							App.screenHeight / 2, 3);
				}
			}
		}
	}

	public static void show(int achievementId) {
		if (startTime > 0L) {
			PendingPopup pendingEntry = new PendingPopup();
			pendingEntry.achievementId = achievementId;
			pending.addElement(pendingEntry);
		} else
			startPopup(achievementId);
	}

	private static void startPopup(int achievementId) {
		startTime = App.currentTime();
		// Ids of 100 and above leave `popupText` unchanged, so the previous text shows again; id 7
		// looks up key `TID_ACHI_NAME_7`.
		if (achievementId < 100)
			popupText = App.localizer.get(TextTables.main, "TID_ACHI_NAME_" + achievementId);
	}


}
