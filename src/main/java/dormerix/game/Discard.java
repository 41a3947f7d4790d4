package dormerix.game;

final class Discard extends CardPile
{
	Discard(int i, int j)
	{
		super(378, 46);
	}

	public final void push(Card c)
	{
		if (!c.isFaceUp())
			c.flip();
		super.push(c);
	}

	public final void onTap(int relProgress)
	{
		if (isEmpty()) return;
		CardTable.pointer.push(pop());
		CardTable.pointer.source = this;
	}
}
