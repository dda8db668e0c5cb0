package com.IxraRex.game.DonutKungFu;

import android.content.Intent;
import android.view.View;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

/**
 * Scores on the menu panel: submits the best score and opens the leaderboard, as the title menu's
 * banner does.
 */
final class ScoreButtonListener implements View.OnClickListener {
	private final GameActivity activity;

	ScoreButtonListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Both calls run before the leaderboard starts. What goes is the stored best, not this
		// round's score, passed as a Double.
		com.scoreloop.client.android.ui.n.a().a(activity);
		com.scoreloop.client.android.ui.n.a().a(Double.valueOf(Settings.getScore()));
		activity.startActivity(new Intent(activity, LeaderboardsScreenActivity.class));
	}
}
