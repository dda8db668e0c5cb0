/*
 * Plays the whole game on the real activity and game thread through Device, using only taps on the
 * 480x320 screen and the back key. It checks the engine's flags, the saved settings, the music and
 * the activities started. Each test gets a new Device and stops it afterwards, so no game thread
 * outlives its test.
 */
package com.IxraRex.game.DonutKungFu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/** The game played from its start as a player would: taps on the 480x320 screen and the back key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	private Device device;
	private GameEngine engine;

	@Before
	public void start() {
		device = new Device();
		engine = device.engine;
	}

	@After
	public void stop() throws Exception {
		device.stop();
	}

	/**
	 * Reads the private musicPlayer field of the shared sound manager by reflection.
	 */
	private boolean musicPlaying() throws Exception {
		Field player = SoundManager.class.getDeclaredField("musicPlayer");
		player.setAccessible(true);
		return ((MediaPlayer) player.get(SoundManager.getInstance(device.activity))).isPlaying();
	}

	@Test
	public void theGameStartsFullScreenOnTheTitleMenuWithMusic() throws Exception {
		ShadowSoundPool sounds = shadowOf(SoundManager.getInstance(device.activity).soundPool);
		// Played sounds are cleared first, so the check at the end sees only a sound played after
		// this point, while the menu comes in.
		sounds.clearPlayed();
		assertTrue((device.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(musicPlaying());
		assertTrue("the menu slides in", device.waitFor(engine::isActive, 5000));
		// Waits until the frame drawn into the holder's bitmap shows the expected pixel value at
		// that point.
		assertTrue("Play is drawn", device.waitFor(() -> device.holder.screen.getPixel(375, 20) == 0xFF2E9E44, 5000));
		assertTrue(sounds.wasResourcePlayed(R.raw.cover_monkey));
	}

	@Test
	public void aRoundPlaysOutThroughTouches() {
		assertTrue(device.waitFor(engine::isActive, 5000));
		// A tap where Play sits on the title menu.
		device.tap(410, 55);
		assertTrue("Play starts a round", device.waitFor(engine::isSpawning, 1000));
		boolean left = false, right = false;
		// Taps the left side, then the right, and notes which tap raised the score; stops once
		// both sides have scored or the round has ended.
		while (!(left && right) && engine.isSpawning()) {
			int score = engine.getScore();
			device.tap(100, 160);
			// Each tap is followed by 60 ms of play, so the enemies' updates can count the strike.
			device.run(60);
			left |= engine.getScore() > score;
			score = engine.getScore();
			device.tap(380, 160);
			device.run(60);
			right |= engine.getScore() > score;
		}
		assertTrue("a left and a right tap land hits", left && right);
		int hits = engine.getHits();
		// With no more taps, the next enemy to reach the cake must add hits within 10 s.
		assertTrue("an enemy left alone picks", device.waitFor(() -> engine.getHits() > hits, 10000));
		View rateIt = device.activity.findViewById(R.id.RateIt);
		// The hits keep coming until MAX_HITS; the round then ends and the UI thread shows the
		// menu panel.
		assertTrue("the hits end the round", device.waitFor(() -> rateIt.getVisibility() == View.VISIBLE, 30000));
		assertFalse(engine.isSpawning());
		assertTrue(engine.getScore() > 0);
		// gameOver saved the round's score as the new best.
		assertEquals(engine.getScore(), Settings.getScore());
	}

	@Test
	public void theBackKeyEndsARoundAndLeavesFromTheTitle() {
		assertTrue(device.waitFor(engine::isActive, 5000));
		device.tap(410, 55);
		assertTrue(device.waitFor(engine::isSpawning, 1000));
		device.tap(100, 160);
		// Back comes while the round runs, just after a strike.
		device.back();
		assertFalse(engine.isPlaying());
		// The pose is 4 again after the tap's strike.
		assertEquals(4, engine.getPose());
		assertTrue("the title menu slides in again", device.waitFor(() -> !engine.isEnded() && engine.isActive(), 5000));
		assertFalse(engine.isSpawning());
		assertFalse(device.activity.isFinishing());
		device.back();
		// A second back, on the title menu, finishes the activity.
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void helpAndMusicToggle() throws Exception {
		assertTrue(device.waitFor(engine::isActive, 5000));
		// The same point opens help and then closes it.
		device.tap(410, 162);
		assertTrue(engine.isShowingHelp());
		device.tap(410, 162);
		assertFalse(engine.isShowingHelp());

		// Inside the square of button 4, which the engine places at (6, 278); it toggles the music
		// setting.
		device.tap(20, 300);
		assertFalse(Settings.isMusicEnabled(device.activity));
		assertFalse(musicPlaying());
		// With music off, the factory hands out the silent player.
		assertTrue(AudioPlayerFactory.create(device.activity) instanceof SilentAudioPlayer);
		device.tap(20, 300);
		assertTrue(Settings.isMusicEnabled(device.activity));
		assertTrue(musicPlaying());
		// Pausing the activity pauses the music.
		device.controller.pause();
		assertFalse("leaving pauses the music", musicPlaying());

		// The first device is stopped before a second one starts with music saved as off.
		device.stop();
		Settings.saveMusicEnabled(device.activity, false);
		device = new Device();
		assertTrue(device.waitFor(device.engine::isActive, 5000));
		device.tap(20, 300);
		assertTrue("off at the start, switched on, it plays", musicPlaying());
	}

	@Test
	public void scoresSubmitsTheBestScoreToTheLeaderboard() {
		// Saved before the tap, so the best score submitted is 42.
		Settings.saveScore(42);
		assertTrue(device.waitFor(engine::isActive, 5000));
		// Inside the square of button 3, placed at (80, 225).
		device.tap(130, 260);
		String listed = Device.leaderboard(shadowOf(device.activity).getNextStartedActivity());
		// The listed text must hold the submitted 42, after '. ' and ending its line.
		assertTrue(listed, listed.contains(". 42\n"));
	}

	@Test
	public void moreOpensTheMoreGamesPageAndBackReturns() {
		assertTrue(device.waitFor(engine::isActive, 5000));
		device.tap(410, 269);
		Intent started = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, started).setup().get();
		assertEquals("http://www.studio.example/", shadowOf((WebView) more.findViewById(R.id.WebView)).getLastLoadedUrl());
		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the more games page starts the game activity again.
		assertEquals(GameActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}
}
