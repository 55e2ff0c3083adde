package com.uzmap.pkg.uzmodules.uzbrokenLine.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzmodules.uzbrokenLine.data.Entry;

/** The view that the chart draws over a selected value. */
public abstract class MarkerView extends RelativeLayout {

	/** The bottom of the chart's content. */
	protected float mOffsetBottom;

	public MarkerView(Context context, int layoutResource) {
		super(context);
		LayoutInflater.from(context).inflate(layoutResource, this);
	}

	public void setOffsetBottom(float offsetBottom) {
		mOffsetBottom = offsetBottom;
	}

	/** Shows the selected entry. */
	public abstract void refreshContent(Entry e, int dataSetIndex);

	/** Draws the marker for the point at posx, posy. */
	public abstract void draw(Canvas canvas, float posx, float posy);
}
