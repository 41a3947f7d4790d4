package dormerix.game;

/**
 * Holds the cards being dragged. source is the pile they were lifted from.
 */
final class DragHand extends CardPile
{
	CardPile source;
	DragHand()
	{
		super(240, 400);
	}

	public final void setOrigin(int x, int y)
	{
		posX = x;
		posY = y;
	}

	public final void moveTo(CardPile pile)
	{
		if (isEmpty())
			return;

		// A drop on the source or on a refusing pile moves nothing and leaves the cards in hand.
		if (pile == source || !pile.canAccept(this))
			return;

		// Foundation to tableau costs 15, to a foundation earns 10, discard to tableau earns 5
		if (source instanceof RunPile)
		{
			// A foundation source skips the +10 branch, so moving between foundations scores
			// nothing.
			if (pile instanceof FanPile)
				ScoreCounter.score -= 15;
		}
		else if (pile instanceof RunPile)
		{
			ScoreCounter.score += 10;
		}
		else if (source instanceof Discard && pile instanceof FanPile)
		{
			ScoreCounter.score += 5;
		}

		if (ScoreCounter.score < 0)
			ScoreCounter.score = 0;

		// Taking from the front keeps the order: the bottom dragged card lands first.
		while (!isEmpty())
			pile.push(removeFirst());
	}

	public final void render()
	{
		// Cards are spaced 32 apart. With 5 cards the cap for the last one is 800 + 4*32/4 = 832.
		int y = posY + 45 - 32;
		for (int i = 0; i < size(); i++)
		{
			// Compress a long stack so it stays near y = 800
			if (size() > 1 && y > 800 + (i << 5) / (size() - 1))
				y = 800 + (i << 5) / (size() - 1);

			getAt(i).draw(posX, y);
			y += 32;
		}
	}
}
