/*
 * Robolectric tests that create a Main activity before each test. They check, through static
 * calls, what com.april.NativeInterface recorded, and what the cage and cags NativeInterface
 * classes report for hardware id, bundle version and install time, and what they do when opening a
 * URL.
 */
package com.fentario.lair.android.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	@Before
	public void start() {
		// setup() drives the new activity through creation to resume, and the first test expects
		// this to have filled com.april.NativeInterface.
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void startJoinsTheActivityToTheAprilLayer() {
		assertSame(main, com.april.NativeInterface.activity);
		assertEquals("com.fentario.lair.android.free", com.april.NativeInterface.packageName);
		assertEquals("1.4.0", com.april.NativeInterface.versionName);
	}

	@Test
	public void hardwareIdIsAndroidIdElseTheDevice() {
		// Both classes are expected to return a stored ANDROID_ID unchanged.
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "5c1f0e2a9b7d3e41");
		assertEquals("5c1f0e2a9b7d3e41", com.fentario.cage.NativeInterface.getUniqueHardwareId());
		assertEquals("5c1f0e2a9b7d3e41", com.fentario.cags.NativeInterface.getUniqueHardwareId());

		// With ANDROID_ID cleared to null, both are expected to fall back to Build.DEVICE.
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		assertEquals(Build.DEVICE, com.fentario.cage.NativeInterface.getUniqueHardwareId());
		assertEquals(Build.DEVICE, com.fentario.cags.NativeInterface.getUniqueHardwareId());
	}

	@Test
	public void bundleVersionIsTheManifestVersion() {
		assertEquals("1.4.0", com.fentario.cage.NativeInterface.getBundleVersion());
	}

	@Test
	public void installTimeIsThePackagesFirstInstallTimeElseZero() throws PackageManager.NameNotFoundException {
		// Robolectric's package info for this package is given a fixed firstInstallTime, which
		// both classes must return unchanged.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).firstInstallTime = 1754006400000L;
		assertEquals(1754006400000L, com.fentario.cage.NativeInterface.getInstallTime());
		assertEquals(1754006400000L, com.fentario.cags.NativeInterface.getInstallTime());

		// Pointing the shared packageName at a package Robolectric doesn't know makes the lookup
		// fail, and both are then expected to return 0 rather than throw.
		com.april.NativeInterface.packageName = "com.fentario.unknown";
		assertEquals(0, com.fentario.cage.NativeInterface.getInstallTime());
		assertEquals(0, com.fentario.cags.NativeInterface.getInstallTime());
	}

	@Test
	public void openUrlStartsAViewActivity() {
		com.fentario.cags.NativeInterface.openUrl("https://example.com/lair");
		// Robolectric records started intents instead of launching them, so the view intent is
		// read back from the activity's shadow.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/lair", started.getDataString());
	}
}
