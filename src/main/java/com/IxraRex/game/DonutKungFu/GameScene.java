/*
 * Contract the game loop drives each frame: update, then fitScreen decides whether drawing is
 * scaled, then draw.
 */
package com.IxraRex.game.DonutKungFu;

import android.graphics.Canvas;

public interface GameScene {
	boolean update() throws InterruptedException;

	void draw(Canvas canvas);

	boolean fitScreen(int width, int height);
}
