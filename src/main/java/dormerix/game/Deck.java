package dormerix.game;

import dormerix.core.RandomUtil;

final class Deck extends CardPile
{
	Deck(int x, int y)
	{
		super(x, y);
		// Builds all 52 cards in suit order in a scratch pile, then moves them over one at a time.
		CardPile tmp = new CardPile(0, 0);
		for (int suit = 0; suit < 4; suit++)
			for (int n = 0; n <= 12; n++)
				tmp.push(new Card(suit, n));

		// Shuffle by drawing random cards out of the ordered pile
		while (!tmp.isEmpty())
			push(tmp.removeAt(RandomUtil.nextInt(tmp.size())));
	}

	public final void onTap(int tapY)
	{
		// Popping the waste reverses it, so the card dealt first ends up on top of the stock
		// again.
		if (isEmpty() && !CardTable.wastePile.isEmpty())
		{
			// Turning the waste back into the stock costs 100 points
			ScoreCounter.score -= 100;
			// The score never goes below zero.
			if (ScoreCounter.score < 0)
				ScoreCounter.score = 0;
			while (!CardTable.wastePile.isEmpty())
			{
				push(CardTable.wastePile.pop());
				peek().flip();
			}

		}
		else
		{
			// Dealing to the waste turns the card face up there.
			CardTable.wastePile.push(pop());
		}
	}

	public final void render()
	{
		if (cards.isEmpty())
		{
			CardTable.drawShuffleSlot(posX, posY);
			return;
		}

		peek().draw(posX, posY);
	}
}
