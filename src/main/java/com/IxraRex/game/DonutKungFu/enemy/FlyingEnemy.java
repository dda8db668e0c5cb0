/*
 * Runs one enemy drawn at half scale through three states: walking right while the game spawns,
 * knocked away by a left strike in the safe zone, or picked once it reaches x 220 unstruck. The
 * game loop is expected to alternate update and draw. draw rebuilds bounds from the frame it just
 * drew, and the next update reads those bounds to decide strikes, picks and when the enemy is
 * finished. Once bounds.right is -200 or below, update stops moving the enemy, draw draws nothing,
 * and update recycles the three pick bitmaps.
 */
package com.IxraRex.game.DonutKungFu.enemy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.IxraRex.game.DonutKungFu.AudioPlayerFactory;
import com.IxraRex.game.DonutKungFu.BitmapCache;
import com.IxraRex.game.DonutKungFu.GameEngine;
import com.IxraRex.game.DonutKungFu.GameObject;
import com.IxraRex.game.DonutKungFu.R;
import com.IxraRex.game.DonutKungFu.Sound;

public final class FlyingEnemy implements GameObject {

	/**
	 * Starts empty, so right is 0 and the first update already treats the enemy as on screen.
	 */
	private RectF bounds;
	private float speed;
	private float x;
	private float y;
	private boolean hit;
	/**
	 * pickFrames counts draws spent on the still pick bitmap; update's fall waits until it passes
	 * 3.
	 */
	private int variant, pickFrames;
	private Paint paint;
	private Resources resources;
	private GameEngine game;
	private int spinAngle;
	// Evento del nemico cattuarto
	private boolean picked;
	private Bitmap frame;
	private boolean soundPlayed;
	private Context context;
	private Bitmap variant0Bitmap, variant2Bitmap, variant1Bitmap;
	private Matrix transform;
	/**
	 * Each flag turns from 0 to 1 when its score is passed, so each speed raise happens at most
	 * once per enemy.
	 */
	private int step200, step400, step600, step800;

	public FlyingEnemy(Resources resources, GameEngine game, Context context) {
		this.x = -200;
		this.y = 185;
		this.bounds = new RectF();
		this.hit = false;
		this.picked = false;
		this.frame = null;
		this.soundPlayed = false;
		this.spinAngle = 45;
		this.resources = resources;
		this.game = game;
		this.paint = game.getPaint();
		this.context = context;
		this.speed = 4.5f;
		this.pickFrames = 0;
		this.variant = (int) (Math.random() * 3);
		this.step200 = 0;
		this.step400 = 0;
		this.step600 = 0;
		this.step800 = 0;
		this.transform = new Matrix();

		this.variant0Bitmap = BitmapCache.loadBitmap(resources, R.drawable.monkey_bad_normal_blue_pick);
		this.variant2Bitmap = BitmapCache.loadBitmap(resources,	R.drawable.monkey_bad_normal_white_pick);
		this.variant1Bitmap = BitmapCache.loadBitmap(resources,	R.drawable.monkey_bad_normal_red_pick);
	}

	@Override
	public void update() {

		// CONTROLLO SCORE
		if (game.getScore() > 200 && step200 == 0) {
			speed += 1.5f;
			step200++;
		}

		else if (game.getScore() > 400 && step400 == 0) {
			speed += 1.5f;
			step400++;
		}

		else if (game.getScore() > 600 && step600 == 0) {
			speed += 1.5f;
			step600++;
		}

		else if (game.getScore() > 800 && step800 == 0) {
			speed += 1.5f;
			step800++;
		}

		// CONTROLLO EVENTO GAMEOVER
		if (this.bounds.right > -200) {

			// While a dialog shows, walking and hit enemies hold still, and only a picked one
			// keeps falling.
			if (!game.isShowingDialog()) {

				// movimento x enemy (spawning) Comando dalla classe GameEngine
				if (!picked) {

					// A left strike outside the safe zone is ignored, and the enemy keeps moving.
					if (!hit && !game.isShowingDialog()) {

						if (game.isSpawning()) {
							this.x += this.speed;
						}

						if (game.isStrikingLeft()) {

							// bounds comes from the previous draw, so the strike is tested against
							// where the enemy was last drawn.
							if (this.bounds.right >= game.getSafeZone().left) {
								game.setStrikeLanded(true);
								hit = !hit;
							}

						} else if (!game.isStrikingLeft() && this.bounds.right >= 220) {
							// Reaching x 220 with no left strike counts as a pick.
							picked = !picked;
						}

					} else if (hit) {
						// Knocked up and left, moving twice as far across as up: 36 and 18 per
						// update at speed 4.5.
						this.x -= 8 * this.speed;
						this.y -= 4 * this.speed;
					}

				} else {
					if (pickFrames > 3) {
						this.x -= 4 * this.speed;
						this.y += 2 * this.speed;
					}
				}

			} else {
				// There is no pickFrames check here, so during a dialog a picked enemy falls even
				// before its four still draws are done.
				if (game.isShowingDialog() && picked) {
					this.x -= 4 * this.speed;
					this.y += 2 * this.speed;
				}
			}

		} else {
			// RECYCLE BITMAPS
			this.variant0Bitmap.recycle();
			this.variant2Bitmap.recycle();
			this.variant1Bitmap.recycle();
		}

	}

