/*
 * Receives WeChat SDK payment results: onCreate and onNewIntent each pass their intent to an
 * IWXAPI, which calls onResp. When UzWeixin.PAY_TYPE is 0, the result goes out as a broadcast
 * limited to this package with the action "<package>.weixinpay". Otherwise it becomes a JSON
 * success or error callback on UzWeixin.mPayModuleContext, so that context must be set before the
 * result arrives. Either way the activity then finishes.
 */
package com.dorrobex.A6963553066206.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWeixin.UzWeixin;
import com.uzmap.pkg.uzmodules.uzWeixin.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
	
	public WXPayEntryActivity(){
		System.out.println("WXPayEntryActivity");
	}
	
	
	/**
	 * On success it sends {status:true, result:msg}. On failure it sends {status:false} with an
	 * error object {msg}. If a JSONException is thrown, the stack trace is printed and no callback
	 * is made.
	 */
	private void configCallBack(boolean isSuccessed, String msg, UZModuleContext uzModuleContext) {
		JSONObject ret = new JSONObject();
		JSONObject err = new JSONObject();
		try {
			ret.put("status", isSuccessed);
			if (isSuccessed) {
				ret.put("result", msg);
				uzModuleContext.success(ret, false);
			} else {
				err.put("msg", msg);
				uzModuleContext.error(ret, err, false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		System.out.println("onCreate");
		// A transparent window background; with the decor background removed too,
		// the window shows what lies behind it.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().getDecorView().setBackgroundDrawable(null);
    	api = WXAPIFactory.createWXAPI(this, Util.getAppId(this.getApplicationContext()));
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		System.out.println("onNewIntent");
		
		// setIntent replaces the stored intent, so later getIntent calls return this result and
		// not the one that launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("onResume");
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
	}

	@Override
	public void onReq(BaseReq req) {
		System.out.println("onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		if(UzWeixin.PAY_TYPE == 0){
			final Intent intent = new Intent();
			intent.putExtra("errCode", resp.errCode);
			intent.putExtra("type", resp.getType());
			intent.putExtra("msg", resp.errStr);
			// type 1 is an auth (login) response carrying the auth code
			if (resp.getType() == 1) {
				intent.putExtra("code", ((SendAuth.Resp)resp).code);
			}
			intent.setAction(getPackageName() + ".weixinpay");
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
    	}else {
    		// Only -1 and -2 get fixed messages, and only 0 counts as success. For example, -4 is
    		// reported as a failure carrying the SDK's own errStr.
    		String msg = resp.errStr;
    		int errCode = resp.errCode;
    		if(errCode == -1){
    			msg = "付款失败";
    		}else if(errCode == -2){
    			msg = "付款取消";
    		}
    		configCallBack(errCode == 0, msg, UzWeixin.mPayModuleContext);
    	}
		// finish is reached on both paths, so one result closes the activity.
		finish();
	}

}
