// Stand-in for the leaderboard service's manager: it keeps the scores submitted while the app runs.
package com.scoreloop.client.android.ui;

import java.util.ArrayList;
import java.util.List;

public final class n {
	private static final n manager = new n();
	final List<Double> scores = new ArrayList<Double>();

	public static n a() {
		return manager;
	}

	public void a(b observer) {
		// the stand-in reports nothing back to its observer
	}

	public synchronized void a(Double score) {
		scores.add(score);
	}
}
