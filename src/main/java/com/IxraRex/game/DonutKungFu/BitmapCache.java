package com.IxraRex.game.DonutKungFu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * Decodes each bitmap once and hands each caller its own copy. It also holds the enemies' frame
 * sets: the attack and kick loops per variant (0 blue, 1 red, 2 white) and the spin sets of a hit
 * enemy, for the normal size and the small one.
 */
public final class BitmapCache {
	/**
	 * Keyed by the boxed resource id. It holds the decoded originals, which are only ever handed
	 * out as copies.
	 */
	private static HashMap cache = new HashMap();

	public static Bitmap[] normalBlueBitmaps = new Bitmap[2];
	public static int[] normalBlueIds = { R.drawable.monkey_bad_normal_blue_1, R.drawable.monkey_bad_normal_blue_2 };
	public static Bitmap[] normalWhiteBitmaps = new Bitmap[2];
	public static int[] normalWhiteIds = { R.drawable.monkey_bad_normal_white_1, R.drawable.monkey_bad_normal_white_2 };
	public static Bitmap[] normalRedBitmaps = new Bitmap[2];
	public static int[] normalRedIds = { R.drawable.monkey_bad_normal_red_1, R.drawable.monkey_bad_normal_red_2 };
	public static Bitmap[] smallBlueBitmaps = new Bitmap[2];
	public static int[] smallBlueIds = { R.drawable.monkey_bad_samall_blue_1, R.drawable.monkey_bad_samall_blue_2 };
	public static Bitmap[] smallWhiteBitmaps = new Bitmap[2];
	public static int[] smallWhiteIds = { R.drawable.monkey_bad_samall_white_1, R.drawable.monkey_bad_samall_white_2 };
	public static Bitmap[] smallRedBitmaps = new Bitmap[2];
	public static int[] smallRedIds = { R.drawable.monkey_bad_samall_red_1, R.drawable.monkey_bad_samall_red_2 };

	/**
	 * First index is the variant (0 blue, 1 red, 2 white). A variant outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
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
	
  /**
   * The frame number wraps over the set. Example: frame 5 of a two-bitmap set uses index 1. A slot
   * is reloaded when it is empty or its bitmap has been recycled. frames and res must be at least
   * as long as each other at that index.
   */
  public static Bitmap loadBitmapFrame(Resources resources, Bitmap[] frames, int[] res, int frame) {
  	int index = frame % frames.length;
  	Bitmap b = frames[index];
  	if (b == null || b.isRecycled()) {
  		b = loadBitmap(resources, res[index]);
  		frames[index] = b;
  	}
  	
  	return b;
  }
  
  public static Bitmap loadBitmap(Resources res, int resourceId) {
  	// The first load of an id decodes and keeps the original. Later loads skip decoding but still
  	// return a new copy each time.
  	Bitmap image = (Bitmap)cache.get( resourceId );
  	if (image == null) {
  		image = BitmapFactory.decodeResource(res, resourceId);
  		cache.put( resourceId, image );
  	}
  	
  	// each caller owns a copy, so an enemy that recycles its bitmaps leaves the others whole
  	return image.copy(image.getConfig(), false);
  }

	/**
	 * The returned frame is stored in the shared per-variant slot. Callers of the same variant and
	 * frame get the same bitmap until it is recycled.
	 */
	public static Bitmap loadAttackFrame(Resources resources, int variant, int frame) {
		return loadBitmapFrame(resources, attackBitmaps[variant], attackIds[variant], frame);
	}

	public static Bitmap loadKickFrame(Resources resources, int variant, int frame) {
		return loadBitmapFrame(resources, kickBitmaps[variant], kickIds[variant], frame);
	}
}
