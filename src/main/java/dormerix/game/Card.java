/*
 * Models a playing card as a suit index 0 to 3, a rank 0 to 12 and a face-up flag. Card images are
 * static and shared by every card, so `loadImages()` must run before any `draw()`. `draw()` picks
 * the face image from `cardImages[suit][rank]` or the shared back image, and hands it to
 * DrawHelper at a logical size of 64 by 90.
 */
package dormerix.game;

import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;

final class Card {

	/**
	 * Indexed by rank to build file names: rank 0 gives "A", rank 10 gives "J" and rank 12 gives
	 * "K".
	 */
	private static String[] rankLabels = {
		"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"
	};
	private static Image[][] cardImages = null;
	private static Image backImage = null;
	boolean faceUp;
	private int rank;
	private int suit;

	public static void loadImages() {
		// The row order sets what each suit index means: 0 hearts, 1 spades, 2 diamonds, 3 clubs.
		// For example, suit 2 with rank 11 loads "/gameplay/cards/diamond_Q.png".
		cardImages = new Image[4][13];
		String heartPrefix = "/gameplay/cards/heart_";
		for (int rankIndex = 0; rankIndex < 13; rankIndex++)
			cardImages[0][rankIndex] = ImageLoader
					.load(new StringBuffer().append(heartPrefix).append(rankLabels[rankIndex])
							.append(".png").toString());
		String spadesPrefix = "/gameplay/cards/spades_";
		for (int rankIndex = 0; rankIndex < 13; rankIndex++)
			cardImages[1][rankIndex] = ImageLoader
					.load(new StringBuffer().append(spadesPrefix).append(rankLabels[rankIndex])
							.append(".png").toString());
		String diamondPrefix = "/gameplay/cards/diamond_";
		for (int rankIndex = 0; rankIndex < 13; rankIndex++)
			cardImages[2][rankIndex] = ImageLoader
					.load(new StringBuffer().append(diamondPrefix).append(rankLabels[rankIndex])
							.append(".png").toString());
		String clubPrefix = "/gameplay/cards/club_";
		for (int rankIndex = 0; rankIndex < 13; rankIndex++)
			cardImages[3][rankIndex] = ImageLoader
					.load(new StringBuffer().append(clubPrefix).append(rankLabels[rankIndex])
							.append(".png").toString());
		backImage = ImageLoader.load("/gameplay/cards/back.png");
	}

	/**
	 * Takes suit before rank and does no range check; out-of-range values fail only later, when
	 * `draw` indexes `cardImages`.
	 */
	Card(int suitIndex, int rankValue) {
		suit = suitIndex;
		rank = rankValue;
		faceUp = false;
	}

	public final int getRank() {
		return rank;
	}

	public final int getSuit() {
		return suit;
	}

	public final boolean isFaceUp() {
		return faceUp;
	}

	public final void flip() {
		faceUp = !faceUp;
	}

	public final boolean isAce() {
		if (rank == 0)
			return true;
		return false;
	}

	public final boolean isKing() {
		if (rank == 12)
			return true;
		return false;
	}

	// hearts and diamonds give 0, the other suits 1
	public final int getColorIndex() {
		// Even suit indices (hearts 0, diamonds 2) give 0, so two cards share a colour when their
		// results match.
		if (suit == 0 || suit == 2)
			return 0;
		return 1;
	}

	/**
	 * The coordinates are the card's centre in logical units; DrawHelper applies scale and origin.
	 */
	public final void draw(float screenX, float screenY) {
		if (faceUp)
			DrawHelper.drawSprite(cardImages[suit][rank], screenX, screenY,
					64F, 90F);
		else
			DrawHelper.drawSprite(backImage, screenX, screenY,
					64F, 90F);
	}
}
