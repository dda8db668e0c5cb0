/*
 * Game sound effects. Each holds the pool id assigned when the sound manager loads it, and the id
 * stays 0 until then.
 */
package com.IxraRex.game.DonutKungFu;

public enum Sound {
	Cover, Beat, Wrong, Pick1, Pick2, Pickbig;
	
	private int soundId;

	public final int getSoundId() {
		return soundId;
	}

	public final void setSoundId(int soundId) {
		this.soundId = soundId;
	}
}
