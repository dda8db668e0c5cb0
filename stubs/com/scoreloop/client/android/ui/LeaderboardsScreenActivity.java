// Stand-in for the leaderboard service's screen: it lists the scores submitted, best first.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaderboardsScreenActivity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		List<Double> scores;
		synchronized (n.a()) {
			scores = new ArrayList<Double>(n.a().scores);
		}
		Collections.sort(scores, Collections.reverseOrder());
		StringBuilder text = new StringBuilder("Leaderboard\n");
		for (int i = 0; i < scores.size(); i++) {
			text.append(i + 1).append(". ").append(scores.get(i).intValue()).append('\n');
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
