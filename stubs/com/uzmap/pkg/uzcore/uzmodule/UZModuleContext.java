// Stand-in for the script engine: one script call, with its arguments and its callback. The
// callback keeps what it was given, for the engine (or a test in its place) to read.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {
	private final JSONObject args;
	public JSONObject ret;
	public JSONObject err;

	public UZModuleContext(JSONObject args) {
		this.args = args;
	}

	public String optString(String name) {
		return args.optString(name);
	}

	public void success(JSONObject ret, boolean delete) {
		this.ret = ret;
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		this.ret = ret;
		this.err = err;
	}
}
