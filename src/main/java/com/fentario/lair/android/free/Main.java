/*
 * Loads the lair native library at class load; each construction calls NativeInterface.init().
 */
package com.fentario.lair.android.free;

import com.april.Activity;
import com.cstore.NativeInterface;

public class Main extends Activity {
	static {
		System.loadLibrary("lair");
	}
	
	public Main() {
		NativeInterface.init();
	}
}
