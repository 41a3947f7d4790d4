/*
 * Draws white text in the game font and breaks text into lines that fit a width.
 */
package dormerix.core;

import dormerix.gfx.Renderer;

import java.util.Vector;

public final class TextRenderer {

	public static void drawText(String text, int x, int y, int anchor, int fontId) {
		Font font = App.getFont(fontId);
		// The anchor turns the given point into the text box's top left corner; the baseline then
		// sits one font ascent below that top.
		int left = Renderer.anchorX(x, font.stringWidth(text), anchor);
		int top = Renderer.anchorY(y, font.getLineHeight(), anchor);
		Renderer.graphics.setFont(font.awtFont);
		Renderer.graphics.setColor(java.awt.Color.white);
		Renderer.graphics.drawString(text, left, top + Renderer.graphics.getFontMetrics().getAscent());
	}

	public static void drawTextDefaultFont(String text, int x, int y, int anchor) {
		drawText(text, x, y, anchor, 0);
	}

	// Splits the text at the delimiter, then each item by words into lines that fit the width
	public static Vector wrapText(String text, String delimiter, int width) {
		Font font = App.getFont(0);
		Vector lines = new Vector();
		int start = 0;
		// Using <= makes text ending with the delimiter give a final empty line, and empty text
		// one empty line. Example with "a|b" and "|": "a" is added and start becomes 2, then "b"
		// is added and start becomes 4, which ends the loop.
		while (start <= text.length()) {
			int end = text.indexOf(delimiter, start);
			if (end < 0)
				end = text.length();
			StringBuffer line = new StringBuffer();
			String[] words = text.substring(start, end).split(" ");
			for (int i = 0; i < words.length; i++) {
				// A line is broken only when it already holds a word, so a single word wider than
				// the width still gets a line of its own.
				if (line.length() > 0 && font.stringWidth(line + " " + words[i]) > width) {
					lines.addElement(line.toString());
					line.setLength(0);
				}
				if (line.length() > 0)
					line.append(' ');
				line.append(words[i]);
			}
			lines.addElement(line.toString());
			start = end + delimiter.length();
		}
		return lines;
	}
}
