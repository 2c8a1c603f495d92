/*
 * Checks the Timber tree that CustomApplication plants at start: verbose, debug and info calls are
 * dropped, warnings and errors reach Android's log, and only errors with a throwable are also
 * logged under the tag "Crashlytics". ShadowLog records each Log call with its tag, type, message
 * and throwable, and logs reads those records back by tag. Long messages are split at newlines and
 * into chunks of 4000 characters.
 */
package de.zendaro.crystalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTreeTest {

    /**
     * Runs the app's start again on a cleared forest and clears ShadowLog, so that only the
     * logging of the test body is counted.
     */
    @Before
    public void startTheApp() {
        // Timber's trees are static: start from the one tree that the app's start plants.
        Timber.uprootAll();
        ((CustomApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(1, Timber.treeCount());
        ShadowLog.clear();
    }

    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void warningsAndErrorsReachTheLogAndErrorsWithAThrowableCrashlytics() {
        Timber.tag("Crystal").v("verbose");
        Timber.tag("Crystal").d("debug");
        Timber.tag("Crystal").i("info");
        assertTrue(logs("Crystal").isEmpty());

        Timber.tag("Crystal").w("warnung %d", 1);
        Timber.tag("Crystal").e("fehler ohne Ausnahme");
        // The warning's arguments are formatted into the message before it is logged ("warnung
        // 1").
        assertEquals(2, logs("Crystal").size());
        assertEquals(Log.WARN, logs("Crystal").get(0).type);
        assertEquals("warnung 1", logs("Crystal").get(0).msg);
        assertEquals(Log.ERROR, logs("Crystal").get(1).type);
        assertTrue(logs("Crashlytics").isEmpty());

        RuntimeException boom = new RuntimeException("boom");
        Timber.tag("Crystal").w(boom, "nur eine Warnung");
        assertTrue(logs("Crashlytics").isEmpty());
        Timber.tag("Crystal").e(boom, "gescheitert");
        // Index 3 is the fourth entry after the warning, the error and the warning with a
        // throwable; the stack trace follows the message after a newline.
        assertTrue(logs("Crystal").get(3).msg.startsWith("gescheitert\njava.lang.RuntimeException: boom"));
        // An error with a throwable makes two Crashlytics entries: first its message, then the
        // throwable itself.
        assertEquals(2, logs("Crashlytics").size());
        assertTrue(logs("Crashlytics").get(0).msg.startsWith("gescheitert"));
        assertSame(boom, logs("Crashlytics").get(1).throwable);
    }

    @Test
    public void longMessagesAreSplitByLineAndIntoChunksOf4000() {
        // The letters cycle through the alphabet, so each chunk differs from the others and a
        // misplaced cut would show.
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            line.append((char) ('a' + i % 26));
        }
        Timber.tag("Lang").w(line.toString());
        List<ShadowLog.LogItem> parts = logs("Lang");
        // 9000 characters split into 4000, 4000 and 1000.
        assertEquals(3, parts.size());
        assertEquals(line.substring(0, 4000), parts.get(0).msg);
        assertEquals(line.substring(4000, 8000), parts.get(1).msg);
        assertEquals(line.substring(8000), parts.get(2).msg);

        ShadowLog.clear();
        String first = line.substring(0, 3000);
        String second = line.substring(3000, 5000);
        // 3000 + 1 + 2000 = 5001 characters exceed the limit, so the message is cut at its newline
        // into two entries and the newline itself is dropped.
        Timber.tag("Lang").e(first + "\n" + second);
        parts = logs("Lang");
        assertEquals(2, parts.size());
        assertEquals(first, parts.get(0).msg);
        assertEquals(second, parts.get(1).msg);

        // Just below the limit, a message stays whole, newlines included.
        ShadowLog.clear();
        // 3000 + 1 + 990 = 3991 characters, below 4000.
        Timber.tag("Lang").w(line.substring(0, 3000) + "\n" + line.substring(0, 990));
        assertEquals(1, logs("Lang").size());
    }
}
