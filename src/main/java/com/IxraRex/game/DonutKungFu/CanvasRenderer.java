/*
 * Draws one frame onto a canvas the game thread has already locked.
 */
package com.IxraRex.game.DonutKungFu;

import android.graphics.Canvas;

interface CanvasRenderer {
	void render(Canvas c);
}
