package com.IxraRex.game.DonutKungFu;

import android.graphics.Canvas;

/**
 * A thing of the scene that the engine moves and draws once a frame.
 */
public interface GameObject {
	/**
	 * The engine calls this once per frame before draw, while it holds its lock.
	 */
	void update();

	void draw(Canvas canvas);
}
