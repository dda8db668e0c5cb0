/*
 * Runs one enemy at 0.75 scale with the same alternation as the other enemies: draw rebuilds
 * bounds, and the next update reads them. A strike is checked against bounds.right and the safe
 * zone, and a pick against x 220. Neither hit nor picked is ever set back, so each state change
 * happens at most once. A hit adds one point, spins the normal-size art and shows a spark for
 * three draws. A pick adds hits, shows a still bitmap for four draws and then falls. When
 * bounds.right reaches -200 or lower, movement and drawing stop and update recycles the five
 * preloaded bitmaps.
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

/**
 * Enemy drawn at 0.75 scale that is hit by one left strike in the safe zone, or picked if it
 * reaches x 220 with no left strike.
 */
public final class JumpingEnemy implements GameObject {

	/**
	 * sparkCount counts the hit draws that showed a spark, so only the first three do.
	 */
	private int variant, pickFrames, sparkVariant, sparkCount;
	private float speed, x, y;
	/**
	 * The step flags let each score-based speed raise happen once.
	 */
	private int spinAngle, step200, step400, step600, step800;
	// Evento del nemico cattuarto
	private boolean hit, picked, soundPlayed;
	private RectF bounds;
	private Bitmap frame;
	private Resources resources;
	private GameEngine game;
	private Paint paint;
	private Context context;
	private Bitmap variant0Bitmap, variant2Bitmap, variant1Bitmap, sparkBitmap1,
			sparkBitmap2;
	private Matrix transform;

	public JumpingEnemy(Resources resources, GameEngine game, Context context) {
		this.x = -200;
		this.y = 130;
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
		this.speed = 3.5f;
		this.variant = (int) (Math.random() * 3);
		this.pickFrames = 0;
		this.step200 = 0;
		this.step400 = 0;
		this.step600 = 0;
		this.step800 = 0;
		// sparkVariant is 1 or 2 and chooses which spark bitmap is shown.
		this.sparkVariant = (int) (1 + Math.random() * 2);
		this.sparkCount = 0;
		this.transform = new Matrix();

		this.variant0Bitmap = BitmapCache.loadBitmap(resources, R.drawable.monkey_bad_normal_blue_pick);
		this.variant2Bitmap = BitmapCache.loadBitmap(resources,	R.drawable.monkey_bad_normal_white_pick);
		this.variant1Bitmap = BitmapCache.loadBitmap(resources,	R.drawable.monkey_bad_normal_red_pick);
		this.sparkBitmap1 = BitmapCache.loadBitmap(resources, R.drawable.star_left_1);
		this.sparkBitmap2 = BitmapCache.loadBitmap(resources, R.drawable.star_left_2);
	}

	@Override
	public void update() {
		// At most one raise of 1.5 per update: speed goes 3.5, 5, 6.5, 8, 9.5 as 200, 400, 600 and
		// 800 are passed, and a score already above 800 takes four updates to collect them all.
		if (game.getScore() > 200 && step200 == 0) {
			speed += 1.5f;
			step200++;
		} else if (game.getScore() > 400 && step400 == 0) {
			speed += 1.5f;
			step400++;
		} else if (game.getScore() > 600 && step600 == 0) {
			speed += 1.5f;
			step600++;
		} else if (game.getScore() > 800 && step800 == 0) {
			speed += 1.5f;
			step800++;
		}
		//CONTROLLO EVENTO GAMEOVER
		if (this.bounds.right > -200) {

			// A shown dialog freezes walking and hit enemies; the else branch below moves only
			// picked ones, without waiting for pickFrames.
			if (!game.isShowingDialog()) {

				// movimento x enemy (spawning, hit, picked)
				if (!picked) {
					
					if (!hit) {

						if (game.isSpawning()) {
							this.x += this.speed;
						}
						
						// A left strike outside the safe zone is not cleared, and does not let the
						// enemy be picked.
						if (game.isStrikingLeft()) {
							// bounds holds the box from the last draw, one frame behind x.
							if (this.bounds.right >= game.getSafeZone().left) {
								game.setStrikeLanded(true);
								hit = !hit;
							}
							
						} else if (!game.isStrikingLeft() && this.bounds.right >= 220) {
							picked = !picked;
						}

					} else {
						// Flies up-left at twice the horizontal rate: 28 across and 14 up per
						// update at speed 3.5.
						this.x -=  8 * this.speed;
						this.y -= 4 * this.speed;
					}

				} else {
					// Falling waits until draw has shown the still pick bitmap four times.
					if (pickFrames > 3) {
						this.x -= 4 * this.speed;
						this.y +=  2 * this.speed;
					}
				}

			} else {
				if (game.isShowingDialog() && picked) {
					this.x -= 4 * this.speed;
					this.y += 2 * this.speed;
				}
			}

		} else {
			//RECYCLE BITMAPS
			this.variant0Bitmap.recycle();
			this.variant2Bitmap.recycle();
			this.variant1Bitmap.recycle();
			this.sparkBitmap1.recycle();
			this.sparkBitmap2.recycle();
		}

	}

