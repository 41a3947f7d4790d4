/*
 * Holds one layer's pieces: load reads a cell count and a flat piece list, and buildCells later
 * spreads them into position-based cells and drops the flat list.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;

public final class Grid
{
	private PieceList pending;
	private PieceList[] cells;
	private int cellCount;

	public Grid()
	{
		pending = null;
		cells = null;
		cellCount = 0;
	}

	public final int load(DataInputStream dis) throws IOException
	{
		clear();
		cellCount = dis.readInt();
		if (cellCount > 0)
		{
			pending = new PieceList();
			pending.load(dis);
		}
		return 1;
	}

	// Sorts the loaded pieces into cells of the given size by their rounded position
	public final void buildCells(int cellSize)
	{
		int maxPos = 0;
		if (pending != null)
		{
			for (int n = 0; n < pending.size(); n++)
			{
				Piece p;
				// The first pass finds the largest rounded position to size the cell array.
				if ((int)((p = pending.get(n)).position + 0.5F) > maxPos)
					maxPos = (int)(p.position + 0.5F);
			}
			// With cellSize 100 and maxPos 250 this gives 3 cells, and a piece at 250 lands in
			// cell 2.
			cellCount = 1 + maxPos / cellSize;
			cells = new PieceList[cellCount];
			for (int i = 0; i < cellCount; i++)
				cells[i] = new PieceList();

			for (int n = 0; n < pending.size(); n++)
			{
				Piece p;
				int cell;
				int pos = (int)((p = pending.get(n)).position + 0.5F);
				cell = pos / cellSize;
				cells[cell].add(p);
			}

			pending.clear();
			pending = null;
		}
	}

	public final void clear()
	{
		if (pending != null)
		{
			pending.clear();
			pending = null;
		}
		if (cells != null)
		{
			for (int i = 0; i < cellCount; i++)
			{
				if (cells[i] != null)
				{
					cells[i].clear();
					cells[i] = null;
				}
			}
			cells = null;
		}
		// The loop above uses cellCount, so it must equal the cell array length when clearing.
		cellCount = 0;
	}
}
