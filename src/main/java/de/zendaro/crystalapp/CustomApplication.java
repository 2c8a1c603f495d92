/*
 * Runs once per process before any activity starts. It enables vector drawables from resources and
 * plants the release log tree. When the login preference is on, it also switches on the PIN lock
 * with the stored timeout.
 */
package de.zendaro.crystalapp;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;

import com.github.orangegangsters.lollipin.lib.managers.LockManager;

import timber.log.Timber;

/**
 * Custom app class that adds important custom pin-code lock functionality and setup
 */
public class CustomApplication extends Application {

    private final static String LOG_TAG = "CustomApplication";

    public CustomApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setupLogging();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(getString(R.string.pref_enable_login_key), false)) {
            // The timeout preference is stored as a string and must parse as a long; when no value
            // is stored yet, timeout_value_1min is used.
            String latestPinTimeout = prefs.getString(getString(R.string.pref_timeout_key), getString(R.string.timeout_value_1min));
            long timeout = Long.parseLong(latestPinTimeout);
            Log.d(LOG_TAG, "onCreate set pin timeout to" + timeout);
            setupAppLock(timeout);
        }
    }

    /**
     * Stays null unless the lock was enabled at startup; SettingsFragment calls
     * LockManager.getInstance directly rather than reading this field.
     */
    public LockManager<PinLoginActivity> lockManager;


    public void setupLogging() {
        // This is the only tree planted here, so verbose, debug and info messages are dropped by
        // ReleaseTree.isLoggable.
        Timber.plant(new ReleaseTree());
    }

    public void setupAppLock(long timeout) {
        lockManager = LockManager.getInstance();
        // Makes PinLoginActivity the screen that is shown when the lock is due.
        lockManager.enableAppLock(this, PinLoginActivity.class);
        lockManager.getAppLock().setLogoId(R.mipmap.ic_launcher);
        lockManager.getAppLock().setTimeout(timeout);
        lockManager.getAppLock().setOnlyBackgroundTimeout(false);
    }
}
