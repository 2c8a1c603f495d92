/*
 * Shows sex-injury information as a scrollable page with five shortcut controls, each of which
 * smoothly scrolls to one of five sections. The layout is set in onCreate before ButterKnife.bind,
 * which fills the annotated fields from that layout. Every shortcut handler depends on those
 * fields.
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

public class InformationSexInjuriesActivity extends NavigationBaseActivity {

    /**
     * Container passed to every scroll call. item0 to item4 below are the section targets, in the
     * same order as the shortcut ids.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.item0)
    View item0;

    @BindView(R.id.item1)
    View item1;

    @BindView(R.id.item2)
    View item2;

    @BindView(R.id.item3)
    View item3;

    @BindView(R.id.item4)
    View item4;

    /**
     * Starts this screen from any context with an intent that has no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InformationSexInjuriesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_sex_injuries);
        ButterKnife.bind(this);
    }

    /**
     * Each handler pairs shortcut_itemN with itemN. For example, tapping shortcut_item3 scrolls to
     * item3.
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

    @OnClick(R.id.shortcut_item3)
    public void onShortcutItem3Click() {
        Utility.smoothScrollTo(scrollView, item3);
    }

    @OnClick(R.id.shortcut_item4)
    public void onShortcutItem4Click() {
        Utility.smoothScrollTo(scrollView, item4);
    }
}
