package com.IxraRex.game.DonutKungFu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The recommendation's image on the result panel: opens its link.
 */
final class ResultImageListener implements View.OnClickListener {
	private final GameActivity activity;

	ResultImageListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The link is read at click time, so the latest fetched recommendation is the one that
		// opens.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RecommendationLoader.recommendLink)));
	}
}
