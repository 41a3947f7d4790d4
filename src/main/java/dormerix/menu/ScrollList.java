/*
 * A text area inside a Screen that wraps text into lines and, when they overflow its height,
 * scrolls them. Scrolling is driven by up and down buttons with ids 100 and 101, by keys, or by
 * Controls requests. `scrollOffset` stays between `maxOffset` and 0, and `draw` adds it to each
 * line's y. `setText` fills the lines and decides whether scrolling is needed. Buttons exist only
 * if the list was scrollable when constructed, so every button lookup is checked for null.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.core.Controls;
import dormerix.core.TextRenderer;
import dormerix.gfx.Renderer;
import dormerix.system.Images;

import java.util.Vector;

public class ScrollList extends Screen {

	/**
	 * Offset change per unit of `elapsed`; an `elapsed` of 0.5 moves 30 pixels.
	 */
	private static final int SCROLL_SPEED = 60;

	private Vector lines = new Vector();
	private int contentHeight = 0;
	private float scrollOffset = 0.0F;
	private boolean scrollable = false;
	private int fontId = 0;
	private boolean lockPosition = false;
	/**
	 * Bit 4 anchors lines at the left edge, bit 8 at the right edge; otherwise lines are centred.
	 */
	private int alignment = 17;

	/**
	 * The ids are registered before the buttons are added. Both buttons are centred horizontally:
	 * the up arrow sits just above the list (y minus the arrow width), and the down arrow starts
	 * at `y + height`. This needs bounds already set by `saveBounds`.
	 */
	private void addScrollButtons() {
		registerId(100);
		registerId(101);
		ScrollButton topScroll = new ScrollButton((App.screenWidth / 2) - (Images.arrowUp.getWidth() / 2),
				y - Images.arrowUp.getWidth(), Images.arrowUp, Images.arrowUpActive, 100);
		topScroll.setOwner(this);
		// The sign gives direction, +1 for up and -1 for down; buttons start unpressed.
		topScroll.setDirection(1.0F);
		addChild(topScroll);
		topScroll.setPressed(false);
		ScrollButton bottomScroll = new ScrollButton((App.screenWidth / 2) - (Images.arrowUp.getWidth() / 2),
				y + height, Images.arrowDown, Images.arrowDownActive, 101);
		bottomScroll.setOwner(this);
		bottomScroll.setDirection(-1.0F);
		addChild(bottomScroll);
		bottomScroll.setPressed(false);
	}

	public ScrollList(int startX, int startY, int sizeX, int sizeY, boolean isScrollable, int usedFontId,
			boolean fixedPos, Screen usedOwner) {
		scrollable = isScrollable;
		// Input is enabled only when the list starts out scrollable.
		setEnabled(scrollable);
		fontId = usedFontId;
		// Must be set before `saveBounds`: when true, x, y, width and height are not copied from
		// the origin values.
		lockPosition = fixedPos;
		originX = startX;
		originY = startY;
		originWidth = sizeX;
		originHeight = sizeY;
		saveBounds();
		if (scrollable)
			addScrollButtons();
		owner = usedOwner;
	}

	public ScrollList(int startX, int startY, int sizeX, int sizeY, boolean isScrollable) {
		scrollable = isScrollable;
		setEnabled(scrollable);
		originX = startX;
		originY = startY;
		originWidth = sizeX;
		originHeight = sizeY;
		saveBounds();
		if (scrollable)
			addScrollButtons();
	}

	public ScrollList(int startX, int startY, int sizeX, int sizeY, boolean isScrollable, Screen usedOwner) {
		scrollable = isScrollable;
		owner = usedOwner;
		setEnabled(scrollable);
		originX = startX;
		originY = startY;
		originWidth = sizeX;
		originHeight = sizeY;
		saveBounds();
		if (scrollable)
			addScrollButtons();
	}

	/**
	 * Copies origin values into the live bounds unless the position is locked; the other
	 * constructors leave `lockPosition` false, so they always copy.
	 */
	private void saveBounds() {
		if (!lockPosition) {
			x = originX;
			y = originY;
			width = originWidth;
			height = originHeight;
		}
	}

	public final void update(float elapsed) {
		super.update(elapsed);
		if (scrollable) {
			Button topScroll = findButton(100);
			// Marks the up button pressed whenever there is room to scroll up, so the check below
			// scrolls while that button is visible and enabled.
			if (topScroll != null && !topScroll.pressed && scrollOffset < 0.0F)
				topScroll.setPressed(true);
			if ((topScroll != null && topScroll.visible && topScroll.pressed && topScroll.enabled)
					|| App.isUpKeyDown() || Controls.isScrollUpRequested()) {
				// Moves toward 0 and clamps there. At 0 the button is released, which stops
				// further scrolling up.
				if (scrollOffset < 0.0F) {
					scrollOffset += SCROLL_SPEED * elapsed;
					if (scrollOffset > 0.0F)
						scrollOffset = 0.0F;
				} else if (topScroll != null) {
					topScroll.setPressed(false);
					topScroll.setHeld(false);
				}
			}
			// lowest offset at which the last line is still shown
			int maxOffset = -App.getFont(fontId).getLineHeight()
					* (lines.size() - height / App.getFont(fontId).getLineHeight());
			Button bottomScroll = findButton(101);
			if (bottomScroll != null && !bottomScroll.pressed && scrollOffset > maxOffset)
				bottomScroll.setPressed(true);
			if ((bottomScroll != null && bottomScroll.visible && bottomScroll.pressed && bottomScroll.enabled)
					|| App.isDownKeyDown() || Controls.isScrollDownRequested()) {
				// Scrolls toward `maxOffset` and clamps; once there, the down button is released.
				if (scrollOffset > maxOffset) {
					scrollOffset -= SCROLL_SPEED * elapsed;
					if (scrollOffset < maxOffset) {
						scrollOffset = maxOffset;
						return;
					}
				} else if (bottomScroll != null) {
					bottomScroll.setPressed(false);
					bottomScroll.setHeld(false);
				}
			}
		}
	}

	public final void setTextItems(String textData, String itemDelimiter) {
		// Wraps the text to the current width; `itemDelimiter` separates the items.
		lines = TextRenderer.wrapText(textData, itemDelimiter, width);
		// The last line's gap is not counted. For example, 6 lines of height 20 with gap 4 give
		// 116; against a height of 100 that makes the list scrollable, and the height is then
		// recomputed as 120.
		contentHeight = lines.size() * App.getFont(fontId).getLineHeight() - App.getFont(fontId).getLineGap();
		// `hasOverflow` and `scrollable` always share this value, so later text can switch
		// scrolling on or off.
		hasOverflow = scrollable = contentHeight > height;
		if (scrollable) {
			lines = TextRenderer.wrapText(textData, itemDelimiter, width);
			contentHeight = lines.size() * App.getFont(fontId).getLineHeight();
		}
	}

	public final void setText(String textData) {
		// Items are separated by "+", and the view returns to the top.
		setTextItems(textData, "+");
		scrollOffset = 0.0F;
	}

	public void onEnter() {
	}

	public final void draw() {
		int fontHeight = App.getFont(fontId).getLineHeight();
		int verticalOffset = 0;
		if (!scrollable)
			verticalOffset = (height - fontHeight * (lines.size())) / 2;
		// Clips drawing to the list's bounds; the clip is reset to the full screen after the loop.
		Renderer.setClip(x, y, width, height);
		int drawX = x + width / 2;
		if ((alignment & 4) > 0)
			drawX = x;
		else if ((alignment & 8) > 0)
			drawX = x + width;
		for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
			int drawY = y + lineIndex * fontHeight + (int) scrollOffset + verticalOffset;
			// Lines whose top lies off-screen are skipped; the clip trims lines that fall partly
			// outside the list.
			if (drawY >= 0 && drawY <= App.screenHeight)
				TextRenderer.drawText((String) lines.elementAt(lineIndex), drawX, drawY, alignment, fontId);
		}
		Renderer.setClip(0, 0, App.screenWidth, App.screenHeight);
	}

	public boolean checkPrimary() {
		Button primaryButton = findButton(PRIMARY_ID);
		// True only when a primary button exists and an owner is set; it also marks the input as
		// consumed.
		if (primaryButton != null && owner != null) {
			consumed = true;
			return true;
		} else
			return false;
	}

	public boolean checkSecondary() {
		Button secondaryButton = findButton(SECONDARY_ID);
		if (secondaryButton != null && owner != null) {
			consumed = true;
			return true;
		} else
			return false;
	}

	public final boolean isSecondary() {
		return checkSecondary();
	}

	/**
	 * Only marks the down button as held, and `update` does the actual movement. It returns true
	 * whenever the list is scrollable, even without the button.
	 */
	public final boolean scrollDown() {
		if (scrollable) {
			Button bottomScroll = findButton(101);
			if (bottomScroll != null)
				bottomScroll.setHeld(true);
			return true;
		} else
			return false;
	}

	public final boolean isScrollable() {
		return scrollable;
	}

	/**
	 * The upward mirror of `scrollDown`, using button 100.
	 */
	public final boolean scrollUp() {
		if (scrollable) {
			Button topScroll = findButton(100);
			if (topScroll != null)
				topScroll.setHeld(true);
			return true;
		} else
			return false;
	}

	public final boolean hasScrollableContent() {
		return scrollable;
	}

	public final void onPause() {
	}

	public final void onResume() {
	}

	public final void destroy() {
		super.destroy();
	}
}