	@Override
	public void draw(Canvas canvas) {

		if (this.bounds.right > -200) {

			if (!picked) {

				if (!hit) {
					// disegno i frame scalati
					this.transform.setScale(0.5f, 0.5f);
					// x e y del disegno
					this.transform.postTranslate(this.x, this.y);
					this.frame = BitmapCache.loadAttackFrame(resources,this.variant, game.getElapsedFrames() / 3);
					// setScale above replaces the whole matrix, so the translate does not build up
					// between draws.
					canvas.drawBitmap(this.frame, this.transform, paint);

					this.bounds.left = this.x;
					this.bounds.top = this.y;

					// Uses the half-scale size: a 100-pixel-wide frame drawn at x 150 gives right
					// 200.
					this.bounds.right = this.x + (float) (this.frame.getWidth() * .5);
					this.bounds.bottom = this.y + (float) (this.frame.getHeight() * 0.5);

					if (this.bounds.right <= -200) {
						this.frame.recycle();
					}

				} else {

					// soundPlayed limits the point and the Beat sound to the first hit draw.
					if (!soundPlayed) {
						game.addScore(1);

						AudioPlayerFactory.create(context).play(
								Sound.Beat);

						soundPlayed = !soundPlayed;
					}

					// The small set for the variant changes frame every two elapsed frames and is
					// turned 15 more degrees per draw about its own centre before moving to x, y.
					if (this.variant == 0) {
						// draw dell'animazione del nemico colpito
						this.frame = BitmapCache.loadBitmapFrame(resources,
								BitmapCache.smallBlueBitmaps,BitmapCache.smallBlueIds, game
										.getElapsedFrames() / 2);

						// rotazione del frame statica
						Matrix matrix = new Matrix();
						this.spinAngle += 15;

						matrix.setRotate(this.spinAngle % 360,
								this.frame.getWidth() / 2,
								this.frame.getHeight() / 2);

						matrix.postTranslate(this.x, this.y);
						canvas.drawBitmap(frame, matrix, paint);

					}

					else if (this.variant == 1) {
						// draw dell'animazione del nemico colpito
						this.frame = BitmapCache.loadBitmapFrame(resources,
								BitmapCache.smallRedBitmaps,BitmapCache.smallRedIds, game
										.getElapsedFrames() / 2);

						// rotazione del frame statica
						Matrix matrix = new Matrix();
						this.spinAngle += 15;

						matrix.setRotate(this.spinAngle % 360,
								this.frame.getWidth() / 2,
								this.frame.getHeight() / 2);

						matrix.postTranslate(this.x, this.y);
						canvas.drawBitmap(frame, matrix, paint);

					}

					else if (this.variant == 2) {
						// draw dell'animazione del nemico colpito
						this.frame = BitmapCache.loadBitmapFrame(resources,
								BitmapCache.smallWhiteBitmaps,BitmapCache.smallWhiteIds, game
										.getElapsedFrames() / 2);

						// rotazione del frame statica
						Matrix matrix = new Matrix();
						this.spinAngle += 15;

						matrix.setRotate(this.spinAngle % 360,
								this.frame.getWidth() / 2,
								this.frame.getHeight() / 2);

						matrix.postTranslate(this.x, this.y);
						canvas.drawBitmap(frame, matrix, paint);

					}
					// offsetTo keeps the width and height of the last attack frame and moves the
					// box with x, y, so update can still see right drop to -200.
					this.bounds.offsetTo(this.x, this.y);
				}

			} else {

				if (pickFrames <= 3) {

					// Runs on the first pick draw only, so Pick1 and the hits gain happen once;
					// with 3 hits the total becomes 5.
					if (pickFrames == 0) {
						AudioPlayerFactory.create(context).play(Sound.Pick1);

						// se hits sono zero o uno aggiungi 1 hits altrimenti 2
						if (game.getHits() == 0 || game.getHits() == 1) {
							game.addHits(1);

						}

						else
							game.addHits(2);

					}
					if (pickFrames == 2) {
						AudioPlayerFactory.create(context).play(
								Sound.Pick2);
					}

					if (this.variant == 0) {
						canvas.drawBitmap(variant0Bitmap, this.x + 8,
								this.y + 13, paint);

					} else if (this.variant == 1) {
						canvas.drawBitmap(variant1Bitmap, this.x + 8,
								this.y + 13, paint);
					} else if (this.variant == 2) {
						canvas.drawBitmap(variant2Bitmap, this.x + 8,
								this.y + 13, paint);
					}

					pickFrames++;
				} else {

					// After four still draws the kick animation plays at half scale while update
					// moves the enemy down and left.
					this.transform.setScale(0.5f, 0.5f);
					// x e y del disegno
					this.transform.postTranslate(this.x, this.y);
					// DRAW DELLA CADUTA DELL'ENEMY PRESO
					this.frame = BitmapCache.loadKickFrame(resources,this.variant, game
							.getElapsedFrames() / 3);
					canvas.drawBitmap(this.frame, this.transform, paint);
					this.bounds.offsetTo(this.x, this.y);

					if (this.bounds.right <= -200) {
						this.frame.recycle();
					}

				}
			}
		}
	}
}
