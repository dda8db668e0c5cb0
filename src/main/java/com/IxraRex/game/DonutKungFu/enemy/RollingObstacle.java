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
 * Rolling obstacle that takes two left strikes: the first knocks it back, the second sends it
 * flying. If it reaches x 220 with no left strike, it is picked instead.
 */
public final class RollingObstacle implements GameObject {
	private int variant;
	private float speed;
	private float x;
	private float y;
	private int spinAngle;
	// Contatore necessario per salvare il numero di frame avanzati
	private int stage, pickFrames, sparkCount;
	private float pickX;
	private int step200, step400, step600, step800;
	// Evento del nemico cattuarto
	private boolean soundPlayed;
	private boolean picked;
	private RectF bounds;
	private Bitmap frame;
	private Resources resources;
	private GameEngine game;
	private Paint paint;
	private Context context;
	private Bitmap variant0Bitmap, variant2Bitmap, variant1Bitmap, sparkBitmap;
	private boolean hit;

	/**
	 * Costruttore dell'oggetto rollingObstacle
	 * 
	 * @param resources
	 *            Resource relativo alla risorsa da cui recuperare le risorse
	 * @param game
	 *            Game Corrente
	 * @param context
	 *            Contesto su cui si applicano le modifiche
	 */
	public RollingObstacle(Resources resources, GameEngine game, Context context) {
		this.x = -200;
		this.y = 74;
		this.spinAngle = 45;
		this.speed = 2.5f;
		this.stage = 1;
		this.variant = (int) (Math.random() * 3);
		this.hit = false;
		this.picked = false;
		this.soundPlayed = false;
		this.pickFrames = 0;
		this.step200 = 0;
		this.step400 = 0;
		this.step600 = 0;
		this.step800 = 0;
		this.sparkCount = 0;
		this.pickX = 0;
		this.resources = resources;
		this.bounds = new RectF();
		this.frame = null;
		this.game = game;
		this.paint = game.getPaint();
		this.context = context;
		this.variant0Bitmap = BitmapCache.loadBitmap(resources, R.drawable.monkey_bad_big_blue_pick);
		this.variant2Bitmap = BitmapCache.loadBitmap(resources, R.drawable.monkey_bad_big_white_pick);
		this.variant1Bitmap = BitmapCache.loadBitmap(resources, R.drawable.monkey_bad_big_red_pick);
		this.sparkBitmap = BitmapCache.loadBitmap(resources, R.drawable.monkey_kungfu_add5);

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

		// bounds start empty (left 0), so this test passes until the first draw sets them.
		if (this.bounds.left > -200) {

			if (!game.isShowingDialog()) {

				// movimento x enemy (spawning) Comando dalla classe GameEngine
				if (!picked) {

					if (!hit && !game.isShowingDialog()) {

						if (game.isSpawning()) {
							this.x += this.speed;
						}

						// Stage 1: the first left strike in the safe zone pushes the obstacle back
						// 28 and clears the strike, so the same strike cannot also count as the
						// second hit.
						if (game.isStrikingLeft()
								&& this.bounds.right >= game.getSafeZone().left
								&& stage == 1) {
							stage += 1;
							game.setStrikeLanded(true);
							game.setStrikingLeft(false);
							this.x -= 28f;
							AudioPlayerFactory.create(context).play(
									Sound.Beat);

						}

						// bounds.right è il più avanti.
						// bounds.left è il più indietro.
						// safeZone.left è l'avanzo.
						if (game.isStrikingLeft()
								&& this.bounds.right >= game.getSafeZone().left
								&& stage == 2) {
								 game.setStrikeLanded(true);
								stage += 1;
								pickX = this.x;
								hit = !hit;
						} else if (!game.isStrikingLeft()
								&& this.bounds.right >= 220) {
							picked = !picked;
						}

					} else if (hit) {
						// A hit obstacle flies up and back at a 2:1 slope, eight times its speed.
						this.x -= (8 * this.speed);
						this.y -= (4 * this.speed);
					}

				} else {
					// A picked obstacle stays in place for the four pick frames that draw plays
					// out, then falls down and back.
					if (pickFrames > 3) {
						this.x -= (4 * this.speed);
						this.y += (2 * this.speed);
					}
				}

			} else {
				// While a dialog shows, only a picked obstacle keeps falling; everything else
				// freezes.
				if (game.isShowingDialog() && picked) {
					this.x -= (4 * this.speed);
					this.y += (2 * this.speed);
				}
			}

		} else {
			// RECYCLE BITMAPS
			this.variant0Bitmap.recycle();
			this.variant2Bitmap.recycle();
			this.variant1Bitmap.recycle();
			this.sparkBitmap.recycle();
		}

	}

