package com.IxraRex.game.DonutKungFu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public final class BitmapCache {
	private static HashMap cache = new HashMap();
	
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
  	Bitmap image = (Bitmap)cache.get( resourceId );
  	if (image == null) {
  		image = BitmapFactory.decodeResource(res, resourceId);
  		cache.put( resourceId, image );
  	}
  	
  	// each caller owns a copy, so an enemy that recycles its bitmaps leaves the others whole
  	return image.copy(image.getConfig(), false);
  }
}
