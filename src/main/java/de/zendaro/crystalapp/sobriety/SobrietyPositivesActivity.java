/*
 * Opens a screen that only shows the activity_sobriety_positives layout; it loads no data and
 * handles no input of its own.
 */
package de.zendaro.crystalapp.sobriety;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

public class SobrietyPositivesActivity extends NavigationBaseActivity {

    public static void start(Context context) {
        // A plain intent with no extras, because the screen takes no parameters.
        context.startActivity(new Intent(context, SobrietyPositivesActivity.class ));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sobriety_positives);

        ButterKnife.bind(this);
    }
}
