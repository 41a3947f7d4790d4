package dormerix.game;

import dormerix.core.App;
import dormerix.core.PointerEvent;
import dormerix.core.RandomUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Starts the program as App.main does, without the window, with the career under a temporary home
public abstract class TableTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Before
	public void startProgram() throws Exception {
		// Career files go under the temporary home, so each test starts fresh and leaves the real
		// home untouched.
		System.setProperty("user.home", home.getRoot().getPath());
		App.level = "/gameplay/level.bin";
		if (!App.start())
			throw new AssertionError("start failed");
		// Seeding after start and before the deal gives the same layout on every run.
		RandomUtil.setSeed(7);
		App.engine.reset();
		App.deal();
	}

	static FanPile column(int i) throws Exception {
		return ((FanPile[]) table("columns"))[i];
	}

	static RunPile foundation(int i) throws Exception {
		return ((RunPile[]) table("foundations"))[i];
	}

	private static Object table(String name) throws Exception {
		Field field = CardTable.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	static Card faceUp(int suit, int rank) {
		Card card = new Card(suit, rank);
		card.flip();
		return card;
	}

	/**
	 * Replaces the pile's cards directly, bypassing every placement rule and score change.
	 */
	static void lay(CardPile pile, Card[] cards) {
		pile.cards.removeAllElements();
		for (int i = 0; i < cards.length; i++)
			pile.cards.addElement(cards[i]);
	}

	// A press at one point of the table and a release at another, in layout units
	static void drag(int fromX, int fromY, int toX, int toY) {
		// Halved because the test window is 240 x 400, half the layout size.
		App.engine.handleTouch(new PointerEvent(1, fromX / 2, fromY / 2));
		App.engine.handleTouch(new PointerEvent(0, toX / 2, toY / 2));
	}

	static void tap(int x, int y) {
		drag(x, y, x, y);
	}
}
