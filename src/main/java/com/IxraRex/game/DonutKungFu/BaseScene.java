/*
 * Base for scenes run by the game loop. It keeps a whole-scene clock and a per-stage clock, and
 * update advances both from wall time. update is synchronized, so it shares the scene's monitor
 * with any other synchronized caller and waits on that monitor while paused. reset must run before
 * the first update: the timestamps start at zero, and the first delta would otherwise be the whole
 * wall-clock time.
 */
package com.IxraRex.game.DonutKungFu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;

public abstract class BaseScene implements GameScene {
	protected Stage currentState;
	protected Resources resources;
	protected Handler handler;
	
	private long stateTime;
	private long elapsedMs;
	/**
	 * Long.MAX_VALUE marks that no stage change is scheduled, since elapsedMs cannot reach it.
	 */
	private long pendingStateTime = Long.MAX_VALUE;
	private long lastUpdateTime;
	private long lastStateTime;
	
	private boolean paused;
	private Stage pendingState;
	private Paint paint;

	public BaseScene(Context context, Handler msgHandler) {
		resources = context.getResources();
		handler = msgHandler;
		paint = new Paint();
	}

	@Override
	public synchronized boolean update() throws InterruptedException {
		if (currentState == null) {
			return false;
		}

		if (paused) {
			wait();
		}

		// A scheduled change fires on the first update whose scene clock has reached its time. The
		// sentinel is then restored, so the change fires once.
		if (elapsedMs >= pendingStateTime)
		{
			changeState(pendingState);
			pendingStateTime = Long.MAX_VALUE;
		}

		long time = System.currentTimeMillis();
		// Each delta is added before the timestamps move, so every update counts only the time
		// since the previous one.
		elapsedMs += time - lastUpdateTime;
		stateTime += time - lastStateTime;
		lastUpdateTime = time;
		lastStateTime = time;
		return true;
	}

	protected boolean changeState(Stage state) {
		// Re-entering the current stage returns false and leaves its clock running.
		if (currentState == state) {
			return false;
		}
		
		currentState = state;
		stateTime = 0;
		lastStateTime = System.currentTimeMillis();
		
		return true;
	}

	public void reset() {
		lastUpdateTime = System.currentTimeMillis();
		lastStateTime = lastUpdateTime;
		stateTime = 0;
		elapsedMs = 0;
	}

	public long getElapsedTime() {
		return elapsedMs;
	}

	// Return the total number of 50 ms frames
	// including the frames that may have
	// been skipped during rendering
	public final int getElapsedFrames() {
		// For example, 1234 ms elapsed gives 24 frames; the partial frame is dropped.
		return (int)(elapsedMs / 50L);
	}
	
	public final Paint getPaint() {
		return paint;
	}
}
