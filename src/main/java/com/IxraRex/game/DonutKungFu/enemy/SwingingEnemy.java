/*
 * Moves one randomly coloured full-size enemy left at y 74 and draws it each frame. It needs two
 * right strikes inside the engine's safe zone, tracked by stage, before it spins away for five
 * points with a spark burst. With no right strike it picks the player at x 260 and kicks away down
 * and right. update moves x and y and tests bounds, while draw renders the state and sets bounds
 * from the drawn frame, inset 20 pixels on each side.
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
 * Enemy that must be struck from the right over the safe zone twice before it counts as hit;
 * update moves it and draw also refreshes its bounds from the current frame.
 */
public final class SwingingEnemy implements GameObject
{
	private static final int SCREEN_EXITX = 600;
	private float speed = 2.5f;
	private float x = 480.0f;
	private float y = 74.0f;
	private RectF bounds = new RectF();
	private boolean hit = false;
	private boolean soundPlayed = false;
	private boolean picked = false;
	private int spinAngle = 45;
	private int variant = (int) (Math.random() * 3);
	private Bitmap variant0Bitmap, variant1Bitmap, variant2Bitmap;
	private int pickFrames = 0;
	private Bitmap sparkBitmap;
	private int sparkCount = 0;
	/**
	 * Captured on the second strike, so the spark keeps that x while the enemy flies off; its y
	 * still follows the enemy.
	 */
	private float pickX = 0;
	/**
	 * 1 until the first strike, 2 between strikes, 3 once hit; update tests only 1 and 2.
	 */
	private int stage = 1;

	// Difficulty scaling
	private int step200 = 0;
	private int step400 = 0;
	private int step600 = 0;
	private int step800 = 0;

	private GameEngine game;
	private Bitmap frame = null;
	private Matrix transform = new Matrix();
	private Paint paint;
	private Context context;
	private Resources resources;

