// Stand-in for Crashlytics (no registry serves it): own code written from the app's calls.
package com.crashlytics.android;

import android.util.Log;

/**
 * Crashlytics is a crash-reporting service that this build does not reach. Here messages and caught
 * exceptions go to the device log under the tag "Crashlytics" (or the given tag).
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Caught exception", throwable);
    }
}
