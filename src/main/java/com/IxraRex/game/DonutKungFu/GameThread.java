/*
 * Runs the render loop on its own thread. Each pass sleeps toward a 50 ms pace, updates the scene,
 * locks the surface canvas, optionally scales it and draws through the renderer. The size is
 * volatile because another thread sets it. The loop ends only when an interrupt reaches a sleep or
 * a waiting update.
 */
package com.IxraRex.game.DonutKungFu;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public final class GameThread extends Thread {
	private CanvasRenderer renderer = new SceneRenderer(this);
	private SurfaceHolder surfaceHolder;

	private long lastFrameTime;

	GameScene scene;
	private volatile int width;
	private volatile int height;

	public GameThread(SurfaceHolder surfaceHolder, GameScene scene) {
		this.scene = scene;
		this.surfaceHolder = surfaceHolder;
	}

	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		try {
			while (true) {
				long time = System.currentTimeMillis();
				// With 20 ms since the last frame, duration is 30 and the thread sleeps 15 ms.
				// Once 44 ms or more have passed, it sleeps the 3 ms minimum.
				long duration = 50L
						- (time - lastFrameTime);
				if (duration > 6L) {
					sleep(duration / 2L);
				} else {
					sleep(3L);
				}
				
				lastFrameTime = time;
				// the frame is drawn whatever update returns
				scene.update();

				Canvas canvas = null;
				try {
					// A null canvas skips drawing but still ends the pass, and only a locked
					// canvas is posted back.
					canvas = surfaceHolder.lockCanvas(null);
					synchronized (surfaceHolder) {
						if (canvas != null) {
							if (scene.fitScreen(width, height)) {
								// scale the 480x320 layout to the surface size
								canvas.scale(width / 480.0F, height / 320.0F);
							}
							renderer.render(canvas);
						}
					}
				} finally {
					if (canvas != null) {
						surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
		} catch (InterruptedException e) {
		}
	}
}
