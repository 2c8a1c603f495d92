/*
 * Shows the sobriety decision screen, whose decision helper area opens
 * SobrietyDecisionHelperActivity when tapped.
 */
package de.zendaro.crystalapp.sobriety;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

public class SobrietyDecisionActivity extends NavigationBaseActivity {

    /**
     * Opens this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SobrietyDecisionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobriety_decision);
        // Binding must follow setContentView so the click target exists, and it attaches the
        // onDecisionHelperClicked listener.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.decision_helper_container)
    public void onDecisionHelperClicked() {
        SobrietyDecisionHelperActivity.start(this);
    }
}
