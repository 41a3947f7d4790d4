/*
 * Foundation pile built up by suit from the ace, taking one card at a time and handing its top
 * card to the pointer on tap.
 */
package dormerix.game;

final class RunPile extends CardPile
{
	RunPile(int x, int y)
	{
		super(x, y);
	}

	public final boolean canAccept(CardPile pile)
	{
		if (pile.size() != 1)
			return false;

		if (isEmpty())
			return pile.first().isAce();

		Card c = peek();
		if (pile.first().getSuit() == c.getSuit() && pile.first().getRank() == 1 + c.getRank())
			return true;

		return false;
	}

	public final void onTap(int tapY)
	{
		if (isEmpty()) return;
		CardTable.pointer.push(pop());
		CardTable.pointer.source = this;
	}
}
