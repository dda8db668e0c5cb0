/*
 * Audio operations the game relies on: starting and pausing the looping music, and playing
 * one-shot effects.
 */
package com.IxraRex.game.DonutKungFu;

public interface AudioPlayer {
	public void playMusic();
	public void pauseMusic();
	public void play(Sound sound);
}
