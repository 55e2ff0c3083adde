/*
 * Helpers for the chart's number labels and sizes: formatting, dp-to-pixel conversion and text
 * height.
 */
package com.uzmap.pkg.uzmodules.uzbrokenLine.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Locale;

public class Utils {
	/** number with digitCount decimals, its thousands separated by commas when asked. */
	public static String formatNumber(float number, int digitCount, boolean separateThousands) {
		// Locale.US makes the separator a comma and the decimal point a dot;
		// formatNumber(12345.6f, 0, true) uses "%,.0f" and gives "12,346".
		return String.format(Locale.US, (separateThousands ? "%,." : "%.") + digitCount + "f", number);
	}

	public static float convertDpToPixel(float dp) {
		// Uses the system display density, so 10dp at density 2 gives 20px.
		return dp * Resources.getSystem().getDisplayMetrics().density;
	}

	public static int calcTextHeight(Paint paint, String demoText) {
		Rect r = new Rect();
		paint.getTextBounds(demoText, 0, demoText.length(), r);
		return r.height();
	}
}
