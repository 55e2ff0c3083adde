/*
 * Draws a chart marker as a speech bubble: a small triangular tail beside the point and a filled
 * rectangle holding the entry's value. refreshContent writes the value into tvContent.
 * draw(canvas, posx, posy) picks left or right and up or down from the marker's measured size,
 * viewWidth and the inherited mOffsetBottom. The private draw then paints the shape and the
 * right-aligned text. viewWidth, circleSize, the colors and the text size come only from the
 * setters, so those must be called before drawing.
 */
package com.uzmap.pkg.uzmodules.uzbrokenLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzmodules.uzbrokenLine.data.Entry;
import com.uzmap.pkg.uzmodules.uzbrokenLine.utils.MarkerView;
import com.uzmap.pkg.uzmodules.uzbrokenLine.utils.Utils;

/**
 * Custom implementation of the MarkerView.
 * 
 */
public class MyMarkerView extends MarkerView {

	private static final String TAG = "MarkerView";
	private TextView tvContent;
	private float mVal;
	private int viewWidth;
	private int viewHeight;
	private int circleSize;// 圆点大小
	private Path path;// 画气泡坐标路径
	private Paint paint;
	private Rect rect;// 文本边框范围
	private Paint textPaint;// 显示文字画笔

	public void setViewWidth(int viewWidth) {
		this.viewWidth = viewWidth;
	}

	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}

	public void setCircleSize(float size) {
		// The cast binds before the multiplication, so a size of 3.7 becomes 3 and then 6.
		this.circleSize = (int) size * 2;// 原来半径,
	}

	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);

		tvContent = findViewById(UZResourcesIDFinder.getResIdID("tvContent"));
		path = new Path();
		rect = new Rect(0, 0, 0, 0);
		paint = new Paint();
		paint.setAntiAlias(true);// 设置画笔的锯齿效果
		paint.setStyle(Paint.Style.FILL);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
	}

	@Override
	public void refreshContent(Entry e, int dataSetIndex) {
		mVal = e.getVal();
		// The value is prefixed with a space, and the private draw reads this text back out of
		// tvContent.
		tvContent.setText(" " + Utils.formatNumber(mVal, 0, true));
	}

	@Override
	public void draw(Canvas canvas, float posx, float posy) {

		Log.v(TAG, "MyMarkerView   draw");
		int markerWidth = getMeasuredWidth();// 组件宽度
		int markerHeight = getMeasuredHeight();// 组件高度

		int px = (int) posx;
		int py = (int) posy;

		Log.v(TAG, "MyMarkerView   viewWidth  =  " + viewWidth);
		Log.v(TAG, "MyMarkerView   viewHeight  =  " + viewHeight);
		Log.v(TAG, "MyMarkerView   posx  =  " + px);
		Log.v(TAG, "MyMarkerView   posy  =  " + py);
		Log.v(TAG, "MyMarkerView   markerWidth  =  " + markerWidth);
		Log.v(TAG, "MyMarkerView   markerHeight  =  " + markerHeight);

		// If the marker's bottom would reach mOffsetBottom, the bubble grows upward and ends at
		// py; otherwise it grows downward and starts at py.
		int xRight = markerWidth + px;// 组件右边
		int yBottom = markerHeight + py;// 组件底部

		if (yBottom >= mOffsetBottom) {
			// If the marker would reach viewWidth, it flips to the left of the point. For example,
			// px 300 with width 80 gives xRight 380, which is at least 360, so it flips.
			if (xRight >= viewWidth) {

				// px moves left by circleSize so the tail clears the dot. The tail is 10dp wide
				// and 5dp tall, and the rectangle ends where the tail begins, so its width is
				// markerWidth minus 10dp.
				px = px - circleSize;// 原来半径
				path.moveTo(px, py);
				path.lineTo(px - Utils.convertDpToPixel(10), py);
				path.lineTo(px - Utils.convertDpToPixel(10), py
						- Utils.convertDpToPixel(5));
				rect.set(px - markerWidth, py - markerHeight,
						(int) (px - Utils.convertDpToPixel(10)), py);
				draw(canvas, path, rect, markerHeight);
			} else {// 放在右边

				// This mirrors the left case without changing px; every x coordinate adds
				// circleSize instead.
				path.moveTo(px + circleSize, py);
				path.lineTo(px + Utils.convertDpToPixel(10) + circleSize,
						py);
				path.lineTo(px + Utils.convertDpToPixel(10) + circleSize,
						py - Utils.convertDpToPixel(5));

				rect.set(
						(int) (px + Utils.convertDpToPixel(10) + circleSize),
						py - markerHeight,
						px + markerWidth + circleSize,
						py);
				draw(canvas, path, rect, markerHeight);
			}
		} else {

			if (xRight >= viewWidth) {

				px = px - circleSize;// 原来半径
				path.moveTo(px, py);
				path.lineTo(px - Utils.convertDpToPixel(10), py);
				// Here the tail rises 5dp below py, matching the rectangle that hangs downward
				// from py.
				path.lineTo(px - Utils.convertDpToPixel(10), py
						+ Utils.convertDpToPixel(5));
				rect.set(px - markerWidth, py,
						(int) (px - Utils.convertDpToPixel(10)), py
								+ markerHeight);
				draw(canvas, path, rect, markerHeight);

			} else {// 放在右边
				path.moveTo(px + circleSize, py);
				path.lineTo(px + Utils.convertDpToPixel(10) + circleSize, py);
				path.lineTo(px + Utils.convertDpToPixel(10) + circleSize, py
						+ Utils.convertDpToPixel(5));

				rect.set(
						(int) (px + Utils.convertDpToPixel(10) + circleSize),
						py,
						px + markerWidth + circleSize,
						py + markerHeight);

				draw(canvas, path, rect, markerHeight);
			}
		}

	}

	/***
	 * 画气泡
	 */
	private void draw(Canvas canvas, Path path, Rect rect, int markerHeight) {

		// The tail and the rectangle share one paint, so setPaintColor colors the whole bubble.
		canvas.drawPath(path, paint);
		canvas.drawRect(rect, paint);
		// 显示文字
		String str = tvContent.getText().toString();
		int textHeight = Utils.calcTextHeight(textPaint, str);// 文本高度

		// textPaint is right-aligned by setTextSize, so x = rect.right puts the text flush with
		// the right edge. The baseline centers it vertically: bottom 200, height 40 and text 12
		// give 186.
		canvas.drawText(str, rect.right, rect.bottom -(markerHeight/2) + (textHeight/2) , textPaint);
		// The same path is reused with moveTo on every call, so without this reset the old tails
		// would pile up.
		path.reset();	
	}

	public void setPaintColor(int bubbleBg) {
		paint.setColor(bubbleBg);
	}

	public void setTextSize(int textSize) {
		tvContent.setTextSize(textSize);
		// The TextView takes the size in its own units, but textPaint needs pixels. The right
		// alignment that draw relies on is set only here.
		textPaint.setTextSize(UZUtility.dipToPix(textSize));
		textPaint.setTextAlign(Paint.Align.RIGHT);
	}

	public void setTextColor(String textColor) {
		// the text is drawn with textPaint, so the TextView itself stays invisible
		tvContent.setTextColor(Color.TRANSPARENT);
		// The CSS color string is parsed for the paint that actually draws the text.
		textPaint.setColor(UZUtility.parseCssColor(textColor));
	}

}
