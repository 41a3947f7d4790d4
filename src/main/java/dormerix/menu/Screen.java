package dormerix.menu;

import dormerix.core.PointerEvent;

import java.util.Vector;

// A screen of the program: the frame updates and draws the current one and hands it the input
public class Screen {

	public static final int PRIMARY_ID = 1;
	public static final int SECONDARY_ID = 2;

	public static Screen current = null;
	private static Screen pending = null;

	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected int originX;
	protected int originY;
	protected int originWidth;
	protected int originHeight;
	protected Screen owner = null;
	public boolean hasOverflow = false;
	public boolean consumed = false;
	private boolean enabled = true;
	private Vector ids = new Vector();
	private Vector buttons = new Vector();

	// Destroys the current screen and enters the given one
	public static void setCurrent(Screen screen) {
		if (current != null)
			current.destroy();
		current = screen;
		if (screen != null)
			screen.onEnter();
	}

	// The screen becomes current at the next frame; null cancels
	public static void setPending(Screen screen) {
		pending = screen;
	}

	public static void applyPending() {
		if (pending == null)
			return;
		Screen screen = pending;
		pending = null;
		setCurrent(screen);
	}

	public void registerId(int id) {
		ids.addElement(Integer.valueOf(id));
	}

	public void addChild(Button button) {
		buttons.addElement(button);
	}

	public Button findButton(int id) {
		for (int i = 0; i < buttons.size(); i++)
			if (((Button) buttons.elementAt(i)).id == id)
				return (Button) buttons.elementAt(i);
		return null;
	}

	public void setEnabled(boolean isEnabled) {
		enabled = isEnabled;
	}

	public void update(float elapsed) {
	}

	public void draw() {
	}

	public void drawButtons() {
		for (int i = 0; i < buttons.size(); i++)
			((Button) buttons.elementAt(i)).draw();
	}

	public void destroy() {
		buttons.removeAllElements();
		ids.removeAllElements();
	}

	public void onEnter() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public boolean checkPrimary() {
		return false;
	}

	public boolean checkSecondary() {
		return false;
	}

	// A press inside a visible button holds it, the release lets go
	public void onPointer(PointerEvent event) {
		if (!enabled)
			return;
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.elementAt(i);
			if (event.type == 1 && button.visible && button.contains(event.x, event.y))
				button.setHeld(true);
			else if (event.type == 0)
				button.setHeld(false);
		}
	}

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
	}
}
