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
 * Enemy walking at ground height that is hit by one right strike over the safe zone, or picks the
 * player at x 260.
 */
public final class WalkingEnemy implements GameObject
{
	private static final int SCREEN_EXITX = 600;
	private float speed = 3.5f;
	private float x = 480.0f; // starting x position
	private float y = 130.0f; // y-axis position of the walking enemy
	private RectF bounds = new RectF();
	private boolean hit = false;
	private boolean soundPlayed = false;
	private boolean picked = false;

	private int spinAngle = 45;
	private int variant = (int) (Math.random() * 3); 
	private int pickFrames = 0;

	private Bitmap variant0Bitmap, variant1Bitmap, variant2Bitmap;
	private Bitmap sparkBitmap1, sparkBitmap2;

	// Difficulty scaling
	private int step200 = 0;
	private int step400 = 0;
	private int step600 = 0;
	private int step800 = 0;

	// Spark variations
	private int sparkVariant = (int) (1 + Math.random() * 2);
	private int sparkCount = 0;

	private GameEngine game;
	Bitmap frame = null;
	private Matrix transform = new Matrix();
	private Paint paint;
	private Context context;
	private Resources resources;

	public WalkingEnemy(Resources r, GameEngine g, Context c)
	{
		resources = r;
		game = g;
		paint = g.getPaint();
		context = c;

		bounds.left = 480;
		// Loading enemy pick up animation
		variant0Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_normal_blue_pick);
		variant2Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_normal_white_pick);
		variant1Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_normal_red_pick);
		// Loading spark animation
		sparkBitmap1 = BitmapCache.loadBitmap(resources, R.drawable.star_right_1);
		sparkBitmap2 = BitmapCache.loadBitmap(resources, R.drawable.star_right_2);

	}

	@Override
	public void update()
	{

		// Incrementing speed based on score stages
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

		// How late to exit the screen
		if (bounds.left < SCREEN_EXITX)
		{
			if (!game.isShowingDialog())
			{
				if (!picked)
				{
					if (!hit)
					{
						if (game.isSpawning())
						{
							// The actual movement of enemy initiated
							x -= speed;
						}

						// One right strike over the safe zone is enough, unlike the two-stage
						// swinging enemy.
						if (game.isStrikingRight() && bounds.left <= game.getSafeZone().right)
						{
							game.setStrikeLanded(true);
							hit = !hit;
						}
						else if (!game.isStrikingRight() && bounds.left <= 260)
						{
							picked = !picked;
						}
					}
					else
					{
						// Animation for the fired enemy
						x += speed * 8;
						y -= speed * 4;
					}
				}
				else 
				{
					// move away once the pick-up frames are done
					if (pickFrames > 3)
					{
						x += speed * 4;
						y += speed * 2;
					}

				}
			}
			else
			{
				// Keep a picked enemy moving while a dialog is shown
				if (game.isShowingDialog() && picked)
				{
					x += speed * 4;
					y += speed * 2;
				}

			}
		}

		else
		{
			// Release the bitmaps once the enemy has left the screen
			variant0Bitmap.recycle();
			variant2Bitmap.recycle();
			variant1Bitmap.recycle();
			sparkBitmap1.recycle();
			sparkBitmap2.recycle();
			// frame is only set once draw has run, so this needs at least one draw before the
			// exit.
			frame.recycle();
		}
	}

	@Override
	public void draw(Canvas canvas)
	{
		if (bounds.left < SCREEN_EXITX)
		{

			if (!picked) // Rendering bitmap only when not picked
			{
				if (!hit) // Rendering bitmap only when not hit
				{

					// Rendering the moving walking enemy
					frame = BitmapCache.loadAttackFrame(resources, variant, game.getElapsedFrames() / 3);
					// Drawn at 75% size mirrored; the translate by 0.75 of the width keeps the
					// left edge at x.
					transform.setScale(-0.75f, 0.75f);
					transform.postTranslate((float) (x + (frame.getWidth() * 0.75)), y);
					canvas.drawBitmap(frame, transform, paint);

					bounds.left = x; 
					bounds.top = y;
					// The bounds use the full frame size, not the 75% drawn size.
					bounds.right = x + frame.getWidth();
					bounds.bottom = y + frame.getHeight();
					if (bounds.left >= SCREEN_EXITX)
					{
						frame.recycle(); 
					}

				}
				else
				{
					// Runs once per hit: the walking enemy is worth 1 point.
					if (!soundPlayed)
					{
						game.addScore(1);
						AudioPlayerFactory.create(context).play(Sound.Beat);
						soundPlayed = !soundPlayed;
					}

					if (variant == 0)
					{
						frame = BitmapCache.loadBitmapFrame(resources, BitmapCache.normalBlueBitmaps, BitmapCache.normalBlueIds,
								game.getElapsedFrames() / 2);
					}
					else if (variant == 1)
					{
						frame = BitmapCache.loadBitmapFrame(resources, BitmapCache.normalRedBitmaps, BitmapCache.normalRedIds,
								game.getElapsedFrames() / 2);
					}
					else if (variant == 2)
					{
						frame = BitmapCache.loadBitmapFrame(resources, BitmapCache.normalWhiteBitmaps, BitmapCache.normalWhiteIds,
								game.getElapsedFrames() / 2);

					}

					// Setting rotation of the walking enemy upon beat
					Matrix matrix = new Matrix();
					matrix.setScale(-1, 1);
					// setRotate overrides the mirror scale, so the spin frame is drawn unmirrored.
					matrix.setRotate((spinAngle += 15) % 360, frame.getWidth() / 2, frame.getHeight() / 2);
					matrix.postTranslate(x, y);
					canvas.drawBitmap(frame, matrix, paint);
					bounds.offsetTo(x, y);


					
					// Release the frame once off screen
					if (bounds.left >= SCREEN_EXITX)
					{
						frame.recycle();
					}

					// Replaying the spark animation a few times
					if (sparkCount <= 2)
					{
						if (sparkVariant == 1)
						{
							canvas.drawBitmap(sparkBitmap1, 280, 153, paint);
						}
						else
						{
							canvas.drawBitmap(sparkBitmap2, 280, 153, paint);
						}

						sparkCount++;
					}

				}

			}
			else
			{
				// The pick-up pose lasts four frames, 0 to 3, with sounds on frames 0 and 2.
				if (pickFrames <= 3)
				{
					// Soundfx
					if (pickFrames == 0)
					{
						AudioPlayerFactory.create(context).play(Sound.Pick1);
						
						// The first pick adds 1 hit and each later one adds 2.
						if (game.getHits() == 0)
							game.addHits(1);
						else
							game.addHits(2);
					}

					if (pickFrames == 2)
					{
						AudioPlayerFactory.create(context).play(Sound.Pick2);
					}

					// Setting picked up animation
					if (variant == 0)
					{
						canvas.drawBitmap(variant0Bitmap, x + 8, y + 21, paint);
					}
					else if (variant == 1)
					{
						canvas.drawBitmap(variant1Bitmap, x + 8, y + 21, paint);
					}
					else if (variant == 2)
					{
						canvas.drawBitmap(variant2Bitmap, x + 8, y + 21, paint);
					}

					pickFrames++;
				}
				else
				{
					// Draw the kick animation after the pick-up frames
					frame = BitmapCache.loadKickFrame(resources, variant, game.getElapsedFrames() / 3);
					transform.setScale(-0.75f, 0.75f);
					transform.postTranslate((float) (x + (frame.getWidth() * 0.75)), y);
					canvas.drawBitmap(frame, transform, paint);
					bounds.offsetTo(x, y);
					if (bounds.left >= SCREEN_EXITX)
					{
						frame.recycle();
					}

				}

			}
		}
	}
}
