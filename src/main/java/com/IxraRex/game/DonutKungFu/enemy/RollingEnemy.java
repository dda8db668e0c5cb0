/*
 * Moves one randomly coloured enemy left at the lowest height and draws it each frame until one of
 * two endings. A right strike while its left edge is inside the engine's safe zone sends it
 * spinning up and right for one point. Reaching x 260 with no right strike makes it pick the
 * player and leave down and right. update moves x and y and tests bounds, while draw renders the
 * current state and copies the position into bounds; once bounds.left reaches 600, update releases
 * the bitmaps and draw renders nothing.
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
 * Fastest enemy, rolling at the lowest height; drawn at half size and hit by one right strike.
 */
public final class RollingEnemy implements GameObject
{
	private static final int SCREEN_EXITX = 600;
	private float speed = 4.5f;
	private float x = 480.0f;
	private float y = 185.0f;
	private RectF bounds = new RectF();
	private boolean hit = false;
	private boolean soundPlayed = false;
	private boolean picked = false;
	private int spinAngle = 45;
	private int pickFrames = 0;
	private int variant = (int) (Math.random() * 3);
	private Bitmap variant0Bitmap, variant1Bitmap, variant2Bitmap;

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

	public RollingEnemy(Resources r, GameEngine g, Context c)
	{
		resources = r;
		game = g;
		paint = g.getPaint();
		context = c;
		bounds.left = 480;
		variant0Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_normal_blue_pick);
		variant2Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_normal_white_pick);
		variant1Bitmap = BitmapCache.loadBitmap(resources, R.drawable.right_monkey_bad_normal_red_pick);
	}

	@Override
	public void update()
	{

		// Each threshold adds 1.5 once, guarded by its step flag. The else-if chain applies at
		// most one step per update, so speed climbs 4.5, 6, 7.5, 9, 10.5, and a score that jumps
		// past 800 at once still needs four updates to reach full speed.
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

							// The strike test comes first, so a right strike wins whenever both
							// could match; a right strike outside the safe zone neither hits nor
							// picks, and the enemy keeps rolling.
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
					}
					else
					{
						if (hit)
						{
							// At the starting speed 4.5 this flings the enemy 36 pixels right and
							// 18 up per update until bounds.left passes 600.
							x += speed * 8; 
							y -= speed * 4;
						}
					}
				}
				else
				{
					// pickFrames is advanced only by draw, so the enemy holds still for the four
					// pick frames (0 to 3), then moves 18 right and 9 down per update at the
					// starting speed.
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
					// While a dialog is shown, only a picked enemy keeps moving; an unresolved or
					// hit enemy stays where it is.
					x += speed * 4;
					y += speed * 2;
				}
			}
		}
		else
		{
			// Release the bitmaps once the enemy has left the screen
			variant0Bitmap.recycle();
			variant1Bitmap.recycle();
			variant2Bitmap.recycle();
			frame.recycle();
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
					frame = BitmapCache.loadAttackFrame(resources, variant, game.getElapsedFrames() / 3);
					// The negative scale mirrors and halves the frame, placing it from -w/2 to 0;
					// adding w/2 moves it back to start at x, so a 100 pixel wide frame covers x
					// to x+50.
					transform.setScale(-0.5f, 0.5f);
					transform.postTranslate(x + frame.getWidth()/2, y);
					canvas.drawBitmap(frame, transform, paint);

					bounds.left = x;
					bounds.top = y;
					if (bounds.left >= SCREEN_EXITX)
					{
						frame.recycle();
					}
				}
				else
				{
					// soundPlayed limits the point and the Beat sound to the first hit frame,
					// although this branch runs on every later frame.
					if (!soundPlayed)
					{
						game.addScore(1);
						AudioPlayerFactory.create(context).play(Sound.Beat);
						soundPlayed = !soundPlayed;
					}

					if (variant == 0)
					{
						frame = BitmapCache.loadBitmapFrame(resources, BitmapCache.smallBlueBitmaps, BitmapCache.smallBlueIds,
								game.getElapsedFrames() / 2);
						
					}
					else if (variant == 1)
					{
						frame = BitmapCache.loadBitmapFrame(resources, BitmapCache.smallRedBitmaps, BitmapCache.smallRedIds,
								game.getElapsedFrames() / 2);
					}
					else if (variant == 2)
					{
						frame = BitmapCache.loadBitmapFrame(resources, BitmapCache.smallWhiteBitmaps, BitmapCache.smallWhiteIds,
								game.getElapsedFrames() / 2);

					}

					Matrix matrix = new Matrix();
					matrix.setScale(-1, 1);
					// spinAngle grows by 15 on each drawn frame, so the spin starts at 60 degrees,
					// then 75, and the modulo wraps it at 360.
					matrix.setRotate((spinAngle += 15) % 360, frame.getWidth() / 2, frame.getHeight() / 2);
					matrix.postTranslate(x + frame.getWidth(), y);
					canvas.drawBitmap(frame, matrix, paint);
					bounds.offsetTo(x, y);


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
					// Pick1 and the hit count change happen on pick frame 0 only: the first pick
					// of the game adds 1 hit, and any later pick adds 2.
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

					if (variant == 0)
					{
						canvas.drawBitmap(variant0Bitmap, x + 8, y + 13, paint);
					}
					else if (variant == 1)
					{
						canvas.drawBitmap(variant1Bitmap, x + 8, y + 13, paint);
					}
					else if (variant == 2) 
					{
						canvas.drawBitmap(variant2Bitmap, x + 8, y + 13, paint);
					}

					pickFrames++;
				}
				else
				{
					frame = BitmapCache.loadKickFrame(resources, variant, game.getElapsedFrames() / 3);
					transform.setScale(-0.5f, 0.5f);

					transform.postTranslate(x + frame.getWidth(), y);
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
