package de.zendaro.crystalapp.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.Toast;

import de.zendaro.crystalapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Small helpers shared by the screens: German date texts, the app's preferences, opening links,
 * scrolling to a section and hiding the keyboard.
 */
public class Utility {

    private Utility() {
    }

    /**
     * Formats a timestamp with the given pattern in German, e.g. "EEE, dd.MM.yyyy" gives the
     * abbreviated German day name followed by the date. The device's time zone is used, so two
     * timestamps of the same local day give the same text for a day pattern.
     *
     * @param timestamp milliseconds since the epoch
     * @param pattern   a SimpleDateFormat pattern
     */
    public static String getDateString(long timestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.GERMANY);
        return format.format(new Date(timestamp));
    }

    /**
     * The app's one preference store, the default shared preferences that also hold the settings
     * screen's values and the diary mode.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Opens a link in an app that can show it, usually the browser. Without such an app the
     * request is only logged.
     */
    public static void openURL(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No app found to open %s", url);
        }
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL places no call. Without a dialer app
     * a toast says so.
     */
    public static void dial(String number, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_dialer_app_msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scrolls the scroll view smoothly until the top of the target view is at its top. The target
     * may sit at any depth inside the scroll view.
     */
    public static void smoothScrollTo(ScrollView scrollView, View target) {
        int top = target.getTop();
        ViewParent parent = target.getParent();
        // getTop is relative to the direct parent, so the offsets of the parents up to the scroll
        // view's content are added.
        while (parent instanceof View && parent != scrollView) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        scrollView.smoothScrollTo(0, top);
    }

    /**
     * Hides the soft keyboard of the window that holds the given view.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
