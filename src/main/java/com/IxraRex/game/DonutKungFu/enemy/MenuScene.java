package com.IxraRex.game.DonutKungFu.enemy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.IxraRex.game.DonutKungFu.AudioPlayerFactory;
import com.IxraRex.game.DonutKungFu.BitmapCache;
import com.IxraRex.game.DonutKungFu.GameEngine;
import com.IxraRex.game.DonutKungFu.GameObject;
import com.IxraRex.game.DonutKungFu.R;
import com.IxraRex.game.DonutKungFu.Settings;
import com.IxraRex.game.DonutKungFu.Sound;

/**
 * Menu scene that slides in the cover, banner and three buttons while no round is played, and
 * resets them whenever a round is played or ends.
 */
public final class MenuScene implements GameObject {
	private GameEngine game;
	private Context context;
	private float bannerX, slideX, slideY, buttonX1, buttonY1, buttonX2,
			buttonY2,titleY, buttonX3, buttonY3, cycleCount, stopX;
	private boolean coverPending;
	private Bitmap backgroundBitmap, slideBitmap, buttonBitmap1, buttonBitmap2, buttonBitmap3, signBitmap, overlayBitmap, bannerBitmap, soundOnBitmap,
			soundOffBitmap;
	private Paint paint;

	/**
	 * Constructor che inizializza la scena di menu
	 * 
	 * @param resources
	 *            Resource relative alla risorsa da caricare
	 * @param game
	 *            Game Corrente
	 * @param context
	 *            il contesto su cui si applicano le modifiche
	 */
	public MenuScene(Resources resources, GameEngine game, Context context) {
		this.bannerX = -480;
		this.slideX = -223;
		this.slideY = -245;
		this.cycleCount = 0;
		this.coverPending = true;
		this.buttonX1 = 480;
		this.buttonY1 = 5;
		this.buttonX2 = 480;
		this.titleY = 285;
		// Buttons are stacked 107 units apart: 5, 112 and 219.
		this.buttonY2 = buttonY1 + 107;
		this.buttonX3 = 480;
		this.buttonY3 = buttonY2 + 107;
		// Each button slides left from 480 and stops once its x drops below 380.
		this.stopX = 380;
		this.game = game;
		paint = game.getPaint();
		this.context = context;
		// Prefs are set up before draw reads the music setting through Settings.
		Settings.initPrefs(context);

		this.backgroundBitmap = BitmapCache.loadBitmap(resources, R.drawable.cover);
		this.slideBitmap = BitmapCache.loadBitmap(resources, R.drawable.cover_monkey);
		this.buttonBitmap1 = BitmapCache.loadBitmap(resources, R.drawable.cover_start);
		this.buttonBitmap2 = BitmapCache.loadBitmap(resources, R.drawable.cover_help);
		this.buttonBitmap3 = BitmapCache.loadBitmap(resources, R.drawable.cover_more);
		this.signBitmap = BitmapCache.loadBitmap(resources, R.drawable.cover_title);
		this.overlayBitmap = BitmapCache.loadBitmap(resources, R.drawable.help);
		this.bannerBitmap = BitmapCache.loadBitmap(resources, R.drawable.cover_submit);
		this.soundOnBitmap = BitmapCache.loadBitmap(resources, R.drawable.music_on);
		this.soundOffBitmap = BitmapCache.loadBitmap(resources, R.drawable.music_off);
	}

