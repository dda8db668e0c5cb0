package com.IxraRex.game.DonutKungFu;

/**
 * The silent player, used while the music setting is off.
 */
public final class SilentAudioPlayer implements AudioPlayer {
	/**
	 * Every call does nothing, so callers need no check of the music setting.
	 */
	@Override
	public void playMusic() {
	}

	@Override
	public void pauseMusic() {
	}

	@Override
	public void play(Sound sound) {
	}
}
