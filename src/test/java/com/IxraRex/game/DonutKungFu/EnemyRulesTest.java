/*
 * Drives the engine and single enemies by hand, frame by frame, on the test thread. Each test gets
 * a fresh engine with music off and spawning set, and step calls update and then draw on one
 * enemy, as the game thread would. The checks cover which strikes score and how much, when an
 * unhit enemy adds hits, the speed-up with score, whether every animation frame loads, where the
 * buttons sit, and how a round ends at the hit limit.
 */
package com.IxraRex.game.DonutKungFu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.IxraRex.game.DonutKungFu.enemy.FlyingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.JumpingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.RollingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.RollingObstacle;
import com.IxraRex.game.DonutKungFu.enemy.SwingingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.WalkingEnemy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules a round rests on, frame by frame: the engine and its enemies without the game thread. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemyRulesTest {
	/**
	 * Off-screen target in the game's 480x320 layout, for the enemies' draw calls.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
	private Context context;
	private Handler handler;
	private GameEngine engine;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Preferences are opened before the music setting is written; with music off, sounds go to
		// the silent player.
		Settings.initPrefs(context);
		Settings.saveMusicEnabled(context, false);
		// Loads the static bitmaps that draw needs before any engine is built.
		GameEngine.init(context);
		handler = new Handler(Looper.getMainLooper());
		// No activity is passed; the engine needs only the context and the handler that receives
		// game over.
		engine = new GameEngine(context, null, handler);
		// Set by hand in place of the round that update would start.
		engine.setSpawning(true);
	}

	/** Updates and draws an enemy for some frames, as the game thread does. */
	private void step(GameObject enemy, int frames) {
		for (int i = 0; i < frames; i++) {
			enemy.update();
			enemy.draw(canvas);
		}
	}

	private int framesUntilPicked(int score) {
		// Calls setUp again, so each measurement starts from a fresh engine with no hits and only
		// the given score.
		setUp();
		engine.addScore(score);
		GameObject enemy = new WalkingEnemy(context.getResources(), engine, context);
		int frames = 0;
		// Counts frames until the enemy's first pick adds hits.
		while (engine.getHits() == 0) {
			step(enemy, 1);
			frames++;
		}
		return frames;
	}

	/** Moves an enemy on, then holds a tap on its side for half a second; returns the points it gave. */
	private int hitInTheZone(GameObject enemy, int frames, boolean fromTheLeft) {
		int score = engine.getScore();
		step(enemy, frames);
		// Both sides are set each time, so only the chosen side strikes during the ten frames.
		engine.setStrikingLeft(fromTheLeft);
		engine.setStrikingRight(!fromTheLeft);
		step(enemy, 10);
		engine.setStrikingLeft(false);
		engine.setStrikingRight(false);
		return engine.getScore() - score;
	}

	@Test
	public void aTapInTheSafeZoneHitsAndATapBeforeItMisses() {
		Resources res = context.getResources();
		// The frame counts bring each enemy inside the safe zone before the strike; each clean hit
		// is worth one point.
		assertEquals(1, hitInTheZone(new JumpingEnemy(res, engine, context), 70, true));
		assertEquals(1, hitInTheZone(new FlyingEnemy(res, engine, context), 65, true));
		assertEquals(1, hitInTheZone(new WalkingEnemy(res, engine, context), 45, false));
		assertEquals(1, hitInTheZone(new RollingEnemy(res, engine, context), 35, false));
		// None of the four hit enemies reached the cake.
		assertEquals(0, engine.getHits());

		// from the right, before the zone: the right strike misses and the enemy picks;
		// 1 hit, then 2
		GameObject right = new WalkingEnemy(res, engine, context);
		// Five frames leave the walker short of the zone, so the one-frame strike scores nothing.
		step(right, 5);
		engine.setStrikingRight(true);
		step(right, 1);
		engine.setStrikingRight(false);
		step(right, 80);
		// The score stays at the four earlier points while the walker's pick adds the first hit.
		assertEquals(4, engine.getScore());
		assertEquals(1, engine.getHits());
		step(new WalkingEnemy(res, engine, context), 80);
		assertEquals(3, engine.getHits());
	}

	@Test
	public void theTwoTapKindsTakeTwoTapsAndScoreFive() {
		Resources res = context.getResources();
		GameObject swinging = new SwingingEnemy(res, engine, context);
		assertEquals("the first right strike knocks it back", 0, hitInTheZone(swinging, 60, false));
		// Zero frames: the second strike follows the first at once.
		assertEquals(5, hitInTheZone(swinging, 0, false));
		GameObject obstacle = new RollingObstacle(res, engine, context);
		assertEquals("the first left strike knocks it back", 0, hitInTheZone(obstacle, 95, true));
		assertEquals(5, hitInTheZone(obstacle, 0, true));
		assertEquals(0, engine.getHits());
	}

	@Test
	public void enemiesSpeedUpPastTheScoreSteps() {
		int slow = framesUntilPicked(0);
		int faster = framesUntilPicked(201);
		int fastest = framesUntilPicked(801);
		// The frames to the first pick must strictly drop from each score to the next higher one.
		assertTrue(slow + " " + faster + " " + fastest, slow > faster && faster > fastest);
	}

	@Test
	public void everyFrameOfEveryVariantDecodes() {
		Resources res = context.getResources();
		Bitmap[][] sets = { BitmapCache.normalBlueBitmaps, BitmapCache.normalWhiteBitmaps,
				BitmapCache.normalRedBitmaps, BitmapCache.smallBlueBitmaps, BitmapCache.smallWhiteBitmaps,
				BitmapCache.smallRedBitmaps };
		// ids[k] belongs to sets[k]; the two arrays must keep the same order.
		int[][] ids = { BitmapCache.normalBlueIds, BitmapCache.normalWhiteIds, BitmapCache.normalRedIds,
				BitmapCache.smallBlueIds, BitmapCache.smallWhiteIds, BitmapCache.smallRedIds };
		// Frames 0 and 1 of each attack and kick variant and of each bitmap set.
		for (int frame = 0; frame < 2; frame++) {
			for (int variant = 0; variant < 3; variant++) {
				assertNotNull(BitmapCache.loadAttackFrame(res, variant, frame));
				assertNotNull(BitmapCache.loadKickFrame(res, variant, frame));
			}
			for (int set = 0; set < sets.length; set++) {
				assertNotNull(BitmapCache.loadBitmapFrame(res, sets[set], ids[set], frame));
			}
		}
	}

	@Test
	public void buttonsAreHitWhereTheyArePlaced() {
		// These are the constructor's squares: id 4 from (6, 278) and id 3 from (80, 225), each
		// 100 wide; the centre of the screen lies in neither.
		assertEquals(4, engine.hitTestButton(20, 300));
		assertEquals(3, engine.hitTestButton(130, 260));
		assertEquals(0, engine.hitTestButton(240, 160));
		engine.placeButton(360, 5, 1);
		assertEquals(1, engine.hitTestButton(410, 55));
		// Placed at (360, 5), the square's bottom is y 105, so y 106 lies below it.
		assertEquals(0, engine.hitTestButton(410, 106));
	}

	@Test
	public void aRoundEndsAtTheHitLimitKeepingTheBetterBestScore() throws InterruptedException {
		Settings.saveScore(500);
		engine.reset();
		// Cleared so that the first update finds playing without spawning and starts a round.
		engine.setSpawning(false);
		engine.setPlaying(true);
		engine.update();
		assertTrue("playing starts a round", engine.isSpawning());
		engine.addScore(3);
		// One short of the limit: this update must not end the round yet.
		engine.addHits(GameEngine.MAX_HITS - 1);
		engine.update();
		assertFalse(engine.isShowingDialog());
		engine.addHits(1);
		// The tenth hit reaches MAX_HITS, so this update runs gameOver.
		engine.update();
		assertTrue(engine.isShowingDialog());
		assertFalse(engine.isSpawning());
		assertFalse("touches are off", engine.isTouchEnabled());
		assertTrue(handler.hasMessages(R.id.msg_game_over));
		// The round's 3 points are below the stored 500, so the best score is kept.
		assertEquals(500, Settings.getScore());
	}
}
