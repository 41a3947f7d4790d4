/*
 * Waste pile that turns every incoming card face up and hands its top card to the pointer on tap.
 */
package dormerix.game;

final class Discard extends CardPile
{
	Discard(int x, int y)
	{
		super(x, y);
	}

	public final void push(Card c)
	{
		if (!c.isFaceUp())
			c.flip();
		super.push(c);
	}

	public final void onTap(int tapY)
	{
		if (isEmpty()) return;
		CardTable.pointer.push(pop());
		CardTable.pointer.source = this;
	}
}
