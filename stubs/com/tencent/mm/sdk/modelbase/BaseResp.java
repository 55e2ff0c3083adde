// Stand-in for WeChat's SDK: a result that WeChat hands back.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;
	public String errStr;

	public abstract int getType();
}
