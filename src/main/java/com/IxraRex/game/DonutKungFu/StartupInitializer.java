package com.IxraRex.game.DonutKungFu;

/**
 * The start-up work of the game activity: the recommendation for the result panel is fetched.
 */
final class StartupInitializer {
	static void initialize(GameActivity activity) {
		// refresh may start a fetch thread; start-up does not wait for it.
		activity.recommendationLoader.refresh();
	}
}
