/*
 * A Timber tree that drops verbose, debug and info messages. Error messages that carry a throwable
 * also go to Crashlytics. All remaining messages are written to logcat, and long ones are split
 * into pieces shorter than MAX_LOG_LENGTH characters.
 */
package de.zendaro.crystalapp;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class ReleaseTree extends Timber.Tree {
    /**
     * Messages of this many characters or more take the splitting path below.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    /** {@inheritDoc} */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (isLoggable(tag, priority)) {
            // Reporting happens before any splitting, so Crashlytics always receives the whole
            // message.
            if (priority == Log.ERROR && t != null) {
                Crashlytics.log(message);
                Crashlytics.logException(t);
            }

            if (message.length() < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
                return;
            }
            // Split by line, then ensure each line can fit into Log's maximum length.
            for (int i = 0, length = message.length(); i < length; i++) {
                // Example: a 9000-character message without newlines is printed as pieces of 4000,
                // 4000 and 1000. With newlines, each line is chunked on its own, and the loop's
                // i++ steps over the newline character itself.
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }
                    i = end;
                } while (i < newline);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean isLoggable(String tag, int priority) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return false;
        }

        // Only warnings, errors and asserts are logged
        return true;
    }
}
