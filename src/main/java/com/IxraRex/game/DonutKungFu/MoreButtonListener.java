package com.IxraRex.game.DonutKungFu;

import android.content.Intent;
import android.view.View;

/**
 * More on the menu panel: opens the more games page, as the title menu's More does.
 */
final class MoreButtonListener implements View.OnClickListener {
	private final GameActivity activity;

	MoreButtonListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An explicit intent, so only this app's MoreActivity takes it; the round and its panel
		// are left as they are.
		activity.startActivity(new Intent(activity, MoreActivity.class));
	}
}
