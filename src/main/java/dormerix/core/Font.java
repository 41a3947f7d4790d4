package dormerix.core;

import java.awt.font.FontRenderContext;

// The one font of the game (id 0), over a Java2D font
public final class Font {

	final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 12);
	private static final FontRenderContext context = new FontRenderContext(null, false, false);

	public int getLineHeight() {
		return 16;
	}

	public int getLineGap() {
		return 2;
	}

	public int stringWidth(String text) {
		return (int) Math.ceil(awtFont.getStringBounds(text, context).getWidth());
	}
}
