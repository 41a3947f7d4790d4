/*
 * Reads one placed object: its position, two length-prefixed texts, then copies attributes from
 * the definition with the given ID, loads front and back sprites under /gameplay/, remaps the
 * behaviour code and starts animation for multi-frame objects.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;

import dormerix.core.RandomUtil;
import dormerix.graphics.Sprite;
import dormerix.graphics.SpriteLoader;

public final class Piece
{
	public int position;
	private int behavior;
	private int frames;
	private int variant;
	private int stack;
	private Sprite[] images;
	private float[] values;
	private String[] names;
	private String[] texts;

	public Piece()
	{
		frames = 1;
		variant = 1;
		stack = 1;
		values = new float[5];
		texts = new String[2];
	}

	public final int load(DataInputStream dis, int n) throws IOException
	{
		ObjectDef def;
		// The definition comes from ObjectTable, so this must run while the level's object table
		// is loaded.
		if ((def = ObjectTable.get(n)) == null)
			System.out.println(new StringBuffer().append("ERROR: Bad object ID (").append(n).append(")").toString());
		position = dis.readInt();
		// The next int in the record is read and ignored.
		dis.readInt();

		int strLen;
		if ((strLen = dis.readInt()) > 0)
		{
			char[] chars = new char[strLen];
			for (int i1 = 0; i1 < strLen; i1++)
				chars[i1] = (char)dis.readByte();
			texts[0] = new String(chars);
		}
		else texts[0] = new String("");

		int strLen2;
		if ((strLen2 = dis.readInt()) > 0)
		{
			char[] chars = new char[strLen2];
			for (int i1 = 0; i1 < strLen2; i1++)
				chars[i1] = (char)dis.readByte();
			texts[1] = new String(chars);
		}
		else texts[1] = new String("");

		names = new String[2];
		names[0] = def.frontImage;
		names[1] = def.backImage;
		behavior = def.behavior;
		frames = def.frames;
		variant = def.variant;
		stack = def.stack;
		if (def.sound > 0)
			RandomUtil.nextInt(frames);
		// Values are copied element by element, so later changes to the definition's array do not
		// affect this piece.
		for (int i1 = 0; i1 < 5; i1++)
			values[i1] = def.values[i1];

		images = new Sprite[2];
		images[0] = SpriteLoader.load(new StringBuffer().append("/gameplay/").append(names[0]).toString());
		images[1] = SpriteLoader.load(new StringBuffer().append("/gameplay/").append(names[1]).toString());
		// Swap behaviours 1 and 2; any other non-zero value becomes 3
		if (behavior != 0)
		{
			if (behavior == 1)
				behavior = 2;
			else if (behavior == 2)
				behavior = 1;
			else
				behavior = 3;
		}
		else
		{
			behavior = 0;
		}
		RandomUtil.next();
		// Only one sprite animates when the object has more than one frame: the front when it
		// loaded, otherwise the back.
		if (images[0] != null && frames > 1)
		{
			images[0].initAnimation();
			images[0].startAnimation();
		}
		else
			if (images[1] != null && frames > 1)
			{
				images[1].initAnimation();
				images[1].startAnimation();
			}
		return 1;
	}
}
