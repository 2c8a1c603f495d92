/*
 * Opens a screen with fixed sobriety help content from its layout. It has the same title as the
 * craving info page and is reached through start from any Context.
 */
package de.zendaro.crystalapp.craving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

public class HelpSobrietyInfoActivity extends NavigationBaseActivity {

    public static void start(Context context) {
        Intent intent=new Intent(context,HelpSobrietyInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_sobriety_help);
        ButterKnife.bind(this);
        this.setTitle(R.string.nav_craving_info);
    }

}
