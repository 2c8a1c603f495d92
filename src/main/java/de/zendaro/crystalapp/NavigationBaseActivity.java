package de.zendaro.crystalapp;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.github.orangegangsters.lollipin.lib.PinCompatActivity;

import timber.log.Timber;

/**
 * Base of the screens opened from the main navigation. It extends Lollipin's PinCompatActivity like
 * CrystalMainActivity, so the app lock covers every screen, and shows the Up arrow in the action
 * bar, which returns to the previous screen.
 */
public class NavigationBaseActivity extends PinCompatActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so an action bar that it set from its own toolbar
        // also gets the arrow. Screens without an action bar have none to show.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back. All other items are left to the framework.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Records that a content screen was shown. Nothing is sent anywhere: the event is only
     * written to the log.
     *
     * @param contentName name of the screen, e.g. the activity's simple class name
     */
    public void logFirebaseContentEvent(String contentName) {
        Timber.d("Content viewed: %s", contentName);
    }
}
