/*
 * Menu fragment that inflates the information layout, sets the host activity's title and opens one
 * information screen for each of seven buttons. ButterKnife.bind attaches the @OnClick methods to
 * their buttons. Each handler starts its activity with the fragment's context.
 */
package de.zendaro.crystalapp.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

public class InformationFragment extends Fragment {
    private final static String LOG_TAG = InformationFragment.class.getSimpleName();
    private View rootView;

    /**
     * Takes no arguments; the fragment keeps no state besides its root view.
     */
    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.content_information, container, false);
        // This wires the seven @OnClick handlers; without it the buttons do nothing.
        ButterKnife.bind(this, rootView);
        // Sets the host activity's title each time the view is created, so returning to this
        // fragment restores it.
        getActivity().setTitle(getString(R.string.nav_about_crystal));
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(LOG_TAG, "InformationFragment#onViewCreated");
    }

    /**
     * getContext() is the host activity while the fragment is attached, and clicks only arrive
     * while its view exists.
     */
    @OnClick(R.id.action_show_mix_consume)
    public void onShowMixConsumeClick() {
        InformationMixConsumeActivity.start(getContext());
    }

    @OnClick(R.id.action_show_pre_conditions)
    public void onShowPreConditions() {
        InformationPreConditionsActivity.start(getContext());
    }

    @OnClick(R.id.action_show_drugs)
    public void onShowDrugs() {
        InformationDrugActivity.start(getContext());
    }

    @OnClick(R.id.action_show_chemsex)
    public void onShowChemsex() {
        InformationSexActivity.start(getContext());
    }

    @OnClick(R.id.action_show_sex_injuries)
    public void onShowSexInjuries() {
        InformationSexInjuriesActivity.start(getContext());
    }

    @OnClick(R.id.action_show_pregnancy)
    public void onShowPregnancy() {
        InformationPregnancyActivity.start(getContext());
    }

    @OnClick(R.id.action_show_consume_reasons)
    public void onShowConsumeReasons() {
        InformationConsumeReasonsActivity.start(getContext());
    }
}
