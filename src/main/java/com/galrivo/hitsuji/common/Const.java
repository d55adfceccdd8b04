/*
 * Fixed integer settings for the sheep animation: background selectors, random odds, timings in
 * seconds and milliseconds, per-step x and y moves, jump heights, jump state flags, an end x
 * position and the end count.
 */
package com.galrivo.hitsuji.common;

public class Const {
	
	public static final int BG_BITMAP_DAY			= 0;
	public static final int BG_BITMAP_NIGHT		= 1;
	
	/** 黒ヒツジの出る確率。 */
	public static final int RANDOM_BLACK_HITSUJI	= 10;
	
	/** ヒツジ大ジャンプの確率。0に近づくほどジャンプする。 */
	public static final int RANDOM_HIGH_JUMP		= 5;
	
	/** ヒツジが眠るまでの時間（秒）。 */
	public static final int IS_SLEEP_SECOND		= 5;
	
	/** 背景が切りかえるまでのヒツジの数。 */
	public static final int CHANGE_DAY_NIGHT_COUNT = 20;
	
	/** トランジションタイム (ms) */
	public static final int FADE_TIME				= 1500;

	/** ヒツジの進行ｙ軸分。ノーマルジャンプ */
	public static final int	Y_JUMP_NOMAL1			= 12;
	/**
	 * Normal jump y steps fall 12, 8, 4, each smaller than its high-jump counterpart 30, 20, 10.
	 */
	public static final int	Y_JUMP_NOMAL2			= 8;
	public static final int	Y_JUMP_NOMAL3			= 4;

	/** ヒツジの進行ｙ軸分。高いジャンプ */
	public static final int	Y_JUMP_HIGH1			= 30;
	public static final int	Y_JUMP_HIGH2			= 20;
	public static final int	Y_JUMP_HIGH3			= 10;

	/** ヒツジの進行ｘ軸分。通常の移動 */
	public static final int	X_MOVE_NOMAL			= 6;

	/** ベースジャンプ時の動き高さ。 */
	public static final int BASE_JUMP1_UP			= 49;
	/**
	 * Each jump stage pairs a positive up value with a negative down value, for example 49 and -92
	 * in stage 1.
	 */
	public static final int BASE_JUMP1_DOWN		= -92;
	public static final int BASE_JUMP2_UP			= 28;
	public static final int BASE_JUMP2_DOWN		= -54;
	public static final int BASE_JUMP3_UP			= 10;
	public static final int BASE_JUMP3_DOWN		= -33;

	public static final int BASE_JUMP_WALK			= 92;
	public static final int BASE_JUMP_FLAT			= -9;

	/** ヒツジの進行ｙ軸分。通常の移動 */
	public static final int Y_MOVE_NOMAL			= 3;

	/**
	 * Four distinct state values from 0 to 3: walk, jumping up, jumping down and flat.
	 */
	public static final int JUMP_FLAG_WALK		= 0;
	public static final int JUMP_FLAG_JUMPUP		= 1;
	public static final int JUMP_FLAG_JUMPDOWN	= 2;
	public static final int JUMP_FLAG_JUMPFLAT	= 3;

	/** ヒツジＥＮＤポジション。 */
	public static final int X_END					= -45;

	/** 終了までのヒツジの数。 */
	public static final int END_COUNT				= 500;
}
