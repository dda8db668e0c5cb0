/*
 * Runs one scene that is either the title menu alone or a round beneath it. On each frame, update
 * moves the menu and, once playing is set, starts a round if none runs and no dialog shows. It
 * then adds one random enemy per spawn interval of round time, moves every enemy, and ends the
 * round when the hits reach the limit. draw paints the background, monkey, cake, enemies, score
 * and menu in that order, so the menu lies on top. The flags and counters are volatile and are
 * shared with the menu and the enemies through the accessors, and init must have loaded the static
 * bitmaps before the first draw.
 */
package com.IxraRex.game.DonutKungFu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;

import com.IxraRex.game.DonutKungFu.enemy.FlyingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.JumpingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.MenuScene;
import com.IxraRex.game.DonutKungFu.enemy.RollingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.RollingObstacle;
import com.IxraRex.game.DonutKungFu.enemy.SwingingEnemy;
import com.IxraRex.game.DonutKungFu.enemy.WalkingEnemy;

import java.util.ArrayList;
import java.util.Random;

/**
 * The engine: the title menu, or a round while playing. It keeps the flags that the
 * activity, the menu and the enemies share, spawns the enemies and draws the 480x320 layout.
 */
public final class GameEngine extends BaseScene {
	/** Hits that end a round. */
	static final int MAX_HITS = 10;
	/** Round time between two enemies, in ms. */
	static final long SPAWN_INTERVAL = 1500;
	/**
	 * Side of each square tap target; placeButton puts its top-left corner at the given point.
	 */
	private static final int BUTTON_SIZE = 100;
	// An enemy can be hit from the moment it enters this zone until it picks at x 220 or 260.
	private static final RectF SAFE_ZONE = new RectF(120, 0, 360, 320);

	// Indexed by pose - 1: 1 and 2 face left, 3 and 4 face right.
	private static final int[] POSE_IDS = { R.drawable.monkey_left_front_down, R.drawable.monkey_left_behind_down,
			R.drawable.monkey_right_front_down, R.drawable.monkey_right_behind_down };
	/**
	 * Same order as POSE_IDS; draw shows one of these instead for the single frame after a strike
	 * lands.
	 */
	private static final int[] BEAT_IDS = { R.drawable.monkey_left_front_beat, R.drawable.monkey_left_behind_beat,
			R.drawable.monkey_right_front_beat, R.drawable.monkey_right_behind_beat };
	// The cake the monkey guards, eaten away as the hits grow.
	private static final int[] CAKE_IDS = { R.drawable.cake_full, R.drawable.cake_two, R.drawable.cake_left,
			R.drawable.cake_right };
	/**
	 * Indexed by digit value, so a character c of the score picks digits[c - '0'].
	 */
	private static final int[] DIGIT_IDS = { R.drawable.num_0, R.drawable.num_1, R.drawable.num_2, R.drawable.num_3,
			R.drawable.num_4, R.drawable.num_5, R.drawable.num_6, R.drawable.num_7, R.drawable.num_8, R.drawable.num_9 };
	/**
	 * Shared by every engine and filled by init; draw uses them with no null check, so init must
	 * run first.
	 */
	private static Bitmap background;
	private static Bitmap[] poses = new Bitmap[4], beats = new Bitmap[4], cakes = new Bitmap[4], digits = new Bitmap[10];

	private final Context context;
	private final MenuScene menu;
	private final ArrayList<GameObject> enemies = new ArrayList<GameObject>();
	private final Random random = new Random();
	/**
	 * Indexed by button id; slot 0 stays null, so only ids 1 to 5 can be placed, and hitTestButton
	 * uses 0 to mean no button.
	 */
	private final RectF[] buttons = { null, new RectF(), new RectF(), new RectF(), new RectF(), new RectF() };

