/*
 * Shares one pseudo-random generator across the program; seeding it makes the following draws
 * repeat exactly.
 */
package dormerix.core;

import java.util.Random;

public final class RandomUtil {

	private static Random random = new Random();

	/**
	 * Replaces the generator, so any seed set before is lost.
	 */
	public static void init() {
		random = new Random();
	}

	public static void setSeed(int seed) {
		random.setSeed(seed);
	}

	public static int nextInt(int n) {
		return random.nextInt(n);
	}

	public static int next() {
		return random.nextInt();
	}
}
