/*
 * Checks that text wraps at a delimiter and at a pixel width, and that a scroll list's arrow
 * buttons follow its position as pointer, key and updates move it.
 */
package dormerix.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dormerix.core.App;
import dormerix.core.PointerEvent;
import dormerix.core.TextRenderer;

import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.Test;

public class ScrollListTest {

	@Test
	public void textWrapsAtTheDelimiterAndAtTheWidth() {
		// "+" forces a break; 80 is the widest a line may be, measured with font 0.
		Vector lines = TextRenderer.wrapText("You won!+the quick brown fox jumps over the lazy dog", "+", 80);
		assertEquals("You won!", lines.elementAt(0));
		StringBuffer joined = new StringBuffer();
		for (int i = 1; i < lines.size(); i++) {
			assertTrue(App.getFont(0).stringWidth((String) lines.elementAt(i)) <= 80);
			// Rejoining with single spaces gives back the text, so lines break only at spaces and
			// drop them.
			joined.append(i > 1 ? " " : "").append(lines.elementAt(i));
		}
		assertTrue(lines.size() > 2);
		assertEquals("the quick brown fox jumps over the lazy dog", joined.toString());
	}

	@Test
	public void longTextScrollsToItsEndWithTheArrowAndBackWithTheUpKey() {
		ScrollList list = new ScrollList(20, 40, 200, 100, true);
		list.setText("1+2+3+4+5+6+7+8+9+10");
		assertTrue(list.isScrollable());
		// Ids 100 and 101 are the list's up and down buttons.
		Button up = list.findButton(100);
		Button down = list.findButton(101);
		list.update(0.1F);
		assertTrue(down.pressed);
		assertFalse(up.pressed);
		// A press just below the list's area, which ends at y 140.
		list.onPointer(new PointerEvent(1, 120, 145));
		assertTrue(down.enabled);
		// Forty updates of 0.1 s, four seconds in all, reach the end; down then turns off and up
		// turns on.
		for (int i = 0; i < 40; i++)
			list.update(0.1F);
		assertFalse(down.pressed || down.enabled);
		assertTrue(up.pressed);
		list.onPointer(new PointerEvent(0, 120, 145));
		// The Up key, through App.keyEvent, scrolls back for another four seconds.
		App.keyEvent(KeyEvent.VK_UP, true);
		for (int i = 0; i < 40; i++)
			list.update(0.1F);
		App.keyEvent(KeyEvent.VK_UP, false);
		assertFalse(up.pressed);
		assertTrue(down.pressed);

		ScrollList shortList = new ScrollList(20, 40, 200, 100, true);
		shortList.setText("short");
		// One short line fits in the list, so there is nothing to scroll.
		assertFalse(shortList.isScrollable());
	}
}
