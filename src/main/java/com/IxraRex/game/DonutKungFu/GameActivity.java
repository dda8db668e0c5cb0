/*
 * Runs the game screen. onCreate sets up a fullscreen, keep-screen-on window and initialises the
 * shared statics. It then builds a GameEngine tied to this activity and gameHandler, hands it to
 * GameView as its scene and starts music. Touches are scaled to a 480x320 space: while the engine
 * is active and not playing they act as menu buttons, and while playing they switch the pose and
 * set strike flags. showMenu and showResult reveal the end-of-round panels, store the next level
 * and attach listeners.
 */
package com.IxraRex.game.DonutKungFu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.a;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.util.Random;

public class GameActivity extends Activity implements com.scoreloop.client.android.ui.b {

	GameActivity self;
	private GameView gameView;
	
	RelativeLayout menuLayout;
	LinearLayout resultLayout;
	
	ImageView resultImage;
	TextView titleText;
	TextView descriptionText;
	
	ImageButton playButton;
	ImageButton moreButton;
	
	ImageButton scoreButton;
	ImageView shareButton;
	ImageView replayButton;
	/**
	 * Only read in this file, so showMenu and showResult both store 2 while it keeps its initial
	 * value of 1.
	 */
	int level = 1;
	private GameEngine engine;
	private AudioPlayer audioPlayer;

	private Settings settings = new Settings();
	private AdBannerHelper adHelper = new AdBannerHelper();
	
	private int touchAction;
	/**
	 * Zero lets the next press during play change the pose. The press that does so raises it, as
	 * does back during play, and only ACTION_UP sets it to zero again.
	 */
	private int touchBusy = 0;
	private int touchY;
	private int touchX;
	
	RecommendationLoader recommendationLoader = new RecommendationLoader();
	
	Settings statsManager = new Settings();

	Random random = new Random();
	
	/**
	 * Created with the activity's fields, so it already exists when onCreate passes it to the
	 * engine.
	 */
	Handler gameHandler = new GameHandler(this);

	/**
	 * Shows the menu buttons and wires their click listeners.
	 */
	static void showMenu(GameActivity activity) {
		activity.menuLayout = activity.findViewById(R.id.RateIt);
		activity.playButton = activity.findViewById(R.id.dialog_rate_btn);
		activity.moreButton = activity.findViewById(R.id.dialog_cancel_btn);
		activity.scoreButton = activity.findViewById(R.id.dialog_share_btn);
		// Saves level plus one only up to level 12; for example, level 12 stores 13 and level 13
		// stores nothing.
		if (activity.level <= 12) {
			Settings.saveLevel(activity.level + 1);
		}
		activity.menuLayout.setVisibility(View.VISIBLE);
		activity.moreButton.setOnClickListener(new MoreButtonListener(activity));
		activity.playButton.setOnClickListener(new PlayButtonListener(activity));
		activity.scoreButton.setOnClickListener(new ScoreButtonListener(activity));
	}

	/**
	 * Shows the result panel with the recommendation and wires its click listeners.
	 */
	static void showResult(GameActivity activity) {
		activity.resultLayout = activity.findViewById(R.id.recommend);
		activity.resultImage = activity.findViewById(R.id.r_icon);
		activity.titleText = activity.findViewById(R.id.r_title);
		activity.descriptionText = activity.findViewById(R.id.r_desc);
		activity.shareButton = activity.findViewById(R.id.r_download);
		activity.replayButton = activity.findViewById(R.id.r_cancel);
		if (activity.level <= 12) {
			Settings.saveLevel(activity.level + 1);
		}
		if (RecommendationLoader.recommendExtra.equals("0")) {
			// Runs after the level-plus-one save above, so when the extra value is "0" the stored
			// level ends up as 2 whatever the current level is.
			Settings.saveLevel(2);
		}
		// Fills the panel from RecommendationLoader's static fields as they stand at this call.
		activity.resultImage.setBackgroundDrawable(RecommendationLoader.recommendIcon);
		activity.titleText.setText(RecommendationLoader.recommendTitle);
		activity.descriptionText.setText(RecommendationLoader.recommendText);
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.replayButton.setOnClickListener(new ReplayButtonListener(activity));
		activity.shareButton.setOnClickListener(new ShareButtonListener(activity));
		activity.resultImage.setOnClickListener(new ResultImageListener(activity));
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.game);
		
		// The shared statics are set up before the engine is built and given to the view below.
		GameHandler.init();
		GameEngine.init(this);
		Settings.initPrefs(this);
		AudioPlayerFactory.create(this);
		StartupInitializer.initialize(this);

		gameView = findViewById(R.id.game_area);
		engine = new GameEngine(this, this, gameHandler);
		
		// Must be set before the surface exists, because GameView.surfaceCreated passes its scene
		// to the GameThread it starts.
		gameView.setScene(engine);
		engine.reset();

		audioPlayer = AudioPlayerFactory.create(this);
		audioPlayer.playMusic();
		