	/**
	 * Volatile so that a flag written on another thread is seen by the next update or draw.
	 */
	private volatile boolean playing, active, showingDialog, spawning, ended, showingHelp;
	private volatile boolean strikingLeft, strikingRight, strikeLanded;
	private volatile boolean touchEnabled = true;
	/**
	 * pose runs 1 to 4 and picks poses[pose - 1]; 4 is the pose that each round starts with.
	 */
	private volatile int hits, score, pose = 4;
	/**
	 * Hold the 480x320 defaults until fitScreen stores the real surface size.
	 */
	private volatile int screenWidth = 480, screenHeight = 320;
	/**
	 * Round clock: the elapsed time at round start, and the round time at which the next enemy is
	 * due.
	 */
	private long startOffset, nextSpawn;

	/**
	 * Loads the bitmaps that every round draws.
	 */
	public static void init(Context context) {
		Resources res = context.getResources();
		background = BitmapCache.loadBitmap(res, R.drawable.background);
		for (int i = 0; i < 4; i++) {
			poses[i] = BitmapCache.loadBitmap(res, POSE_IDS[i]);
			beats[i] = BitmapCache.loadBitmap(res, BEAT_IDS[i]);
			cakes[i] = BitmapCache.loadBitmap(res, CAKE_IDS[i]);
		}
		for (int i = 0; i < 10; i++) {
			digits[i] = BitmapCache.loadBitmap(res, DIGIT_IDS[i]);
		}
	}

	public GameEngine(Context context, GameActivity activity, Handler handler) {
		super(context, handler);
		this.context = context;
		menu = new MenuScene(resources, this, context);
		// the scores banner where it stops, and the music icon
		placeButton(80, 225, 3);
		placeButton(6, 278, 4);
		changeState(Stage.S);
	}

	@Override
	public synchronized boolean update() throws InterruptedException {
		// Nothing moves when the base scene declines the frame, and the false result passes that
		// on.
		if (!super.update()) {
			return false;
		}
		// The menu moves on every frame, whether a round runs or not.
		menu.update();
		if (playing) {
			// A round starts on the first frame with playing set and no spawning; the dialog check
			// keeps a finished round from restarting while its panel is up.
			if (!spawning && !showingDialog) {
				startRound();
			}
			// nextSpawn starts at 0, so the first enemy comes on the round's first frame and later
			// ones at 1500, 3000 ms and so on; at most one is added per frame, so after a stall
			// the late enemies arrive on the following frames.
			if (spawning && !showingDialog && getElapsedTime() - startOffset >= nextSpawn) {
				enemies.add(newEnemy());
				nextSpawn += SPAWN_INTERVAL;
			}
			for (GameObject enemy : enemies) {
				enemy.update();
			}
			// Checked after the enemies have moved, so a pick on this frame can end the round at
			// once; gameOver clears spawning, so this fires once per round.
			if (spawning && hits >= MAX_HITS) {
				gameOver();
			}
		}
		return true;
	}

	private void startRound() {
		score = 0;
		hits = 0;
		pose = 4;
		// Round time counts from here, so spawn times are relative to the round's start.
		startOffset = getElapsedTime();
		nextSpawn = 0;
		// Enemies of the last round are dropped here and not at game over, so they stay drawn
		// behind the panel.
		enemies.clear();
		spawning = true;
	}

	private GameObject newEnemy() {
		// Each of the six kinds is equally likely; 5 falls to the default.
		switch (random.nextInt(6)) {
		case 0:
			return new WalkingEnemy(resources, this, context);
		case 1:
			return new JumpingEnemy(resources, this, context);
		case 2:
			return new SwingingEnemy(resources, this, context);
		case 3:
			return new RollingObstacle(resources, this, context);
		case 4:
			return new RollingEnemy(resources, this, context);
		default:
			return new FlyingEnemy(resources, this, context);
		}
	}

	private void gameOver() {
		// The dialog flag and the cleared spawning flag together keep update from starting a new
		// round until the panel is dismissed.
		showingDialog = true;
		touchEnabled = false;
		spawning = false;
		AudioPlayerFactory.create(context).play(Sound.Wrong);
		// Strictly greater: a round that only ties the best leaves the best as it is.
		if (score > Settings.getScore()) {
			Settings.saveScore(score);
		}
		// Only a message is sent from here; showing a panel is left to the handler's thread.
		handler.sendEmptyMessage(R.id.msg_game_over);
	}

