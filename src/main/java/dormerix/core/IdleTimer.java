package dormerix.core;

// Keeps the time of the last input
public final class IdleTimer {

	public static long lastInput = 0L;

	public static void start() {
		lastInput = App.currentTime();
	}

	public static void reset() {
		lastInput = App.currentTime();
	}
}
