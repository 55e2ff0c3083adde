// Stand-in for the script engine's helpers.
package com.uzmap.pkg.uzkit;

import android.content.res.Resources;
import android.graphics.Color;

public class UZUtility {
	public static int dipToPix(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/** #rgb, #rrggbb, #aarrggbb, rgb(r,g,b) and rgba(r,g,b,a) with a from 0 to 1. */
	public static int parseCssColor(String css) {
		String s = css.trim();
		if (s.startsWith("rgb")) {
			String[] p = s.substring(s.indexOf('(') + 1, s.indexOf(')')).split(",");
			int a = p.length > 3 ? Math.round(Float.parseFloat(p[3].trim()) * 255) : 255;
			return Color.argb(a, Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()),
					Integer.parseInt(p[2].trim()));
		}
		if (s.length() == 4) {
			s = "#" + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2) + s.charAt(3) + s.charAt(3);
		}
		return Color.parseColor(s);
	}
}
