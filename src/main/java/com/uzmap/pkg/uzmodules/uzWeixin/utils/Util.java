package com.uzmap.pkg.uzmodules.uzWeixin.utils;

import android.content.Context;

public class Util {
	/** The WeChat app id, the string resource wx_app_id that ships with the app. */
	public static String getAppId(Context context) {
		return context.getString(context.getResources().getIdentifier("wx_app_id", "string", context.getPackageName()));
	}
}
