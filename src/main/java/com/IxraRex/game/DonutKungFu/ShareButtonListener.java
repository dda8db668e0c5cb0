package com.IxraRex.game.DonutKungFu;

import android.content.Intent;
import android.view.View;

/**
 * Share on the result panel: sends the recommendation's title and link as text.
 */
final class ShareButtonListener implements View.OnClickListener {
	private final GameActivity activity;

	ShareButtonListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Title, one space, then the link. A null field shows as the text "null" through string
		// concatenation.
		intent.putExtra(Intent.EXTRA_TEXT, RecommendationLoader.recommendTitle + " " + RecommendationLoader.recommendLink);
		activity.startActivity(intent);
	}
}
