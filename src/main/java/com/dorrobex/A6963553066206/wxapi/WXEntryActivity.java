/*
 * Receives WeChat SDK callbacks through the intent that starts this activity. onCreate builds an
 * IWXAPI with the app id and hands it the intent, and the SDK then calls onResp. onResp sends the
 * result (code, type, error text, and the auth code for logins) as a broadcast limited to this
 * package, logs the outcome and finishes. onReq does nothing.
 */
package com.dorrobex.A6963553066206.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWeixin.utils.Util;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private static final String TAG = "WXEntryActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, Util.getAppId(this.getApplicationContext()), false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		final Intent intent = new Intent();
		intent.putExtra("errCode", resp.errCode);
		intent.putExtra("type", resp.getType());
		intent.putExtra("msg", resp.errStr);
		// type 1 is an auth (login) response carrying the auth code
		if (resp.getType() == 1) {
			intent.putExtra("code", ((SendAuth.Resp)resp).code);
		}
		// The action is the package name plus ".weixinshare", and setPackage keeps delivery inside
		// this app, so a receiver must register for exactly that action.
		intent.setAction(getPackageName() + ".weixinshare");
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		switch (resp.errCode) {
		case 0:
			Log.v(TAG, "发送成功");
			break;
		case -4:
			Log.v(TAG, "发送被拒绝");
			break;
		case -2:
			Log.v(TAG, "发送取消");
			break;
		default:
			Log.v(TAG, "发送返回");
		}
		// finish runs after every branch, so the activity closes whatever errCode came back.
		finish();
	}

}
