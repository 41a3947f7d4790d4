package dormerix.game;

// An achievement popup waiting for the one on screen to go
final class PendingPopup {

	int achievementId;
}
