package com.IxraRex.game.DonutKungFu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of a device under Robolectric: the music asset gets media info, and the game's
 * SurfaceView gets a holder that draws into a 480x320 bitmap and calls its callbacks, so that the
 * real GameThread runs. Starts GameActivity and hands it taps and keys as a player would.
 */
final class Device {
	final ActivityController<GameActivity> controller;
	final GameActivity activity;
	final GameEngine engine;
	final Holder holder;

	Device() {
		// Every data source gets an empty MediaInfo so the game's MediaPlayer can prepare and play
		// the music here.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// setup takes the activity through create, start and resume until it is visible.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		engine = (GameEngine) field(GameActivity.class, "engine", activity);
		// The cast holds only while the BitmapSurface shadow stands in for SurfaceView.
		holder = (Holder) ((GameView) activity.findViewById(R.id.game_area)).getHolder();
		// Runs after setup, so the callbacks the view added while the activity came up are there
		// to be called.
		holder.create();
	}

	/** A finger down and, a tenth of a second later, up at a point of the 480x320 screen. */
	void tap(float x, float y) {
		// Both events share one down time and the up carries it plus 100 ms, so they form one
		// gesture.
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// The game thread runs on meanwhile, so the held finger spans several frames.
		run(100);
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
		// run(0) still idles the main looper, so work posted by the tap runs before this returns.
		run(0);
	}

	void back() {
		// Down then up, as the system delivers them; the activity chooses which one it acts on.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0);
	}

	/** Lets the game thread play on for a while, the UI thread taking its messages meanwhile. */
	void run(long millis) {
		// Uses wall time because the game thread plays in real time.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Sleeps at most 20 ms, never a negative time, so the UI thread takes its messages
				// often. A run(100) idles about five times.
				Thread.sleep(Math.min(20, Math.max(0, end - System.currentTimeMillis())));
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		} while (System.currentTimeMillis() < end);
		// A last idle takes what was posted during the final sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays on until the condition holds, for at most the given time; returns whether it holds. */
	boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		// The condition is checked before each 50 ms run, so one that already holds costs no time.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			run(50);
		}
		return condition.getAsBoolean();
	}

	/** Opens the screen that the game started, a leaderboard, and reads what it lists. */
	static String leaderboard(Intent started) {
		// Fails at once if what started is not the leaderboard.
		assertEquals(LeaderboardsScreenActivity.class.getName(), started.getComponent().getClassName());
		Activity board = Robolectric.buildActivity(LeaderboardsScreenActivity.class, started).setup().get();
		// The leaderboard's listing is read as the text of the content view's first child.
		return ((TextView) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	/**
	 * The surface goes, as when the game leaves the screen: the game thread is joined. Robolectric
	 * was once seen to swallow the interrupt that ends it, so it is interrupted until it ends.
	 */
	void stop() throws InterruptedException {
		Thread thread = (Thread) field(GameView.class, "gameThread", activity.findViewById(R.id.game_area));
		// Interrupts, then waits up to 100 ms, again and again until the thread is gone.
		for (; thread.isAlive(); thread.join(100)) {
			thread.interrupt();
		}
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}

	/** The game's own objects that a player cannot reach, read for the tests' checks. */
	private static Object field(Class<?> type, String name, Object owner) {
		try {
			// getDeclaredField sees only fields declared on the given class, not inherited ones,
			// which is why the type is passed in.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static final class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		/**
		 * One bitmap for the holder's whole life; every frame draws into it, so a test reads the
		 * last frame's pixels.
		 */
		final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);

		void create() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
				// The size is reported right after creation, as a real surface does.
				callback.surfaceChanged(this, 0, 480, 320);
			}
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			// A fresh Canvas each frame over the same bitmap; the dirty rect is ignored.
			return new Canvas(screen);
		}

		/**
		 * Nothing to post, because the bitmap already holds the frame.
		 */
		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	}

	@Implements(SurfaceView.class)
	public static class BitmapSurface extends ShadowSurfaceView {
		/**
		 * The same holder is returned on every call, so the game and the test share it.
		 */
		private final Holder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}
}
