package com.IxraRex.game.DonutKungFu;

/**
 * Replay on the result panel: the same as Play on the menu panel.
 */
final class ReplayButtonListener extends PlayButtonListener {
	/**
	 * There is no override, so any change to Play's onClick changes Replay too.
	 */
	ReplayButtonListener(GameActivity activity) {
		super(activity);
	}
}
