/*
 * Reports device and app details and checks the Play Store for a newer release. It reads the
 * activity, version name and package name from com.april.NativeInterface, so those must be set
 * before any call. The update check returns at once and fills updateVersion later from a
 * background thread. Handled failures become fallback values or log entries rather than
 * exceptions.
 */
package com.fentario.cage;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;

public class NativeInterface {
	public static final String LOG_TAG = "cage";

	// Version checking data
	public static boolean forceFullVersion = false;
	/**
	 * The app's package name is appended to this to form its store page address.
	 */
	public static final String rootWeb = "https://play.google.com/store/apps/details?id=";
	/**
	 * Text that comes just before the version number on the store page; the number starts right
	 * after its final space.
	 */
	public static final String htmlTagsVersion = "itemprop=\"softwareVersion\"> ";
	/**
	 * Text that follows the version number; splitting on it keeps only what comes before.
	 */
	public static final String htmlTagsWrapped = "  </div> </div>";
	public static final String packageNotPublishedIdentifier = "We're sorry, the requested URL was not found on this server.";
	/**
	 * Matches only digits and dots with optional surrounding whitespace, empty text included, so
	 * 1.4.0 passes but 1.4.0-beta does not.
	 */
	public static final String versionRegex = "\\s*[\\.0-9]*\\s*";
	/**
	 * Stays empty until checkForUpdates finds a store version newer than the installed one.
	 */
	public static String updateVersion = "";

	@SuppressWarnings("unused")
	public static String getUniqueHardwareId() {
		/*
		 * No single value identifies every device, so use the first of these values which is available.
		 */
		String uuid = "";
		try {
			// Any failure here, such as a missing activity, is swallowed and leaves uuid empty so
			// the next source is tried.
			uuid = Settings.Secure.getString(com.april.NativeInterface.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		catch(Throwable t){}
		// Settings.Secure.getString returns null when the setting is absent, so normalise to empty
		// before the equals checks.
		if(uuid == null) {
			uuid = "";
		}
		if(uuid.equals("")) {
			try {
				uuid = Build.DEVICE;
			}
			catch(Throwable t){}
		}
		if(uuid.equals("")) {
			try {
				uuid = Build.MODEL;
			}
			catch(Throwable t){}
		}
		if(uuid.equals("")) {
			try {
				uuid = Build.PRODUCT;
			}
			catch(Throwable t){}
		}
		if(uuid.equals("")) {
			uuid = "android_unique_hardware_id";
		}
		return uuid;
	}

	@SuppressWarnings("unused")
	public static String getBundleVersion() {
		// Logged under a different tag from LOG_TAG.
		Log.i("pgcore", com.april.NativeInterface.versionName);
		return com.april.NativeInterface.versionName;
	}

	@SuppressWarnings("unused")
	public static void checkForUpdates() {
		// Skips the check when the installed version is empty or not purely digits and dots, since
		// the comparison below parses each part as an integer.
		if(!com.april.NativeInterface.versionName.equals("") && com.april.NativeInterface.versionName.matches(versionRegex)) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						URI uri = new URI(rootWeb + com.april.NativeInterface.activity.getPackageName());
						HttpURLConnection connection = (HttpURLConnection)uri.toURL().openConnection();
						try {
							BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
							String inputLine;
							String version = null;
							// Every line is scanned, so if several contain the marker the last one
							// wins.
							while((inputLine = in.readLine()) != null) {
								if(inputLine.contains(htmlTagsVersion)) {
									// Takes the text after the last marker in the line and cuts it
									// at the closing tags, so a line ending in the marker, 1.9.0
									// and then the closing tags gives 1.9.0.
									version = inputLine.substring(inputLine.lastIndexOf(htmlTagsVersion) + htmlTagsVersion.length()).split(htmlTagsWrapped)[0];
								}
							}
							if(version != null) {
								if(version.matches(versionRegex)) {
									// Text such as " 1.8.0 " differs from 1.8.0 here, is trimmed,
									// then compares equal below and sets nothing.
									if(!com.april.NativeInterface.versionName.equals(version)) {
										version = version.trim();
										// For example 1.9.0 is newer than 1.8.0 and 2.0 is newer than
										// 1.9.0, a missing part counting as 0; unparsable text leaves
										// updateVersion unchanged.
										try {
											// Compare the version numbers part by part, the first differing part deciding
											String[] installedParts = com.april.NativeInterface.versionName.split("\\."), storeParts = version.split("\\.");
											int order = 0;
											for(int i = 0; order == 0 && i < Math.max(installedParts.length, storeParts.length); i++) {
												order = Integer.compare(i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0, i < storeParts.length ? Integer.parseInt(storeParts[i]) : 0);
											}
											// Only a strictly newer store version is recorded; an
											// older one leaves updateVersion unchanged.
											if(order < 0) {
												updateVersion = version;
											}
										}
										catch(NumberFormatException nfe) {}
									}
								}
							}
						}
						finally {
							// Runs even when reading fails, releasing the connection before the
							// exception reaches the handlers below.
							connection.disconnect();
						}
					}
					catch(URISyntaxException e) {
						Log.e(LOG_TAG, e.toString());
					}
					catch(MalformedURLException e) {
						// MalformedURLException extends IOException, so it has to be caught first;
						// each of these is only logged and the thread ends.
						Log.e(LOG_TAG, e.toString());
					}
					catch(IOException e) {
						Log.e(LOG_TAG, e.toString());
					}
				}
			});
			thread.start();
		}
	}

	@SuppressWarnings("unused")
	public static long getInstallTime() {
		try {
			// Uses the stored package name rather than the activity's; firstInstallTime is in
			// milliseconds since the epoch.
			return com.april.NativeInterface.activity.getPackageManager().getPackageInfo(com.april.NativeInterface.packageName, 0).firstInstallTime;
		}
		catch(PackageManager.NameNotFoundException nnfe) {
			// 0 signals that the package could not be found.
			return 0;
		}
	}
}
