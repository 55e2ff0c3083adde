package com.uzmap.pkg.uzmodules.uzbrokenLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.A6963553066206.R;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzmodules.uzbrokenLine.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyMarkerViewTest {

	/** How many pixels of the bubble's colour, or of the text's where text is true, lie in the given box. */
	private static int count(Bitmap b, int left, int top, int right, int bottom, boolean text) {
		int n = 0;
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				int p = b.getPixel(x, y);
				n += (text ? Color.blue(p) > 0 : p == Color.RED) ? 1 : 0;
			}
		}
		return n;
	}

	private static Bitmap drawAt(MyMarkerView marker, int x, int y) {
		Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		marker.draw(new Canvas(b), x, y);
		return b;
	}

	@Test
	public void showsTheValueAndDrawsTheBubbleBesideThePoint() {
		Application app = RuntimeEnvironment.getApplication();
		UZResourcesIDFinder.init(app);
		MyMarkerView marker = new MyMarkerView(app, R.layout.marker_view);
		marker.setViewWidth(400);
		marker.setViewHeight(400);
		marker.setOffsetBottom(400);
		marker.setCircleSize(4);
		marker.setPaintColor(Color.RED);
		marker.setTextSize(14);
		marker.setTextColor("rgb(0,0,255)");
		marker.refreshContent(new Entry(12345.6f), 0);
		marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
		assertEquals(" 12,346", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());

		// Near the top left: below and right of the point.
		Bitmap b = drawAt(marker, 50, 50);
		assertTrue(count(b, 50, 50, 400, 400, false) > 0);
		assertEquals(0, count(b, 0, 0, 400, 50, false) + count(b, 0, 0, 50, 400, false));
		// The whole value lies in the box, which starts 10dp and the circle right of the point.
		assertEquals(0, count(b, 0, 0, 68, 400, true));
		// Near the bottom right: above and left of the point.
		b = drawAt(marker, 370, 390);
		assertTrue(count(b, 0, 0, 370, 390, false) > 0);
		assertEquals(0, count(b, 0, 390, 400, 400, false) + count(b, 370, 0, 400, 400, false));
	}
}
