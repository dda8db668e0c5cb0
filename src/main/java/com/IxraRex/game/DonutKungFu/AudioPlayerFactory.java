/*
 * Chooses the audio implementation when called, from the stored music setting: the shared sound
 * manager when music is enabled, otherwise a silent player.
 */
package com.IxraRex.game.DonutKungFu;

import android.content.Context;

public final class AudioPlayerFactory {
	public static AudioPlayer create(Context context) {
		if (Settings.isMusicEnabled(context)) {
			return SoundManager.getInstance(context);
		} else {
			return new SilentAudioPlayer();
		}
	}
}
