package com.IxraRex.game.DonutKungFu;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * The enemies' frame sets: the attack and kick loops per variant (0 blue, 1 red, 2 white) and the
 * spin sets of a hit enemy, set7 to set9 for the normal size and set10 to set12 for the small one.
 */
public final class BitmapCache2 {
	public static Bitmap[] set7Bitmaps = new Bitmap[2];
	public static int[] set7Ids = { R.drawable.monkey_bad_normal_blue_1, R.drawable.monkey_bad_normal_blue_2 };
	public static Bitmap[] set8Bitmaps = new Bitmap[2];
	public static int[] set8Ids = { R.drawable.monkey_bad_normal_white_1, R.drawable.monkey_bad_normal_white_2 };
	public static Bitmap[] set9Bitmaps = new Bitmap[2];
	public static int[] set9Ids = { R.drawable.monkey_bad_normal_red_1, R.drawable.monkey_bad_normal_red_2 };
	public static Bitmap[] set10Bitmaps = new Bitmap[2];
	public static int[] set10Ids = { R.drawable.monkey_bad_samall_blue_1, R.drawable.monkey_bad_samall_blue_2 };
	public static Bitmap[] set11Bitmaps = new Bitmap[2];
	public static int[] set11Ids = { R.drawable.monkey_bad_samall_white_1, R.drawable.monkey_bad_samall_white_2 };
	public static Bitmap[] set12Bitmaps = new Bitmap[2];
	public static int[] set12Ids = { R.drawable.monkey_bad_samall_red_1, R.drawable.monkey_bad_samall_red_2 };

	private static Bitmap[][] attackBitmaps = new Bitmap[3][2];
	private static int[][] attackIds = {
			{ R.drawable.monkey_bad_big_blue_1, R.drawable.monkey_bad_big_blue_2 },
			{ R.drawable.monkey_bad_big_red_1, R.drawable.monkey_bad_big_red_2 },
			{ R.drawable.monkey_bad_big_white_1, R.drawable.monkey_bad_big_white_2 } };
	private static Bitmap[][] kickBitmaps = new Bitmap[3][2];
	private static int[][] kickIds = {
			{ R.drawable.monkey_bad_big_blue_pick1, R.drawable.monkey_bad_big_blue_pick2 },
			{ R.drawable.monkey_bad_big_red_pick1, R.drawable.monkey_bad_big_red_pick2 },
			{ R.drawable.monkey_bad_big_white_pick1, R.drawable.monkey_bad_big_white_pick2 } };

	public static Bitmap loadAttackFrame(Resources resources, int variant, int frame) {
		return BitmapCache.loadBitmapFrame(resources, attackBitmaps[variant], attackIds[variant], frame);
	}

	public static Bitmap loadKickFrame(Resources resources, int variant, int frame) {
		return BitmapCache.loadBitmapFrame(resources, kickBitmaps[variant], kickIds[variant], frame);
	}
}
