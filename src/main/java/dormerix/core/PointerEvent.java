package dormerix.core;

// A mouse event in screen pixels: type 1 press, 0 release, 2 drag
public final class PointerEvent {

	public int type;
	public int x;
	public int y;

	public PointerEvent(int eventType, int eventX, int eventY) {
		type = eventType;
		x = eventX;
		y = eventY;
	}
}