		a.e(this);
	}

	/**
	 * Handles the back button
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent msg) {

		boolean accept = true;
		// Only the first event of a held back key acts, so holding it does not both stop the round
		// and close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && msg.getRepeatCount() == 0){
			// While playing, back stops the current round and resets the engine instead of leaving
			// the activity.
			if (engine.isPlaying()) {
				for (int i = 0; i <= 1; i += 1) {
					touchBusy = 1;

					engine.setActive(false);
					engine.setShowingDialog(false);

					// Reset values and start the game
					engine.addHits(0);
					engine.addScore(0);
					engine.setSpawning(false);
					engine.setPlaying(false);
					engine.setActive(false);
					engine.setTouchEnabled(true);
					engine.setStartOffset(engine.getElapsedTime());
					engine.setPose(4);
				}
				// the panels of a finished round go with it
				findViewById(R.id.RateIt).setVisibility(View.GONE);
				findViewById(R.id.recommend).setVisibility(View.GONE);
				engine.setEnded(true);
			} else {
				// Outside play, back closes the activity.
				this.finish();
			}
		} else {
			// Keys other than a first back press get the default handling.
			accept = super.onKeyDown(keyCode, msg);
		}
		return accept;
	}

	@Override
	public void onPause() {
		super.onPause();
		a.a(this);
		// Finishing on pause ends the activity whenever it leaves the foreground, so a later
		// return builds a new engine through onCreate.
		this.finish();
		audioPlayer.pauseMusic();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		a.b(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(engine.isTouchEnabled())
			{
			// scale the touch to the 480x320 layout
			float x = engine.getScreenWidth();
			float y = engine.getScreenHeight();
			// For example, on a 960-wide screen a touch at x 480 becomes 240, the exact centre.
			touchX = (int)(event.getX()/x * 480.0F);
			touchY = (int)(event.getY()/y * 320.0F);
			
			// The returned code picks the action: 1 starts play, 2 toggles help, 3 opens the
			// leaderboard, 4 toggles music and 5 opens MoreActivity; any other value does nothing.
			touchAction = engine.hitTestButton(touchX, touchY);
			
			if (engine.isActive() && !engine.isPlaying()) {
					if (touchAction == 1) {
						engine.setShowingHelp(false);
						engine.setPlaying(true);
					} else if (touchAction == 2) {
						if (engine.isShowingHelp()) {
							engine.setShowingHelp(false);
						} else {
							engine.setShowingHelp(true);
						}
					}
					else if (touchAction == 4) {
						
						// Toggles the stored music setting, then reads it back to decide whether
						// music plays, through the player that the setting now gives.
						Settings.saveMusicEnabled(this, !(Settings
								.isMusicEnabled(this)));
						
						if (Settings.isMusicEnabled(this)) {
							audioPlayer = AudioPlayerFactory.create(this);
							audioPlayer.playMusic();
						} else {
							audioPlayer.pauseMusic();
						}

					} else if (touchAction == 5) {
						Intent intent = new Intent(this, MoreActivity.class);
						startActivity(intent);
					} else if (touchAction == 3) {
																		
						com.scoreloop.client.android.ui.n.a().a(this);
						// The stored score is passed as a Double before the leaderboard screen
						// opens.
						com.scoreloop.client.android.ui.n.a().a(
								Double.valueOf(Settings.getScore()));
						Intent hiIntent = new Intent(this,
								LeaderboardsScreenActivity.class);
						startActivity(hiIntent);
						
					}
					
					// A touch while active and not playing is handled as a button press only and
					// never reaches the left/right hand logic below.
					break;
			}
				
			// The touchBusy check allows one pose change and strike per press until the finger is
			// lifted.
			if (engine.isPlaying() && touchBusy == 0) {
						// A touch exactly on 240 changes no pose but still counts as a right
						// strike below.
						if (touchX < 240) {
							// left hand
							if (engine.getPose() == 2) {
								
								engine.setPose(1);
								
							} else if (engine.getPose() == 1) {

								engine.setPose(2);

							} else if (engine.getPose() == 4) {

								engine.setPose(2);

							} else if (engine.getPose() == 3) {
								engine.setPose(1);
							}
						} else if (touchX > 240) {
							// touch on the right hand
							if (engine.getPose() == 4) {
								
								engine.setPose(3);
								
							} else if (engine.getPose() == 3) {
								
								engine.setPose(4);
								
							} else if (engine.getPose() == 2) {
								
								engine.setPose(4);
								
							} else if (engine.getPose() == 1) {

								engine.setPose(3);
							}
						}
						// Unlike the pose branch, x equal to 240 falls into the right side here.
						if (touchX < 240) {
							if (!engine.isStrikingLeft()) {
								engine.setStrikingLeft(true);
							}
						} else {
							if (!engine.isStrikingRight()) {
								engine.setStrikingRight(true);
							}
						}
						touchBusy++;
			}
			
		}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing the finger clears the busy flag and both strike flags so the next
			// ACTION_DOWN is handled afresh.
			touchBusy = 0;
			engine.setStrikingLeft(false);
			engine.setStrikingRight(false);
			break;
		}
		// Returns true for every action so the activity consumes all touch events, including moves
		// it ignores.
		return true;
	}
}
