/*
 * Inherits the app lock and the Up arrow from NavigationBaseActivity and only sets its layout and
 * title.
 */
package de.zendaro.crystalapp.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

/**
 * Text page with the disclaimer, opened from the drawer item nav_disclaimer.
 */
public class DisclaimerActivity extends NavigationBaseActivity {

    /**
     * The intent carries no extras, because the page reads nothing from it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DisclaimerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        // Replaces the default label with the nav_disclaimer string.
        setTitle(R.string.nav_disclaimer);
    }
}
