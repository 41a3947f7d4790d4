/*
 * Builds a level file byte by byte and checks that Level.load reads exactly its records and that
 * rebuild sorts the pieces into grid cells. A second test checks that a missing level file fails
 * both the load step and App.start.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dormerix.core.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

public class LevelTest {

	/**
	 * A string is an int length, then one byte per char; writeBytes keeps only the low byte, so
	 * only ASCII text round-trips.
	 */
	private static void text(DataOutputStream out, String s) throws Exception {
		out.writeInt(s.length());
		out.writeBytes(s);
	}

	@Test
	public void levelLoadsObjectsAndPiecesAndSortsThePiecesIntoCells() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);
		text(out, "star.png");
		text(out, "");
		out.writeInt(1);
		out.writeInt(2);
		out.writeByte(1);
		for (int i = 0; i < 6; i++)
			out.writeInt(i == 0 ? 2 : 0);
		out.writeFloat(1F);
		for (int i = 0; i < 3; i++)
			out.writeInt(0);
		for (int i = 0; i < 5; i++)
			out.writeFloat(i);
		out.writeInt(1);
		out.writeInt(2);
		// The pieces are written in descending position so the test can see rebuild reorder them.
		int[] values = { 600, 100 };
		for (int i = 0; i < 2; i++) {
			out.writeByte(0);
			out.writeInt(values[i]);
			out.writeInt(0);
			text(out, "first");
			text(out, "second");
		}
		for (int i = 1; i < 10; i++)
			out.writeInt(0);
		out.writeInt(1);
		text(out, "key");
		text(out, "value");
		// A marker after the level: reading it back proves load consumed exactly the bytes
		// written.
		out.writeInt(12345);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));

		Level level = new Level();
		assertEquals(1, level.load(in));
		assertEquals(12345, in.readInt());
		// The result fits cells 512 units wide: 100 falls in the first cell and 600 in the second,
		// giving two cells.
		level.rebuild(512);
		Field layers = Level.class.getDeclaredField("layers");
		layers.setAccessible(true);
		Field cells = Grid.class.getDeclaredField("cells");
		cells.setAccessible(true);
		PieceList[] sorted = (PieceList[]) cells.get(((Grid[]) layers.get(level))[0]);
		assertEquals(2, sorted.length);
		assertEquals(100, sorted[0].get(0).position);
		assertEquals(600, sorted[1].get(0).position);
	}

	@Test
	public void aMissingLevelEndsTheStart() {
		// A load step for a missing file returns 0.
		assertEquals(0, new GameEngine().loadStep("/gameplay/missing.bin"));
		App.level = "/gameplay/missing.bin";
		try {
			assertFalse(App.start());
		} finally {
			// Restored even when the assertion fails, since TableTest starts every other test from
			// this path.
			App.level = "/gameplay/level.bin";
		}
	}
}
