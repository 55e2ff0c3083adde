// Stand-in for the script engine: finds the app's resources by name. The engine calls init with
// the app's context when the app starts.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {
	private static Context sContext;

	public static void init(Context context) {
		sContext = context.getApplicationContext();
	}

	public static int getResIdID(String name) {
		return sContext.getResources().getIdentifier(name, "id", sContext.getPackageName());
	}
}