	@Override
	public void draw(Canvas canvas) {

		if (this.bounds.right > -200) {

			if (!picked) {

				if (!hit) {

					// The attack frame changes every three elapsed frames.
					this.frame = BitmapCache.loadAttackFrame(resources,this.variant,game.getElapsedFrames() / 3);

					// disegno i frame scalati
					this.transform.setScale(0.75f, 0.75f);
					// x e y del disegno
					this.transform.postTranslate(this.x, this.y);
					// setScale resets the matrix first, so the translate does not build up across
					// draws.
					canvas.drawBitmap(this.frame, this.transform, paint);

					// bounds del frame
					this.bounds.left = this.x;
					this.bounds.top = this.y;
					// Uses the 0.75-scaled size: a 120-pixel-wide frame at x 100 gives right 190.
					this.bounds.right = this.x + (float) (this.frame.getWidth() * .75);
					this.bounds.bottom = this.y	+ (float) (this.frame.getHeight() * 0.75);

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

					// Each variant spins its normal-size set, which changes frame every two
					// elapsed frames, 15 degrees further per draw about the bitmap centre. A local
					// bitmap is used, so frame still holds the last attack frame.
					if (this.variant == 0) {

						// disegno il set con variant 0
						Bitmap bitmap = BitmapCache.loadBitmapFrame(resources,BitmapCache.normalBlueBitmaps, BitmapCache.normalBlueIds, game.getElapsedFrames() / 2);
						// rotazione del frame statica
						Matrix matrix = new Matrix();
						this.spinAngle += 15;

						matrix.setRotate(this.spinAngle % 360,
								bitmap.getWidth() / 2, bitmap.getHeight() / 2);

						matrix.postTranslate(this.x, this.y);
						canvas.drawBitmap(bitmap, matrix, paint);

					}

					else if (this.variant == 1) {

						// disegno il set con variant 1
						Bitmap bitmap = BitmapCache.loadBitmapFrame(resources,BitmapCache.normalRedBitmaps,	BitmapCache.normalRedIds, game.getElapsedFrames() / 2);
						// rotazione del frame statica
						Matrix matrix = new Matrix();
						this.spinAngle += 15;

						matrix.setRotate(this.spinAngle % 360,bitmap.getWidth() / 2, bitmap.getHeight() / 2);

						matrix.postTranslate(this.x, this.y);
						canvas.drawBitmap(bitmap, matrix, paint);

					}

					else if (this.variant == 2) {

						// disegno il set con variant 2
						Bitmap bitmap = BitmapCache.loadBitmapFrame(resources,BitmapCache.normalWhiteBitmaps,	BitmapCache.normalWhiteIds, game.getElapsedFrames() / 2);
						// rotazione del frame statica
						Matrix matrix = new Matrix();
						this.spinAngle += 15;

						matrix.setRotate(this.spinAngle % 360,bitmap.getWidth() / 2, bitmap.getHeight() / 2);

						matrix.postTranslate(this.x, this.y);
						canvas.drawBitmap(bitmap, matrix, paint);

					}

					// draw della scintilla appare solo nei primi frame dopo
					// il colpo
					if (sparkCount <= 2) {

						if (sparkVariant == 1) {
							// The spark sits at a fixed screen point, not relative to the enemy.
							canvas.drawBitmap(sparkBitmap1, 77, 162, paint);

						} else {
							canvas.drawBitmap(sparkBitmap2, 77, 162, paint);

						}
						sparkCount++;

					}
					// offsetTo keeps the size of the last attack frame, so bounds.right follows x
					// and update can end the enemy at -200.
					this.bounds.offsetTo(this.x, this.y);

				}

			} else {

				if (pickFrames <= 3) {

					// Runs on the first pick draw only, so Pick1 and the hits gain fire once; 3
					// hits become 5.
					if (pickFrames == 0) {
						AudioPlayerFactory.create(context).play(Sound.Pick1);

						// se hits sono minori o uguali a  uno aggiungi 1 hits altrimenti 2
						if (game.getHits() == 0 || game.getHits() == 1) {
							game.addHits(1);
						}

						else
							game.addHits(2);

					}
					// Pick2 plays on the third of the four still draws.
					if (pickFrames == 2) {
						AudioPlayerFactory.create(context).play(
								Sound.Pick2);
					}

					// The still pick bitmap is drawn unscaled, 8 right and 21 down from x, y.
					if (this.variant == 0) {
						canvas.drawBitmap(variant0Bitmap, this.x + 8, this.y + 21, paint);

					} else if (this.variant == 1) {
						canvas.drawBitmap(variant1Bitmap, this.x + 8, this.y + 21, paint);
					} else if (this.variant == 2) {
						canvas.drawBitmap(variant2Bitmap, this.x + 8, this.y + 21, paint);
					}

					pickFrames++;
				} else {
					// After four still draws the kick animation plays at 0.75 scale while update
					// moves the enemy down and left.
					this.transform.setScale(0.75f, 0.75f);
					// x e y del disegno
					this.transform.postTranslate(this.x, this.y);
					this.frame = BitmapCache.loadKickFrame(resources,this.variant, game.getElapsedFrames() / 3);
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
