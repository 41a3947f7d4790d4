/*
 * Keeps a static list of object definitions addressed by their position in load order. load
 * appends records after any already present, so ids start at zero only after clear; get returns
 * null for any id outside the list.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class ObjectTable
{
	private static Vector objects;

	static
	{
		objects = new Vector();
	}

	static void clear()
	{
		objects.removeAllElements();
	}

	static ObjectDef get(int id)
	{
		if (id >= 0 && id < objects.size())
			return (ObjectDef)objects.elementAt(id);
		return null;
	}

	public static int load(DataInputStream dis) throws IOException
	{
		int n = dis.readInt();
		System.out.println(new StringBuffer().append("TmpObjects = ").append(n).toString());
		for (int i = 0; i < n; i++)
		{
			int strLen;
			String s1;
			// Strings are length-prefixed runs of single bytes widened to chars; a length of zero
			// or less reads nothing and yields an empty string.
			if ((strLen = dis.readInt()) > 0)
			{
				char[] chars = new char[strLen];
				for (int k = 0; k < strLen; k++)
					chars[k] = (char)dis.readByte();
				s1 = new String(chars);
			}
			else s1 = new String("");

			int strLen2;
			String s2;
			if ((strLen2 = dis.readInt()) > 0)
			{
				char[] chars = new char[strLen2];
				for (int k = 0; k < strLen2; k++)
					chars[k] = (char)dis.readByte();
				s2 = new String(chars);
			}
			else s2 = new String("");

			ObjectDef def;
			(def = new ObjectDef()).frontImage = new String(s1);
			def.backImage = new String(s2);
			def.level = dis.readInt();
			def.category = dis.readInt();
			// behavior takes a single signed byte while its neighbours take four-byte ints, so the
			// field order here must match the stream exactly.
			def.behavior = dis.readByte();
			def.frames = dis.readInt();
			def.variant = dis.readInt();
			def.stack = dis.readInt();
			def.health = dis.readInt();
			def.speed = dis.readInt();
			def.sound = dis.readInt();
			def.scale = dis.readFloat();
			def.link = dis.readInt();
			def.extra = dis.readInt();
			def.flags = dis.readInt();
			for (int k = 0; k < 5; k++)
				def.values[k] = dis.readFloat();
			objects.addElement(def);
		}

		return 1;
	}
}
