/*
 * Each refresh picks a record index from 0 to 20 and, with one-in-three odds, starts a new fetch
 * thread that fills the public static fields. Otherwise it just marks the result unavailable.
 * refresh is synchronized, but the fetch runs outside that lock.
 */
package com.IxraRex.game.DonutKungFu;

import android.graphics.drawable.Drawable;

import java.util.Random;

public final class RecommendationLoader {
	public static String recommendTitle;
	public static String recommendPackage;
	public static String recommendImageUrl;
	public static String recommendText;
	public static String recommendLink;
	public static String recommendExtra;
	public static Drawable recommendIcon;
	public static boolean recommendOk = true;
	public String ownPackageName = "com.IxraRex.game.PrincessVSMonsters";

	int recommendIndex;
	private Random random = new Random();
	public String recommendRaw;

	Thread fetchThread = new RecommendationFetchThread(this);

	public final synchronized void refresh() {
		recommendIndex = random.nextInt(21);

		// Two of the three outcomes, 1 and 2, skip fetching and clear the flag.
		if (random.nextInt(3) != 0) {
			recommendOk = false;
			return;
		}
		
		try {
			// The flag is set before the thread starts, so it reads true until the fetch clears
			// it.
			recommendOk = true;
			fetchThread = new RecommendationFetchThread(this);
			fetchThread.start();
		} catch (Exception e) {
			recommendOk = false;
		}
	}
}
