/*
 * Holds static fields shared across the app; activity stays null and the strings stay empty until
 * com.april.Activity's onCreate fills them.
 */
package com.april;

import android.app.Activity;

public class NativeInterface {
	// Set by com.april.Activity when the game's activity is created.
	public static Activity activity;
	public static String packageName = "";
	public static String versionName = "";
}
