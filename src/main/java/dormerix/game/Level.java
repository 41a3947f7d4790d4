/*
 * Loads a level from a stream: the object table, ten grid layers, then key/value string pairs; the
 * object table is filled only while loading, because pieces read their definitions from it.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;

import dormerix.core.StringMap;

public final class Level
{
	private Grid[] layers;
	private StringMap strings;

	public Level()
	{
		layers = null;
		strings = null;
	}

	public final int load(DataInputStream dis) throws IOException
	{
		if (layers != null)
		{
			for (int n = 0; n < 10; n++)
			{
				if (layers[n] != null)
				{
					layers[n].clear();
					layers[n] = null;
				}
			}
			layers = null;
		}
		strings = null;

		ObjectTable.clear();
		ObjectTable.load(dis);

		layers = new Grid[10];
		for (int n = 0; n < 10; n++)
		{
			this.layers[n] = new Grid();
			this.layers[n].load(dis);
		}

		strings = new StringMap();
		// Each string is an int length followed by one byte per character; a zero or negative
		// length gives an empty string.
		int count = dis.readInt();
		for (int n = 0; n < count; n++)
		{
			int length;
			String s1;
			if ((length = dis.readInt()) > 0)
			{
				char[] chars = new char[length];
				for (int i1 = 0; i1 < length; i1++)
					chars[i1] = (char)dis.readByte();
				s1 = new String(chars);
			}
			else s1 = new String("");

			int length2;
			String s2;
			if ((length2 = dis.readInt()) > 0)
			{
				char[] chars = new char[length2];
				for (int i1 = 0; i1 < length2; i1++)
					chars[i1] = (char)dis.readByte();
				s2 = new String(chars);
			}
			else s2 = new String("");

			strings.put(s1, s2);
		}

		ObjectTable.clear();
		return 1;
	}

	public final void rebuild(int cellSize)
	{
		// Requires a prior load, since layers is null until then.
		for (int n = 0; n < 10; n++)
			layers[n].buildCells(cellSize);
	}
}
