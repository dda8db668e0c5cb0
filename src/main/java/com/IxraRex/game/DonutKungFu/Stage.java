/*
 * Scene stages: a single constant whose stage number is fixed at 1.
 */
package com.IxraRex.game.DonutKungFu;

public enum Stage {
	S;
	private int stageNumber = 1;
}
