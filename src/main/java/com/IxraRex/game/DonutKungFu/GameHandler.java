package com.IxraRex.game.DonutKungFu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the engine's messages on the UI thread: at game over it shows the result panel when a
 * complete recommendation has loaded, else the menu panel.
 */
final class GameHandler extends Handler {
	private final GameActivity activity;

	GameHandler(GameActivity activity) {
		// Bound to the main looper so that messages sent from the game thread run where the panels
		// may change.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	static void init() {
		// the handler keeps no state of its class: nothing to set up
	}

	@Override
	public void handleMessage(Message msg) {
		// Only game over is handled; any other message is dropped.
		if (msg.what == R.id.msg_game_over) {
			// Both are needed: an ok flag without its icon falls back to the menu panel.
			if (RecommendationLoader.recommendOk && RecommendationLoader.recommendIcon != null) {
				GameActivity.showResult(activity);
			} else {
				GameActivity.showMenu(activity);
			}
		}
	}
}
