// Stand-in for the script engine: the base of a module whose jsmethod_<name> methods scripts call.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

public class UZModule {
	protected Context mContext;

	public UZModule(Context context) {
		mContext = context;
	}
}
