/*
 * Holds one game's state: it is shared by the counting screen's view and footer and is passed to
 * the result screen as a Serializable Intent extra.
 */
package com.galrivo.hitsuji;

import android.app.Activity;

import java.io.Serializable;

public class HitsujiBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int count;
	private String txt;
	private Activity activity;
	/**
	 * These defaults match the defaults Hitsuji02 passes to getBoolean and getString, and
	 * Hitsuji02 overwrites both before the game starts.
	 */
	private int max_count = 100;
	private boolean change_day_night = true;

	public HitsujiBean() {
		// Count starts at 0, and move raises it before each sheep is shown, so the first sheep is
		// number 1.
		this.count = 0;
		this.txt = "";
	}

	public int getMax_count() {
		return max_count;
	}
	public void setMax_count(int max_count) {
		this.max_count = max_count;
	}
	public boolean isChange_day_night() {
		return change_day_night;
	}
	public void setChange_day_night(boolean change_day_night) {
		this.change_day_night = change_day_night;
	}
	public Activity getActivity() {
		return activity;
	}
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	public String getTxt() {
		return txt;
	}
	public void setTxt(String txt) {
		this.txt = txt;
	}
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
