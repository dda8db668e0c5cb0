/*
 * Process-wide audio player. The first getInstance loads six effects into a pool playing up to
 * eight streams at once, and prepares a looping background track from the app's assets. Effects
 * play at 0.7 volume and the music at 0.5. If the track fails to open, the error is printed and
 * construction still completes.
 */
package com.IxraRex.game.DonutKungFu;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class SoundManager implements AudioPlayer {
	private static SoundManager instance;

	private MediaPlayer musicPlayer;
	protected SoundPool soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	final private float volume;

	public static SoundManager getInstance(Context context) {
		// Only the first call's context is used; later calls return the same instance and ignore
		// theirs.
		if (instance == null) {
			synchronized (SoundManager.class) {
				if (instance == null) {
					instance = new SoundManager(context);
				}
			}
		}
		return instance;
	}

	private SoundManager(Context context) {
		Sound.Cover.setSoundId(soundPool.load(context, R.raw.cover_monkey, 1));
		Sound.Beat.setSoundId(soundPool.load(context, R.raw.game_beat, 2));
		Sound.Wrong.setSoundId(soundPool.load(context, R.raw.wrong, 3));
		Sound.Pick1.setSoundId(soundPool.load(context, R.raw.pick1, 4));
		Sound.Pick2.setSoundId(soundPool.load(context, R.raw.pick2, 5));
		Sound.Pickbig.setSoundId(soundPool.load(context, R.raw.pickbig, 6));
		
		volume = 0.7f;

		context = context.getApplicationContext();
		try {
			AssetFileDescriptor afd = context.getAssets().openFd( "background.mp3" );

			musicPlayer = new MediaPlayer();
			musicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength() );
			afd.close();
			musicPlayer.setLooping(true);
			musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			musicPlayer.setVolume(0.5f, 0.5f);
			musicPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void playMusic() {
		try {
			// Checking first keeps a call during playback from restarting the track. An
			// IllegalStateException from the player is printed and ignored.
			if (!musicPlayer.isPlaying()) {
				musicPlayer.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void play(Sound s) {
		// Plays at priority 1, with no loop, at normal rate.
		soundPool.play(s.getSoundId(), this.volume, this.volume, 1, 0, 1.0f);
	}

	@Override
	public final void pauseMusic() {
		// Pausing keeps the position, so playMusic resumes from there.
		if (musicPlayer.isPlaying()) {
			musicPlayer.pause();
		}
	}
}