	/**
	 * Update della scena di menu
	 */
	@Override
	public synchronized void update() {
		// Each update while the game is ended resets the layout; the ended and spawning flags are
		// cleared only on the third such update.
		if (game.isEnded()) {
			cycleCount++;

			// reinizializza tutti i valori
			bannerX = -480;
			slideX = -223;
			slideY = -245;
			coverPending = true;
			buttonX1 = 480;
			buttonY1 = 5;
			buttonX2 = 480;
			buttonY2 = buttonY1 + 107;
			buttonX3 = 480;
			buttonY3 = buttonY2 + 107;
			stopX = 380;

			// cycleCount is a float, so the count is compared with 3f and restarts at 0 after the
			// flags are cleared.
			if (cycleCount == 3f) {
				// reimposta la spawning a false
				game.setSpawning(false);
				// reimposta il gameended a false
				game.setEnded(false);
				cycleCount = 0;
			}
		}

		// l'evento è stato chiuso nella GameEngine, possiamo iniziare la scena
		// menu
		if (!game.isPlaying()) {

			// The banner moves 40 per update, from -480 through -440 and so on up to 80, where it
			// stops.
			if (bannerX < 60)
				bannerX += 40;

			// The cover stays still until some game time has passed, so it does not move on the
			// very first frame.
			if (slideX <= 35 && game.getElapsedTime() > 0) {

				slideX += 20;
				// The cover moves on a 2:3 slope, so at slideX 30 the y is 20.
				slideY = (float) (2.0 / 3.0 * slideX);

			} else {
				// The cover sound plays once, on the first update after the slide stops, and the
				// buttons only start moving after that.
				if (coverPending) {

					AudioPlayerFactory.create(context).play(
							Sound.Cover);

					coverPending = !coverPending;
					// caso tappo lo slide altrimenti i bottoni...
				} else {
					// slide dei bottoni con un certo fattore
					if (buttonX1 <= 480 && buttonX1 >= stopX) {
						buttonX1 -= 20;
					}
				}
			}

			// inizio a scalare il secondo nel primo
			if (buttonX1 <= 480 - (480 - stopX) / 2 ) {
				if ( buttonX2 <= 480 && buttonX2 >= stopX) {
					buttonX2 -= 20;
				}
			}
			
			if (buttonX2 <= 480 - (480 - stopX) / 2) {
				if (buttonX3 <= 480 && buttonX3 >= stopX) {
					buttonX3 -= 20;
				}
			}

			// se il secondo bottone ha tagliato per il centro
			if (buttonX2 < stopX) {
				// il gioco torna ad essere sbloccato
				game.setActive(true);
				// e riussiamo a posizionare i bottoni necessari
				game.placeButton(buttonX1, buttonY1, 1);
				game.placeButton(buttonX2, buttonY2, 2);
				game.placeButton(buttonX3, buttonY3, 5);
			}

		} else {
			// valori reimpostati
			buttonX1 = 480;
			buttonY1 = 5;
			buttonX2 = 480;
			buttonY2 = buttonY1 + 107;
			buttonX3 = 480;
			buttonY3 = buttonY2 + 107;
			stopX = 380;

			// While playing the cover waits at 0,0 rather than at its off-screen start.
			slideX = 0;
			slideY = 0;
			coverPending = true;
		}

	}

	@Override
	public synchronized void draw(Canvas canvas) {
		if (!game.isPlaying()) {

			// Anti-aliasing and bitmap filtering are turned on for every menu frame.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

			canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
			canvas.drawBitmap(signBitmap, slideX+85, titleY, paint);
			// The sign is drawn 85 units right of the cover and moves with it.
			canvas.drawBitmap(slideBitmap, slideX, slideY, paint);
			canvas.drawBitmap(bannerBitmap, bannerX, 225, paint);
			canvas.drawBitmap(buttonBitmap1, buttonX1, buttonY1,paint);
			canvas.drawBitmap(buttonBitmap2, buttonX2, buttonY2, paint);
			canvas.drawBitmap(buttonBitmap3, buttonX3, buttonY3, paint);

			if (game.isShowingHelp()) {
				canvas.drawBitmap(overlayBitmap, 0, 0,paint);
			}

			if (Settings.isMusicEnabled(context)) {
				canvas.drawBitmap(soundOnBitmap, 6, 278, paint);
			} else {
				canvas.drawBitmap(soundOffBitmap, 6, 278, paint);
			}

		}
	}
}