	@Override
	public synchronized void draw(Canvas canvas) {
		canvas.drawBitmap(background, 0, 0, getPaint());
		// strikeLanded swaps in the beat bitmap for exactly one drawn frame, because it is cleared
		// right after; pose must be 1 to 4.
		canvas.drawBitmap((strikeLanded ? beats : poses)[pose - 1], 190, 110, getPaint());
		strikeLanded = false;
		// Scales the hits to the four cake stages and caps the result: 0 to 2 hits give cake 0, 3
		// to 4 give 1, 5 to 7 give 2, and 8 or more give 3.
		canvas.drawBitmap(cakes[Math.min(hits * cakes.length / MAX_HITS, cakes.length - 1)], 205, 258, getPaint());
		for (GameObject enemy : enemies) {
			enemy.draw(canvas);
		}
		String text = Integer.toString(score);
		for (int i = 0; i < text.length(); i++) {
			// Digits are 20 wide and centred on x 240: for a score of 123 they start at 240 - 30 =
			// 210, then 230 and 250.
			canvas.drawBitmap(digits[text.charAt(i) - '0'], 240 - text.length() * 10 + i * 20, 8, getPaint());
		}
		menu.draw(canvas);
	}

	@Override
	public boolean fitScreen(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		// The sizes are only stored; draw keeps its fixed 480x320 coordinates, and the result is
		// always true.
		return true;
	}

	/**
	 * @return the id of the placed button under the point of the 480x320 layout, or 0
	 */
	public int hitTestButton(float x, float y) {
		// Starts at 1 to skip the null slot; where squares overlap, the lowest id wins, and
		// RectF.contains leaves out the right and bottom edges.
		for (int id = 1; id < buttons.length; id++) {
			if (buttons[id].contains(x, y)) {
				return id;
			}
		}
		return 0;
	}

	public void placeButton(float x, float y, int id) {
		// id must be 1 to 5; a later call moves the same button.
		buttons[id].set(x, y, x + BUTTON_SIZE, y + BUTTON_SIZE);
	}

	public RectF getSafeZone() {
		// The same shared rectangle is handed out on every call.
		return SAFE_ZONE;
	}

	public int getScreenWidth() { return screenWidth; }
	public int getScreenHeight() { return screenHeight; }
	public int getHits() { return hits; }
	public void addHits(int count) { hits += count; }
	public int getScore() { return score; }
	public void addScore(int points) { score += points; }
	public int getPose() { return pose; }
	public void setPose(int pose) { this.pose = pose; }
	public void setStartOffset(long offset) { startOffset = offset; }
	public void setStrikeLanded(boolean strikeLanded) { this.strikeLanded = strikeLanded; }
	public boolean isPlaying() { return playing; }
	public void setPlaying(boolean playing) { this.playing = playing; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public boolean isShowingDialog() { return showingDialog; }
	public void setShowingDialog(boolean showing) { showingDialog = showing; }
	public boolean isSpawning() { return spawning; }
	public void setSpawning(boolean spawning) { this.spawning = spawning; }
	public boolean isTouchEnabled() { return touchEnabled; }
	public void setTouchEnabled(boolean touchEnabled) { this.touchEnabled = touchEnabled; }
	public boolean isEnded() { return ended; }
	public void setEnded(boolean ended) { this.ended = ended; }
	public boolean isShowingHelp() { return showingHelp; }
	public void setShowingHelp(boolean showingHelp) { this.showingHelp = showingHelp; }
	public boolean isStrikingLeft() { return strikingLeft; }
	public void setStrikingLeft(boolean strikingLeft) { this.strikingLeft = strikingLeft; }
	public boolean isStrikingRight() { return strikingRight; }
	public void setStrikingRight(boolean strikingRight) { this.strikingRight = strikingRight; }
}
