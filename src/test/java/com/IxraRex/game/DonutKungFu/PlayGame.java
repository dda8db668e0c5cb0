package com.IxraRex.game.DonutKungFu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game's start: mvn -B test -Dtest=PlayGame -Dtaps="410,55 100,160 back" -Dseconds=10
 * Taps are points of the 480x320 screen, or back, about a second apart (any other word just waits);
 * a point may say the milliseconds to wait before it, as in 380,160@150;
 * the game then plays on for the given seconds. Prints what the player sees and writes the last frame to target/frame.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGame {
	@Test
	public void play() throws Exception {
		Device device = new Device();
		// With no taps the property is empty and split gives one empty word, so the game still
		// waits a second before the final run.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			String[] pause = tap.split("@");
			// A wait without "@" defaults to 1000 ms.
			device.run(pause.length > 1 ? Long.parseLong(pause[1]) : 1000);
			if (tap.equals("back")) {
				device.back();
			} else if (tap.contains(",")) {
				String[] point = pause[0].split(",");
				device.tap(Float.parseFloat(point[0]), Float.parseFloat(point[1]));
			}
		}
		// With no seconds set, the game plays on for 5 × 1000 = 5000 ms.
		device.run(Long.getLong("seconds", 5) * 1000);
		device.stop();
		// The target folder must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/frame.png")) {
			device.holder.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		GameActivity activity = device.activity;
		System.out.println("score " + device.engine.getScore() + ", hits " + device.engine.getHits()
				+ ", best score saved " + Settings.getScore());
		if (activity.findViewById(R.id.RateIt).getVisibility() == View.VISIBLE) {
			System.out.println("panel: menu (Play, Scores, More)");
		}
		if (activity.findViewById(R.id.recommend).getVisibility() == View.VISIBLE) {
			System.out.println("panel: result: " + ((TextView) activity.findViewById(R.id.r_title)).getText() + " - "
					+ ((TextView) activity.findViewById(R.id.r_desc)).getText() + " (Share, Replay)");
		}
		// Each call removes the intent it returns, so the loop prints every started activity once
		// and stops when none is left.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null;) {
			System.out.println("started: " + started);
			// An intent with no component set gives null here, so this check comes first.
			if (started.getComponent() != null && started.getComponent().getClassName().endsWith("LeaderboardsScreenActivity")) {
				System.out.println(Device.leaderboard(started));
			}
		}
		System.out.println(activity.isFinishing() ? "the game has left" : "last frame: target/frame.png");
	}
}
