package com.IxraRex.game.DonutKungFu;

import android.view.KeyEvent;
import android.view.View;

/**
 * Play on the menu panel: ends the finished round as the back key does, which hides the panels and
 * slides the title menu in again.
 */
class PlayButtonListener implements View.OnClickListener {
	private final GameActivity activity;

	PlayButtonListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only a down event is sent, straight to onKeyDown, so Play does whatever back does on its
		// down.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
