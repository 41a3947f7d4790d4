/*
 * Holds the player's career data in static fields and persists it under the storage name
 * "UserCareer". `load()` first resets to defaults, then reads every field in a fixed order.
 * `save()` writes the same order, so the two methods must change together or old saves will
 * misread. An empty store leaves the defaults in place, and any exception while reading resets
 * everything. Per-mode records, indexed 0 to 44, only ever rise through `setRecordScore`.
 */
package dormerix.game;

import dormerix.system.Storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CareerStore {

	/**
	 * `reset()` does not touch this array, so it keeps whatever the last `load` read, even when
	 * that load later resets.
	 */
	private static boolean[] achievementsUnlocked = {
		false, false, false, false, false, false, false, false, false
	};

	/**
	 * One record per mode id. `reset()` replaces every element with a fresh CareerRecord.
	 */
	private static CareerRecord[] records = new CareerRecord[45];

	private static String playerName;
	private static String playerTitle;
	private static int wins;
	private static int losses;
	private static int streak;
	private static int[] highScores = new int[3];
	/**
	 * After `reset()` each slot holds -1, marking it as empty.
	 */
	private static int[] recentResults = new int[10];

	private static boolean[] seenFlags = new boolean[9];

	private static boolean tutorialDone;

	static {
		int[] scoreThresholds = {
			2, 2, 3, 3, 4, 4, 5, 6, 7
		};
		int[][] titleTable = {
			{
				0, 2, 3, 5, 8
			}, {
				0, 2, 3, 5, 8
			}, {
				0, 2, 3, 5, 8
			}, {
				0, 2, 3, 5, 8
			},
			{
				0, 2, 3, 5, 8
			}, {
				0, 2, 3, 5, 8
			}, {
				0, 2, 3, 5, 8
			}, {
				0, 2, 3, 5, 8
			},
			{
				0, 2, 3, 5, 8
			}, {
				0, 2, 3, 5, 8
			}
		};
		int[][] achievementMilestones = {
			{
				5, 7, 9, 11, 13
			}, {
				5, 7, 9, 11, 13
			}, {
				8, 10, 12, 14, 16
			}, {
				5, 7, 9, 11, 13
			},
			{
				8, 10, 12, 14, 16
			}, {
				5, 7, 9, 11, 13
			}, {
				5, 7, 9, 11, 13
			}, {
				5, 7, 9, 11, 13
			},
			{
				5, 7, 9, 11, 13
			}, {
				5, 7, 9, 11, 13
			}
		};
	}

	public static void reset() {
		wins = 0;
		losses = 0;
		streak = 0;
		highScores[0] = highScores[1] = highScores[2] = 0;
		for (int i = 0; i < 10; i++)
			recentResults[i] = -1;
		playerName = "";
		playerTitle = "";
		// Recreates the array if it was ever cleared, so the loop below can always fill 45
		// entries.
		if (records == null)
			records = new CareerRecord[45];
		for (int i = 0; i < 45; i++)
			records[i] = new CareerRecord();
		for (int i = 0; i < 9; i++)
			seenFlags[i] = false;
		tutorialDone = false;
	}

	public static int getRecordScore(int modeId) {
		// Out-of-range ids return 0 rather than throwing.
		if (modeId < 0 || modeId >= 45)
			return 0;
		return records[modeId].score;
	}

	public static void setRecordScore(int modeId, int score) {
		if (modeId < 0 || modeId >= 45)
			return;
		// Keeps only improvements: with 500 stored, a score of 300 is ignored and 650 replaces it.
		if (score > records[modeId].score)
			records[modeId].score = score;
	}

	public static void load() {
		// Reset comes first so a missing store, an empty stream or a failed read all end with
		// defaults.
		reset();
		Storage storage = Storage.openRead("UserCareer");
		if (storage == null)
			return;
		try {
			DataInputStream input = storage.getInputStream();
			// An empty store skips reading but still closes the storage.
			if (input != null && input.available() > 0) {
				wins = input.readInt();
				losses = input.readInt();
				streak = input.readInt();
				for (int i = 0; i < 3; i++)
					highScores[i] = input.readInt();
				for (int i = 0; i < 10; i++)
					recentResults[i] = input.readInt();
				for (int i = 0; i < 45; i++) {
					records[i].score = input.readInt();
					records[i].bestTime = input.readInt();
					records[i].stats[0] = input.readInt();
					records[i].stats[1] = input.readInt();
					records[i].stats[2] = input.readInt();
				}
				playerName = input.readUTF();
				playerTitle = input.readUTF();
				for (int i = 0; i < 9; i++)
					seenFlags[i] = input.readBoolean();
				for (int i = 0; i < 9; i++)
					achievementsUnlocked[i] = input.readBoolean();
				tutorialDone = input.readBoolean();
			}
			storage.close();
		} catch (Exception ex) {
			// Covers any failure, including running out of data partway; fields read before the
			// failure are overwritten by defaults.
			reset();
		}
	}

	public static void save() {
		// Skips saving until `reset` or `load` has filled the records, which avoids a null
		// dereference in the loop.
		if (records == null || records[0] == null)
			return;
		Storage storage = Storage.openWrite("UserCareer");
		if (storage == null)
			return;
		try {
			DataOutputStream output = storage.getOutputStream();
			output.writeInt(wins);
			output.writeInt(losses);
			output.writeInt(streak);
			for (int i = 0; i < 3; i++)
				output.writeInt(highScores[i]);
			for (int i = 0; i < 10; i++)
				output.writeInt(recentResults[i]);
			// Each record takes five ints, in the same order `load` reads them.
			for (int i = 0; i < 45; i++) {
				output.writeInt(records[i].score);
				output.writeInt(records[i].bestTime);
				output.writeInt(records[i].stats[0]);
				output.writeInt(records[i].stats[1]);
				output.writeInt(records[i].stats[2]);
			}
			output.writeUTF(playerName);
			output.writeUTF(playerTitle);
			for (int i = 0; i < 9; i++)
				output.writeBoolean(seenFlags[i]);
			for (int i = 0; i < 9; i++)
				output.writeBoolean(achievementsUnlocked[i]);
			output.writeBoolean(tutorialDone);
			storage.close();
		} catch (IOException ex) {
			// Write errors are dropped silently; the caller gets no signal.
			return;
		}
	}

}
