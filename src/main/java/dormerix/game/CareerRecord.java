/*
 * Per-mode career entry: best score, best time starting at 3600000, three counters.
 */
package dormerix.game;

public final class CareerRecord {

	public int score;
	public int bestTime;
	public int[] stats;

	public CareerRecord() {
		score = 0;
		bestTime = 3600000;
		stats = new int[3];
		stats[0] = 0;
		stats[1] = 0;
		stats[2] = 0;
	}
}
