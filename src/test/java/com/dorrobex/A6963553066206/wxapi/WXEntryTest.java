/*
 * Robolectric tests of the WeChat callback activities. Each test builds WXEntryActivity or
 * WXPayEntryActivity with an intent shaped like the results that the SDK stub's handleIntent
 * reads. It then checks that the activity finishes and where the result went: a broadcast limited
 * to the app's package, or the callback of the script's pay call. UzWeixin.PAY_TYPE and
 * mPayModuleContext are static, so a test that depends on them sets them first.
 */
package com.dorrobex.A6963553066206.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWeixin.UzWeixin;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {
	private static final String PKG = "com.dorrobex.A6963553066206";

	/** The intent with which WeChat hands a result back. */
	private static Intent result(int type, int errCode, String errStr, String code) {
		// Type 1 gives a login (SendAuth) result carrying code; other types, such as 2 for share
		// and 5 for pay here, give a plain result.
		return new Intent().putExtra("type", type).putExtra("errCode", errCode).putExtra("errStr", errStr)
				.putExtra("code", code);
	}

	private static List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void shareAndLoginResultsAreBroadcastAndFinish() {
		// setup() brings the activity up to resumed, so it has handled its start intent before the
		// checks run.
		Activity login = Robolectric.buildActivity(WXEntryActivity.class, result(1, 0, null, "c0de")).setup().get();
		Activity share = Robolectric.buildActivity(WXEntryActivity.class, result(2, -2, "cancel", null)).setup().get();
		assertTrue(login.isFinishing() && share.isFinishing());
		Intent sent = broadcasts().get(0);
		assertEquals(PKG + ".weixinshare", sent.getAction());
		assertEquals(PKG, sent.getPackage());
		assertEquals(0, sent.getIntExtra("errCode", -9));
		assertEquals(1, sent.getIntExtra("type", -9));
		assertEquals("c0de", sent.getStringExtra("code"));
		sent = broadcasts().get(1);
		assertEquals(-2, sent.getIntExtra("errCode", -9));
		// errStr goes out as the extra "msg", and a result that is not a login has no "code"
		// extra.
		assertEquals("cancel", sent.getStringExtra("msg"));
		assertFalse(sent.hasExtra("code"));
	}

	@Test
	public void payResultsAreBroadcastWhenPayTypeIs0() {
		// Without this, a PAY_TYPE of 1 left by a pay call in another test would send the results
		// to a script instead of broadcasting them.
		UzWeixin.PAY_TYPE = 0;
		ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class,
				result(5, -1, "fail", null)).setup();
		assertTrue(pay.get().isFinishing());
		// A second result delivered to the same activity is broadcast too, which gives two
		// broadcasts.
		pay.newIntent(result(5, 0, "ok", null));
		assertEquals(2, broadcasts().size());
		for (Intent sent : broadcasts()) {
			assertEquals(PKG + ".weixinpay", sent.getAction());
			assertEquals(PKG, sent.getPackage());
			assertEquals(5, sent.getIntExtra("type", -9));
		}
		assertEquals(-1, broadcasts().get(0).getIntExtra("errCode", -9));
		assertEquals("ok", broadcasts().get(1).getStringExtra("msg"));
	}

	@Test
	public void payStartedFromAScriptAnswersItsCallback() throws Exception {
		// Each case is errCode, errStr and the expected text. Code 0 returns errStr as the result,
		// -1 and -2 replace it with fixed messages, and other codes pass errStr on as msg.
		String[][] cases = { { "0", "ok", "ok" }, { "-1", "x", "付款失败" }, { "-2", "x", "付款取消" }, { "-5", "unsupported", "unsupported" } };
		for (String[] c : cases) {
			UZModuleContext script = new UZModuleContext(new JSONObject().put("prepayId", "wx1").put("package", "Sign=WXPay"));
			// A fresh call each round becomes the stored context with PAY_TYPE 1. The stub's
			// sendReq sends nothing, so only the intent reports the payment.
			new UzWeixin(RuntimeEnvironment.getApplication()).jsmethod_pay(script);
			Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
					result(5, Integer.parseInt(c[0]), c[1], null)).setup().get();
			assertTrue(pay.isFinishing());
			boolean ok = c[0].equals("0");
			assertEquals(ok, script.ret.getBoolean("status"));
			if (ok) {
				assertEquals(c[2], script.ret.getString("result"));
				assertNull(script.err);
			} else {
				assertEquals(c[2], script.err.getString("msg"));
			}
		}
		// Results answered to a script send no broadcast.
		assertTrue(broadcasts().isEmpty());
	}
}
