/*
 * Shows pregnancy information as a scrollable page with three shortcut controls, each of which
 * smoothly scrolls to one of three sections. onCreate sets the layout before ButterKnife.bind,
 * because binding looks the fields up in that layout, and the shortcut handlers rely on those
 * bound fields.
 */
package de.zendaro.crystalapp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.Utility;

public class InformationPregnancyActivity extends NavigationBaseActivity {

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.item0)
    View item0;

    @BindView(R.id.item1)
    View item1;

    @BindView(R.id.item2)
    View item2;

    /**
     * Launches this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InformationPregnancyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_pregnancy);
        ButterKnife.bind(this);
    }

    /**
     * Scrolls to the first section, item0. The other two handlers do the same for item1 and item2.
     */
    @OnClick(R.id.shortcut_item0)
    public void onShortcutItem0Click() {
        Utility.smoothScrollTo(scrollView, item0);
    }

    @OnClick(R.id.shortcut_item1)
    public void onShortcutItem1Click() {
        Utility.smoothScrollTo(scrollView, item1);
    }

    @OnClick(R.id.shortcut_item2)
    public void onShortcutItem2Click() {
        Utility.smoothScrollTo(scrollView, item2);
    }
}
