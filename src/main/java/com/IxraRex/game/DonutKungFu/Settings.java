/*
 * Static access to the app's default shared preferences: score, level, recommendation count and
 * music flag. The methods that take a Context create the preferences on first use. getScore,
 * saveScore, saveLevel and saveRecommendCount do not, so initPrefs or a Context method must run
 * before them. Each write commits synchronously.
 */
package com.IxraRex.game.DonutKungFu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public final class Settings {
	public static SharedPreferences prefs;
	
	public static int defaultScore = 0;
	public static int defaultCount = 0;
	public static int defaultLevel = 0;
	public static int defaultMode = 1;

	public static int getScore()
	{
		return prefs.getInt("SCORE", defaultScore);
	}
	
	public static void saveScore( int score )
	{
		Editor edit = prefs.edit();
		edit.putInt("SCORE", score);
		edit.commit();
	}
	
	public static void saveLevel( int level )
	{
		Editor edit = prefs.edit();
		edit.putInt("LEVEL", level);
		edit.commit();
	}
	
	public static void initPrefs(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static int getRecommendCount(Context context) {
		ensurePrefs(context);
		
		// A count of 2 is returned until one has been saved.
		return prefs.getInt("Recommend", 2);
	}

	private static void ensurePrefs(Context context) {
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}
	
	public static void saveRecommendCount(int count) {
		Editor edit = prefs.edit();
		edit.putInt("Recommend", count);
		edit.commit();
	}

	public static boolean isMusicEnabled(Context context) {
		ensurePrefs(context);
		
		// Music counts as enabled until it has been turned off.
		return prefs.getBoolean("MUSIC", true);
	}


	public static void saveMusicEnabled(Context context, boolean enabled) {
		ensurePrefs(context);
		
		Editor edit = prefs.edit();
		edit.putBoolean("MUSIC", enabled);
		edit.commit();
	}
}
