/*
 * Tableau column dealt from the stock and laid out downward, with face-down cards at half spacing;
 * a tap lifts a face-up card and everything above it into the pointer.
 */
package dormerix.game;

final class FanPile extends CardPile
{
	FanPile(int x, int y, int count)
	{
		super(x, y);
		for (int index = 0; index < count; index++)
			push(CardTable.stockPile.pop());

		peek().flip();
	}

	public final boolean canAccept(CardPile pile)
	{
		Card c;
		if (isEmpty())
			return pile.first().isKing();

		if (!(c = peek()).isFaceUp())
			return false;

		// The moved stack's bottom card must differ in colour and be one rank below the face-up
		// top.
		if (pile.first().getColorIndex() != c.getColorIndex() && pile.first().getRank() == c.getRank() - 1)
			return true;

		return false;
	}

	public final boolean contains(int x, int y)
	{
		// The bottom edge grows 32 per card, less 16 per face-down one: five cards with two
		// face-down reach posY+45+128-32.
		if (x >= posX - 32 && x <= posX + 32 && y >= posY - 45 && y <= posY + 45 + ((size() - 1) << 5) - (countFaceDown() << 5) / 2)
			return true;

		return false;
	}

	public final void onTap(int tapY)
	{
		if (isEmpty())
			return;

		// Find the tapped card; face-down cards are laid out at half spacing
		int n = 0;
		int y = posY - 45;
		for (; n < size() - 1; n++)
		{
			if (n < countFaceDown())
				y += 16;
			else
				y += 32;

			if (y > tapY)
				break;
		}

		if (!getAt(n).isFaceUp())
			return;

		// Removing at n repeatedly moves cards n through top into the pointer in their original
		// order.
		for (int i = size(); i > n; i--)
			CardTable.pointer.push(removeAt(n));

		CardTable.pointer.source = this;
	}

	public final void render()
	{
		if (cards.isEmpty())
		{
			CardTable.drawEmptySlot(posX, posY);
			return;
		}

		int y = posY;
		for (int i = 0; i < size(); i++)
		{
			Card c;
			(c = getAt(i)).draw(posX, y);
			if (c.faceUp)
				y += 32;
			else
				y += 16;
		}
	}

	public final void revealTop()
	{
		if (isEmpty())
			return;

		if (!peek().isFaceUp())
		{
			ScoreCounter.score += 5;
			peek().flip();
		}
	}

	private int countFaceDown()
	{
		int n;
		for (n = 0; n < size() && !getAt(n).isFaceUp(); n++);
		return n;
	}
}