	public SwingingEnemy(Resources r, GameEngine g, Context c)
	{
		resources = r;
		game = g;
		paint = g.getPaint();
		context = c;
		bounds.left = 480;
		variant0Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_big_blue_pick);
		variant2Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_big_white_pick);
		variant1Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_big_red_pick);
		sparkBitmap = BitmapCache.loadBitmap(resources, R.drawable.monkey_kungfu_add5);
	}

	@Override
	public void update()
	{
		// Speed rises by one step per update as the score passes 200, 400, 600 and 800: 2.5, 4,
		// 5.5, 7, 8.5.
		if (game.getScore() > 200 && step200 == 0)
		{
			speed += 1.5;
			step200++;
		}
		else if (game.getScore() > 400 && step400 == 0)
		{
			speed += 1.5;
			step400++;
		}
		else if (game.getScore() > 600 && step600 == 0)
		{
			speed += 1.5;
			step600++;
		}
		else if (game.getScore() > 800 && step800 == 0)
		{
			speed += 1.5;
			step800++;
		}

		// Bounds follow the drawn frame, hit or picked too, so the enemy leaves past SCREEN_EXITX.
		if (bounds.left < SCREEN_EXITX)
		{
			if (!game.isShowingDialog())
			{
				if (!picked)
				{
					if (!hit)
					{
						if (!game.isShowingDialog())
						{
							if (game.isSpawning())
							{
								x -= speed;
							}

							// Stage 1 knocks the enemy back 28 pixels and clears the right strike
							// so the same strike cannot also count as the second swing in this
							// frame.
							if (game.isStrikingRight() && bounds.left <= game.getSafeZone().right && stage == 1)
							{
								stage++;
								game.setStrikeLanded(true);
								AudioPlayerFactory.create(context).play(Sound.Beat);
								// At the starting speed 2.5, the 28 pixel knockback takes 12
								// spawning updates to walk back, and bounds take the new x only at
								// the next draw.
								x += 28;
								game.setStrikingRight(false);
								 // swinging again for 2nd time
							}
							else if (game.isStrikingRight() && bounds.left <= game.getSafeZone().right && stage == 2)
							{
								game.setStrikeLanded(true);
								stage++;
								pickX = x; // x-position for the spark animation
								hit = !hit;
							}
							else if (!game.isStrikingRight() && bounds.left <= 260)
							{
								// Between strikes the pick test still applies, so after a first
								// strike the enemy can still pick the player at x 260.
								picked = !picked;
							}
						}
					}
					else
					{
						if (hit)
						{
							x += speed * 8; 
							y -= speed * 4;
						}
					}
				}
				else
				{
					// draw counts pickFrames, so the enemy moves only after its four pick frames,
					// 0 to 3.
					if (pickFrames > 3)
					{

						x += speed * 4;
						y += speed * 2;
					}
				}
			}
			else
			{
				// Dialog code
				if (game.isShowingDialog() && picked)
				{
					x += speed * 4;
					y += speed * 2;
				}
			}
		}
		else
		{
			// if enemy is out of screen, recycle bitmaps
			variant0Bitmap.recycle();
			variant2Bitmap.recycle();
			variant1Bitmap.recycle();
			sparkBitmap.recycle();
		}
	}

	@Override
	public void draw(Canvas canvas)
	{

		if (bounds.left < SCREEN_EXITX)
		{

			if (!picked)
			{
				if (!hit)
				{
					// draw the enemy
					frame = BitmapCache.loadAttackFrame(resources, variant, game.getElapsedFrames() / 3);

					// Scale -1 mirrors the frame to x from -w to 0; adding w moves it back to x
					// through x+w.
					transform.setScale(-1, 1);

					transform.postTranslate(x + frame.getWidth(), y);
					canvas.drawBitmap(frame, transform, paint);

					// The 20 pixel inset narrows the strike and pick zone; at x 300 with a 100
					// pixel frame, bounds span 320 to 380.
					bounds.left = x + 20;
					bounds.top = y;
					bounds.right = x + frame.getWidth() - 20;
					bounds.bottom = y + frame.getHeight();
					if (bounds.left >= SCREEN_EXITX)
					{
						frame.recycle();
					}

				}
				else
				{
					if (!soundPlayed)
					{
						// soundPlayed limits the five points and Beat to the first hit frame.
						game.addScore(5);
						AudioPlayerFactory.create(context).play(Sound.Beat);
						soundPlayed = !soundPlayed;
					}

					/* SPARK IMPACT ANIMATION */
					if (sparkCount <= 10)
					{
						// The spark is drawn while sparkCount runs 0 to 10, 11 frames, 70 right of
						// pickX and 45 above the enemy; Pickbig plays only on the first.
						if (sparkCount == 0)
						{
							AudioPlayerFactory.create(context).play(Sound.Pickbig);
						}
						canvas.drawBitmap(sparkBitmap, pickX + 70 , y - 45, paint);

						sparkCount++;
					}
					// When Hit!!
					frame = BitmapCache.loadAttackFrame(resources, variant, game.getElapsedFrames() / 2);


					/* ROTATATION ANIMATION */
					Matrix matrix = new Matrix();
					matrix.setScale(-1, 1);
					matrix.setRotate((spinAngle += 15) % 360, frame.getWidth() / 2, frame.getHeight() / 2);
					matrix.postTranslate(x, y);
					canvas.drawBitmap(frame, matrix, paint);
					// offsetTo keeps the width set while the enemy was walking, so update's exit
					// test follows the spinning frame.
					bounds.offsetTo(x + 20, y);


					if (bounds.left >= SCREEN_EXITX)
					{
						frame.recycle();
					}

				}

			}
			else
			{
				if (pickFrames <= 3)
				{
					// The first pick frame plays Pick1 and adds 1 hit when none are counted yet,
					// otherwise 2.
					if (pickFrames == 0)
					{
						AudioPlayerFactory.create(context).play(Sound.Pick1);
						if (game.getHits() == 0)
							game.addHits(1);
						else
							game.addHits(2);
					}

					if (pickFrames == 2)
					{
						AudioPlayerFactory.create(context).play(Sound.Pick2);
					}

					
					// draw images for pick up animation
					if (variant == 0)
					{
						canvas.drawBitmap(variant0Bitmap, x + 10, y + 30, paint);

					}
					else if (variant == 1)
					{

						canvas.drawBitmap(variant1Bitmap, x + 10, y + 30, paint);

					}
					else if (variant == 2)
					{
						canvas.drawBitmap(variant2Bitmap, x + 10, y + 30, paint);

					}

					pickFrames++;
				}
				else
				{
					// After the four pick frames, the full-size kick frame is drawn, and bounds
					// follow it so that update sees it pass 600.
					frame = BitmapCache.loadKickFrame(resources, variant, game.getElapsedFrames() / 3);
					transform.setScale(-1, 1);
					transform.postTranslate(x + frame.getWidth(), y);
					canvas.drawBitmap(frame, transform, paint);
					bounds.offsetTo(x + 20, y);
					if (bounds.left >= SCREEN_EXITX)
					{
						frame.recycle();
					}

				}

			}
		}
	}
}
