package dormerix.core;

// The mouse wheel: a turn asks for scrolling that way for a short while
public final class Controls {

	private static final long HOLD_TIME = 250L;
	private static long scrollUpTime = -HOLD_TIME;
	private static long scrollDownTime = -HOLD_TIME;

	public static void wheel(int rotation) {
		if (rotation < 0)
			scrollUpTime = App.currentTime();
		else if (rotation > 0)
			scrollDownTime = App.currentTime();
	}

	public static boolean isScrollUpRequested() {
		return App.currentTime() - scrollUpTime < HOLD_TIME;
	}

	public static boolean isScrollDownRequested() {
		return App.currentTime() - scrollDownTime < HOLD_TIME;
	}
}
