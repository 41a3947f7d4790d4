/*
 * Ordered list of pieces, filled from a stream as a count followed by records that each start with
 * a one-byte object ID.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class PieceList
{
	private Vector items;

	public PieceList()
	{
		items = new Vector();
	}

	public final int load(DataInputStream dis) throws IOException
	{
		items.removeAllElements();
		int count = dis.readInt();
		for (int n = 0; n < count; n++)
		{
			ObjectDef def;
			// The ID is a signed byte, so IDs above 127 arrive negative; unknown IDs are logged
			// and skipped.
			byte b = dis.readByte();
			if ((def = ObjectTable.get(b)) == null)
			{
				System.out.println(new StringBuffer().append("ERROR: Bad object ID (").append(b).append(")").toString());
				continue;
			}
			Piece piece;
			(piece = new Piece()).load(dis, b);
			items.addElement(piece);
		}
		return 1;
	}

	public final int size()
	{
		return items.size();
	}

	public final Piece get(int n)
	{
		return (Piece)items.elementAt(n);
	}

	public final void clear()
	{
		items.removeAllElements();
	}

	public final void add(Piece piece)
	{
		items.addElement(piece);
	}
}
