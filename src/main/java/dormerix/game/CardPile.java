/*
 * Holds a stack of cards in a Vector whose last element is the top, drawn at the pile's centre
 * point; subclasses override the tap, accept and render hooks to set each pile's rules.
 */
package dormerix.game;

import java.util.Vector;

class CardPile
{
	/**
	 * Index 0 is the bottom card and the last index is the top, so pop and peek work on the end.
	 */
	protected Vector cards;
	protected int posX;
	protected int posY;

	CardPile(int x, int y)
	{
		posX = x;
		posY = y;
		cards = new Vector();
	}

	public final boolean isEmpty()
	{
		return cards.isEmpty();
	}

	public final Card peek()
	{
		return (Card)cards.lastElement();
	}

	public final Card first()
	{
		return (Card)cards.firstElement();
	}

	public final Card removeAt(int i)
	{
		Card c = (Card)cards.elementAt(i);
		cards.removeElementAt(i);
		return c;
	}
	
	public final Card getAt(int i)
	{
		return (Card)cards.elementAt(i);
	}

	public final Card pop()
	{
		Card c = (Card)cards.elementAt(cards.size() - 1);
		cards.removeElementAt(cards.size() - 1);
		return c;
	}

	public final Card removeFirst()
	{
		Card c = (Card)cards.elementAt(0);
		cards.removeElementAt(0);
		return c;
	}

	public boolean contains(int x, int y)
	{
		// The hit box is 64 wide and 90 tall around the centre, edges included; a tap at (posX+32,
		// posY) still counts.
		if (x < posX - 32 || x > posX + 32 || y < posY - 45 || y > posY + 45)
			return false;

		return true;
	}

	public void onTap(int tapY)
	{
	}

	public void push(Card c)
	{
		cards.addElement(c);
	}

	public void render()
	{
		if (cards.isEmpty())
		{
			CardTable.drawEmptySlot(posX, posY);
			return;
		}

		peek().draw(posX, posY);
	}

	public boolean canAccept(CardPile pile)
	{
		return false;
	}

	public final int size()
	{
		return cards.size();
	}
}
