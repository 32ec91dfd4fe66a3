/*
 * Robolectric tests of the update checks in cage and cags against StorePage on this machine. Each
 * test publishes a version or none, runs both checks, and waits for the threads they start. It
 * then reads updateVersion or the store's request count.
 */
package com.fentario.lair.android.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

import stubs.StorePage;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	private static final String PACKAGE = "com.fentario.lair.android.free";

	private StorePage store;

	@Before
	public void start() throws Exception {
		// StorePage is created before the activity because its constructor sets the address
		// property that stubs.https.Handler reads for every https request.
		store = new StorePage();
		Robolectric.buildActivity(Main.class).setup();
	}

	@After
	public void stop() {
		store.close();
	}

	/** Runs the update check of cage and of cags, each from an empty updateVersion, and returns what each recorded. */
	private String[] checkBoth() throws InterruptedException {
		// Clearing updateVersion first means that a value left by an earlier check can't pass the
		// assertions.
		com.fentario.cage.NativeInterface.updateVersion = "";
		check(com.fentario.cage.NativeInterface::checkForUpdates);
		com.fentario.cags.NativeInterface.updateVersion = "";
		check(com.fentario.cags.NativeInterface::checkForUpdates);
		return new String[] { com.fentario.cage.NativeInterface.updateVersion, com.fentario.cags.NativeInterface.updateVersion };
	}

	/** Runs one check and waits, for a bounded time, for the threads that it started. */
	private static void check(Runnable checkForUpdates) throws InterruptedException {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		checkForUpdates.run();
		// Threads present after the call but not before are taken to be the check's. With 12
		// threads before and 13 after, the one new thread is joined for up to 10 seconds.
		Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
		started.removeAll(before);
		for(Thread thread : started) {
			thread.join(10000);
		}
	}

	@Test
	public void aHigherPublishedVersionIsRecorded() throws Exception {
		store.publish(PACKAGE, "1.9.0");
		String[] recorded = checkBoth();
		assertEquals("1.9.0", recorded[0]);
		assertEquals("1.9.0", recorded[1]);
	}

	@Test
	public void anEqualOrLowerOrUnreadableVersionIsNotRecorded() throws Exception {
		// 1.4.0 equals the installed version, 1.3.9 is lower, 1.9.0-beta isn't plain digits and
		// dots, and null gives a page with no version line.
		for(String version : new String[] { "1.4.0", "1.3.9", "1.9.0-beta", null }) {
			store.publish(PACKAGE, version);
			String[] recorded = checkBoth();
			assertEquals(String.valueOf(version), "", recorded[0]);
			assertEquals(String.valueOf(version), "", recorded[1]);
		}
	}

	@Test
	public void anUnknownPackageIsLoggedAndNotRecorded() throws Exception {
		// Clearing the log makes get(0) the first line each check writes; with nothing published,
		// the store answers 404, which the checks are expected to log as FileNotFoundException.
		ShadowLog.clear();
		String[] recorded = checkBoth();
		assertEquals("", recorded[0]);
		assertEquals("", recorded[1]);
		assertTrue(ShadowLog.getLogsForTag("cage").get(0).msg.contains("FileNotFoundException"));
		assertTrue(ShadowLog.getLogsForTag("cags").get(0).msg.contains("FileNotFoundException"));
	}

	@Test
	public void anInstalledVersionThatIsNotDigitsAndDotsSendsNoRequest() throws Exception {
		store.publish(PACKAGE, "1.9.0");
		// Even with a higher version listed, an installed version that isn't digits and dots must
		// stop both checks before any page request.
		com.april.NativeInterface.versionName = "1.4.0-debug";
		checkBoth();
		assertEquals(0, store.requests());
	}
}
