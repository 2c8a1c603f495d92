package de.zendaro.crystalapp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

/**
 * Information page on crystal itself: the substance, its forms of consumption and its dosage. A
 * plain text page without bound views.
 */
public class InformationDrugActivity extends NavigationBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InformationDrugActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_drug);
    }
}
