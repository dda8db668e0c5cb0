/*
 * Ends a round through the real activity and checks which game over panel shows and what each of
 * its buttons starts, then runs the recommendation loader against a local HTTP server. The
 * recommendation lives in static fields of RecommendationLoader that the panels read, so the tests
 * either set those fields directly or let a fetch fill them. Fetches reach the local server
 * through the JVM's http.proxyHost and http.proxyPort properties, which stop clears again so that
 * no later test goes through a stopped proxy.
 */
package com.IxraRex.game.DonutKungFu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import recommendations.RecommendationServer;

/** Game over's panels and their buttons, and the recommendation that the result panel shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanelTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device device;

	@After
	public void stop() throws Exception {
		// Only the panel tests build a device; the fetch tests leave it null.
		if (device != null) {
			device.stop();
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Starts the game, the recommendation that its start fetched replaced by the given one. */
	private void gameOver(boolean recommended) throws InterruptedException {
		device = new Device();
		// The start-up fetch is joined first, so it cannot overwrite the fields set below.
		device.activity.recommendationLoader.fetchThread.join();
		RecommendationLoader.recommendOk = recommended;
		// The icon is never null here, so recommended alone decides between the two panels.
		RecommendationLoader.recommendIcon = new BitmapDrawable(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		RecommendationLoader.recommendTitle = "Garden Hopper";
		RecommendationLoader.recommendText = "Hop across the garden.";
		RecommendationLoader.recommendLink = "http://www.recommendations.example/gardenhopper";
		RecommendationLoader.recommendExtra = "1";
		GameEngine engine = device.engine;
		assertTrue(device.waitFor(engine::isActive, 5000));
		device.tap(410, 55);
		assertTrue(device.waitFor(engine::isSpawning, 1000));
		// Reaching MAX_HITS makes the next update end the round.
		engine.addHits(GameEngine.MAX_HITS);
		assertTrue(device.waitFor(engine::isShowingDialog, 1000));
		// Gives the UI thread time to handle the game over message and show a panel.
		device.run(100);
	}

	private int visibility(int id) {
		return device.activity.findViewById(id).getVisibility();
	}

	private void click(int id) {
		device.activity.findViewById(id).performClick();
		// Lets the UI thread handle whatever the click posted.
		device.run(0);
	}

	private void assertBackOnTheTitle() {
		assertEquals(View.GONE, visibility(R.id.RateIt));
		assertEquals(View.GONE, visibility(R.id.recommend));
		assertFalse(device.engine.isPlaying());
		// The title menu must come back once the panels are gone.
		assertTrue(device.waitFor(() -> device.engine.isActive(), 5000));
	}

	private Intent started() {
		return shadowOf(device.activity).getNextStartedActivity();
	}

	@Test
	public void withoutARecommendationTheMenuPanelShows() throws Exception {
		gameOver(false);
		// Saved after game over: the leaderboard button reads the best score when it is clicked,
		// so the board lists 7.
		Settings.saveScore(7);
		assertEquals(View.VISIBLE, visibility(R.id.RateIt));
		assertEquals(View.GONE, visibility(R.id.recommend));

		// On this panel dialog_cancel_btn opens the more games page, dialog_share_btn the
		// leaderboard, and dialog_rate_btn returns to the title.
		click(R.id.dialog_cancel_btn);
		assertEquals(MoreActivity.class.getName(), started().getComponent().getClassName());
		click(R.id.dialog_share_btn);
		String listed = Device.leaderboard(started());
		assertTrue(listed, listed.contains(". 7\n"));
		click(R.id.dialog_rate_btn);
		assertBackOnTheTitle();
	}

	@Test
	public void aLoadedRecommendationShowsOnTheResultPanel() throws Exception {
		gameOver(true);
		assertEquals(View.VISIBLE, visibility(R.id.recommend));
		assertEquals(View.GONE, visibility(R.id.RateIt));
		assertEquals("Garden Hopper", ((TextView) device.activity.findViewById(R.id.r_title)).getText().toString());
		assertEquals("Hop across the garden.", ((TextView) device.activity.findViewById(R.id.r_desc)).getText().toString());
		// The view's background must be the same drawable object that was loaded.
		assertEquals(RecommendationLoader.recommendIcon, device.activity.findViewById(R.id.r_icon).getBackground());

		// r_download shares the title and the link as one line of text.
		click(R.id.r_download);
		Intent share = started();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Garden Hopper http://www.recommendations.example/gardenhopper",
				share.getStringExtra(Intent.EXTRA_TEXT));
		click(R.id.r_icon);
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.recommendations.example/gardenhopper", view.getDataString());
		click(R.id.r_cancel);
		assertBackOnTheTitle();
	}

	/** Fetches index n through the proxy at the port; returns the loader's verdict. */
	private boolean fetch(int port, int n) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port));
		RecommendationLoader loader = new RecommendationLoader();
		loader.recommendIndex = n;
		RecommendationLoader.recommendOk = true;
		// The verdict and the icon are reset first, so what is read back comes from this fetch
		// alone.
		RecommendationLoader.recommendIcon = null;
		// run is called on the test thread, so the fetch has finished when it returns.
		new RecommendationFetchThread(loader).run();
		return RecommendationLoader.recommendOk;
	}

	@Test
	public void aServedIndexFillsTheRecommendation() throws Exception {
		// Port 0 lets the server take any free port, which is read back from its address.
		HttpServer server = RecommendationServer.start(new File("stubs/recommendations"), 0);
		try {
			assertTrue(fetch(server.getAddress().getPort(), 1));
		} finally {
			server.stop(0);
		}
		assertEquals("Rocket Baker", RecommendationLoader.recommendTitle);
		assertEquals("Bake cakes on a rocket and keep them whole.", RecommendationLoader.recommendText);
		assertEquals("http://www.recommendations.example/rocketbaker", RecommendationLoader.recommendLink);
		assertEquals("0", RecommendationLoader.recommendExtra);
		assertNotNull(RecommendationLoader.recommendIcon);
	}

	@Test
	public void eachRefreshThatPassesItsCheckFetchesAnew() throws Exception {
		HttpServer server = RecommendationServer.start(new File("stubs/recommendations"), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
		RecommendationLoader loader = new RecommendationLoader();
		int fetches = 0;
		try {
			// one refresh in three fetches: the same loader is refreshed until two have
			for (int i = 0; i < 60 && fetches < 2; i++) {
				// Cleared before each refresh, so a title set afterwards shows that this refresh
				// fetched.
				RecommendationLoader.recommendTitle = null;
				loader.refresh();
				// Waits for the fetch thread before the title is read.
				loader.fetchThread.join();
				fetches += RecommendationLoader.recommendTitle == null ? 0 : 1;
			}
		} finally {
			server.stop(0);
		}
		// The loop stops at two, so the test passes with exactly two; the 60 tries bound the wait.
		assertEquals(2, fetches);
	}

	@Test
	public void aFailedFetchLeavesNoRecommendation() throws Exception {
		File served = folder.getRoot();
		// The served folder gets the stub icon next to two index files written here.
		Files.copy(new File("stubs/recommendations/icon.png").toPath(), new File(served, "icon.png").toPath());
		Files.writeString(new File(served, "2.txt").toPath(),
				"Own+com.IxraRex.game.PrincessVSMonsters+http://www.recommendations.example/Recommendation/icon.png+Text+http://x+1");
		// 2.txt holds six fields joined by '+', 3.txt only three, and no 4.txt is served.
		Files.writeString(new File(served, "3.txt").toPath(), "Short+com.example.short+http://x");
		HttpServer server = RecommendationServer.start(served, 0);
		int port = server.getAddress().getPort();
		try {
			assertFalse("own package", fetch(port, 2));
			assertFalse("short line", fetch(port, 3));
			assertFalse("not served", fetch(port, 4));
			// No failed fetch left an icon behind.
			assertNull(RecommendationLoader.recommendIcon);
		} finally {
			server.stop(0);
		}
		// With the server stopped, nothing answers on its port, so this fetch fails too.
		assertFalse("no server", fetch(port, 1));
	}
}
