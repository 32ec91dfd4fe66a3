/*
 * Only logs that there is no store service when init() is called, and sets up and keeps nothing.
 */
package com.cstore;

import android.util.Log;

/*
 * Stand-in for the store layer's Java side: the billing service behind a store is not rebuilt
 * here, so init() readies nothing and no purchase is ever made.
 */
public class NativeInterface {
	public static final String LOG_TAG = "cstore";

	@SuppressWarnings("unused")
	public static void init() {
		Log.i(LOG_TAG, "no store service");
	}
}
