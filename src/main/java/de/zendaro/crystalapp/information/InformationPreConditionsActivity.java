package de.zendaro.crystalapp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

/**
 * Information page on preconditions for consuming crystal: health, mental state and setting. A
 * plain text page without bound views.
 */
public class InformationPreConditionsActivity extends NavigationBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InformationPreConditionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_pre_conditions);
    }
}
