/*
 * Fills the static fields of com.april.NativeInterface with this activity, its package name and
 * its version name during creation, so that code outside the activity can reach them.
 */
package com.april;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Activity extends android.app.Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Joins the running game to the native side's Java glue.
		NativeInterface.activity = this;
		NativeInterface.packageName = getPackageName();
		try {
			NativeInterface.versionName = getPackageManager().getPackageInfo(NativeInterface.packageName, 0).versionName;
		}
		catch(PackageManager.NameNotFoundException nnfe) {
			// If the lookup fails, versionName keeps its earlier value, which is empty at first.
			Log.e("april", nnfe.toString());
		}
	}
}
