/*
 * Plays the table with simulated taps and drags in layout units. It checks stock turning and
 * recycling, the foundation and column rules, and moving a face-up run. Each test sets piles
 * directly with lay, then checks pile sizes, card identity and ScoreCounter.score, all starting
 * from TableTest's fresh seeded deal.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MouseTest extends TableTest {

	@Test
	public void stockTurnsOntoWasteAndRecyclesForAHundred() {
		Deck stock = CardTable.stockPile;
		Discard waste = CardTable.wastePile;
		Card first = stock.peek();
		// (446, 46) is the stock; a tap turns its top card face up onto the waste, so 24 becomes
		// 23.
		tap(446, 46);
		assertEquals(23, stock.size());
		assertSame(first, waste.peek());
		assertTrue(first.isFaceUp());
		while (!stock.isEmpty())
			tap(446, 46);
		ScoreCounter.score = 130;
		// Recycling the empty stock costs 100, so 130 becomes 30. The waste returns face down with
		// the first card turned back on top.
		tap(446, 46);
		assertEquals(24, stock.size());
		assertTrue(waste.isEmpty());
		assertFalse(stock.getAt(0).isFaceUp() || stock.peek().isFaceUp());
		assertSame(first, stock.peek());
		assertEquals(30, ScoreCounter.score);
		while (!stock.isEmpty())
			tap(446, 46);
		// A second recycle from 30 stops at 0 instead of -70.
		tap(446, 46);
		assertEquals(0, ScoreCounter.score);
	}

	@Test
	public void foundationTakesAnAceThenTheSameSuitOneHigher() throws Exception {
		lay(CardTable.wastePile, new Card[] { faceUp(0, 1) });
		// Rank 1 is a two, so the empty foundation refuses it and the waste keeps it.
		drag(378, 46, 34, 46);
		assertEquals(1, CardTable.wastePile.size());
		assertTrue(foundation(0).isEmpty());
		// An ace is accepted and scores 10.
		lay(CardTable.wastePile, new Card[] { faceUp(0, 0) });
		drag(378, 46, 34, 46);
		assertEquals(1, foundation(0).size());
		assertEquals(10, ScoreCounter.score);
		// A two of another suit is refused.
		lay(CardTable.wastePile, new Card[] { faceUp(2, 1) });
		drag(378, 46, 34, 46);
		assertEquals(1, foundation(0).size());
		lay(CardTable.wastePile, new Card[] { faceUp(0, 1) });
		drag(378, 46, 34, 46);
		assertEquals(2, foundation(0).size());
		assertEquals(20, ScoreCounter.score);
		// Neither card of this column is accepted, so the column keeps both.
		lay(column(0), new Card[] { faceUp(0, 2), faceUp(1, 1) });
		drag(34, 120, 34, 46);
		assertEquals(2, column(0).size());
		assertEquals(2, foundation(0).size());
	}

	@Test
	public void columnTakesAlternatingColourOneLowerAndOnlyAKingWhenEmpty() throws Exception {
		lay(column(0), new Card[] { faceUp(1, 7) });
		lay(CardTable.wastePile, new Card[] { faceUp(2, 6) });
		// Seven of suit 2 on eight of suit 1, one lower in the other colour, scores 5.
		drag(378, 46, 34, 150);
		assertEquals(2, column(0).size());
		assertEquals(5, ScoreCounter.score);
		// Rank 5 is one lower than the six, so the refusal comes from colour: suits 0 and 2 count
		// as one colour.
		lay(CardTable.wastePile, new Card[] { faceUp(0, 5) });
		drag(378, 46, 34, 150);
		assertEquals(2, column(0).size());
		assertEquals(1, CardTable.wastePile.size());
		lay(column(1), new Card[0]);
		// Rank 11 on an empty column is refused; rank 12, the king, is accepted next.
		lay(CardTable.wastePile, new Card[] { faceUp(1, 11) });
		drag(378, 46, 102, 150);
		assertTrue(column(1).isEmpty());
		lay(CardTable.wastePile, new Card[] { faceUp(1, 12) });
		drag(378, 46, 102, 150);
		assertEquals(1, column(1).size());
		// Foundation to column costs 15: 20 becomes 5.
		lay(foundation(0), new Card[] { faceUp(0, 11) });
		ScoreCounter.score = 20;
		drag(34, 46, 102, 150);
		assertEquals(2, column(1).size());
		assertEquals(5, ScoreCounter.score);
	}

	@Test
	public void aRunMovesWithItsCardsAndTheCardLeftTurnsUp() throws Exception {
		Card hidden = new Card(3, 9);
		Card seven = faceUp(0, 6);
		Card six = faceUp(3, 5);
		lay(column(0), new Card[] { faceUp(1, 7) });
		lay(column(2), new Card[] { hidden, seven, six });
		// (172, 130) takes the seven with the six on it. Dropping where no pile lies returns both,
		// and the card under them stays hidden.
		drag(172, 130, 240, 700);
		assertEquals(3, column(2).size());
		assertSame(seven, column(2).getAt(1));
		assertSame(six, column(2).peek());
		assertFalse(hidden.isFaceUp());
		// On the eight the run is accepted; the hidden card is now on top and turns up, and the
		// score ends at 5.
		drag(172, 130, 34, 150);
		assertEquals(3, column(0).size());
		assertSame(six, column(0).peek());
		assertEquals(1, column(2).size());
		assertTrue(hidden.isFaceUp());
		assertEquals(5, ScoreCounter.score);
	}
}