	@Override
	public void draw(Canvas canvas) {

		if (this.bounds.left > -200) {

			if (!picked) {

				if (!hit) {

					// draw dell'animazione della corsa
					this.frame = BitmapCache.loadAttackFrame(resources,
							this.variant, game.getElapsedFrames() / 3);
					// x e y del disegno
					canvas.drawBitmap(frame, this.x, this.y, paint);

					// Hit detection
					this.bounds.left = this.x + 20;
					this.bounds.top = this.y;
					this.bounds.right = this.x + this.frame.getWidth() - 20;
					this.bounds.bottom = this.y + this.frame.getHeight();

					// The frame is recycled once the obstacle is well past -400 on the left.
					if (this.bounds.left <= -400) {
						this.frame.recycle();
					}

				} else {

					// The score and the beat sound are applied once, on the first hit frame: 5
					// points.
					if (!soundPlayed) {
						AudioPlayerFactory.create(context).play(
								Sound.Beat);
						soundPlayed = !soundPlayed;
						// aggiungo 5 punti
						game.addScore(5);
					}

					// draw della scintilla appare solo quando colpito il primo
					// frame
					if (sparkCount <= 10) {

						if (sparkCount == 0) {
							AudioPlayerFactory.create(context).play(
									Sound.Pickbig);
						}

						canvas.drawBitmap(sparkBitmap, this.pickX + 70,
								this.y - 45, paint);
						sparkCount++;

					}

					this.frame = BitmapCache.loadAttackFrame(resources,
							this.variant, game.getElapsedFrames() / 2);
					// rotazione del frame statica
					Matrix matrix = new Matrix();
					// Spins 15 degrees per frame around the frame centre.
					this.spinAngle += 15;

					matrix.setRotate(this.spinAngle % 360,
							this.frame.getWidth() / 2,
							this.frame.getHeight() / 2);

					matrix.postTranslate(this.x, this.y);
					canvas.drawBitmap(frame, matrix, paint);
					this.bounds.offsetTo(this.x + 20, this.y);

					if (this.bounds.left <= -400) {
						this.frame.recycle();
					}

				}

			} else {

				// The pick sequence lasts 4 frames: the sound and hits on frame 0, a second sound
				// on frame 2.
				if (pickFrames <= 3) {

					if (pickFrames == 0) {
						AudioPlayerFactory.create(context).play(
								Sound.Pick1);

						// se hits sono zero o uno aggiungi 1 hits altrimenti 2
						if (game.getHits() == 0 || game.getHits() == 1) {
							game.addHits(1);

						} else
							game.addHits(2);

					}
					if (pickFrames == 2) {
						AudioPlayerFactory.create(context).play(
								Sound.Pick2);
					}

					if (this.variant == 0) {
						canvas.drawBitmap(variant0Bitmap, this.x + 10,
								this.y + 30, paint);

					} else if (this.variant == 1) {
						canvas.drawBitmap(variant1Bitmap, this.x + 10,
								this.y + 30, paint);
					} else if (this.variant == 2) {
						canvas.drawBitmap(variant2Bitmap, this.x + 10,
								this.y + 30, paint);
					}

					pickFrames++;
				} else {
					// DRAW DELLA CADUTA DELL'ENEMY PRESO
					this.frame = BitmapCache.loadKickFrame(resources,
							this.variant, game.getElapsedFrames() / 3);
					canvas.drawBitmap(frame, this.x, this.y, paint);
					this.bounds.offsetTo(this.x + 20, this.y);

					if (this.bounds.left <= -400) {
						this.frame.recycle();
					}
				}

			}
		}
	}

}
