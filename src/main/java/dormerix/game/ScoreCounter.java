/*
 * Holds one global score, which `reset()` sets back to zero.
 */
package dormerix.game;

public final class ScoreCounter {

	public static int score;

	static {
		int[] milestones = {
			1000, 2000, 3000
		};
	}

	public static void reset() {
		score = 0;
	}
}
