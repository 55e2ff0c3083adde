/*
 * Starts a WeChat payment for a script call. jsmethod_pay keeps the call in the static
 * mPayModuleContext and sets PAY_TYPE to 1, so the result that arrives later answers that call. It
 * then sends a PayReq built from the app's wx_app_id resource and the call's arguments. Only the
 * latest call is kept, so a second pay replaces the first.
 */
package com.uzmap.pkg.uzmodules.uzWeixin;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWeixin.utils.Util;

public class UzWeixin extends UZModule {
	// 0: pay results go out as the ".weixinpay" broadcast; otherwise they answer mPayModuleContext.
	public static int PAY_TYPE = 0;
	public static UZModuleContext mPayModuleContext;

	public UzWeixin(Context context) {
		super(context);
	}

	public void jsmethod_pay(UZModuleContext moduleContext) {
		mPayModuleContext = moduleContext;
		PAY_TYPE = 1;
		String appId = Util.getAppId(mContext);
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = moduleContext.optString("partnerId");
		req.prepayId = moduleContext.optString("prepayId");
		req.packageValue = moduleContext.optString("package");
		req.nonceStr = moduleContext.optString("nonceStr");
		req.timeStamp = moduleContext.optString("timeStamp");
		req.sign = moduleContext.optString("sign");
		// Returns at once; the outcome reaches the script only through the stored context.
		WXAPIFactory.createWXAPI(mContext, appId).sendReq(req);
	}
}
