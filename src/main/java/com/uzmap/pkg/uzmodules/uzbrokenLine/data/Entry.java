package com.uzmap.pkg.uzmodules.uzbrokenLine.data;

/** One value of the chart. */
public class Entry {
	private float mVal;

	public Entry(float val) {
		mVal = val;
	}

	public float getVal() {
		return mVal;
	}
}
