/*
 * Hosts SobrietyInfoFragment: onCreate inflates a layout with a fragment container and places a
 * fresh fragment in it.
 */
package de.zendaro.crystalapp.sobriety;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

public class SobrietyInfoActivity extends NavigationBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SobrietyInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sobriety_info);

        ButterKnife.bind(this);

        startSobrietyInfoFragment();
    }

    private void startSobrietyInfoFragment() {
        SobrietyInfoFragment f = SobrietyInfoFragment.newInstance();

        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // replace rather than add drops any fragment already in the container, so a recreated
        // activity shows one instance instead of a stack of them.
        ft.replace(R.id.fragment_container, f);
        ft.commit();
    }
}
