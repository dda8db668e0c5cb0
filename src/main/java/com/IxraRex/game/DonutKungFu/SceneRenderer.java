/*
 * Draws by delegating to the scene field of the owning game thread, read at each render call, so a
 * replaced scene is drawn from the next frame.
 */
package com.IxraRex.game.DonutKungFu;

import android.graphics.Canvas;

final class SceneRenderer implements CanvasRenderer {
	final GameThread loop;

	SceneRenderer(GameThread thread) {
		loop = thread;
	}

	@Override
	public final void render(Canvas c) {
		loop.scene.draw(c);
	}
}
