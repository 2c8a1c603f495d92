/*
 * Shows the crystal-and-effects page. onCreateView inflates the layout, binds it with ButterKnife
 * so the five @OnClick methods receive taps, and sets the activity title. Each handler passes a
 * fixed phase number from 1 to 5 to InformationCrystalPhaseActivity.start together with the
 * fragment's context.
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

public class InformationCrystalAndEffectsFragment extends Fragment {

    private static final String LOG_TAG = InformationCrystalAndEffectsFragment.class.getSimpleName();

    private View rootView;

    public static InformationCrystalAndEffectsFragment newInstance() {
        return new InformationCrystalAndEffectsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        rootView = inflater.inflate(R.layout.activity_information_crystal_and_effects, container, false);
        ButterKnife.bind(this, rootView);
        getActivity().setTitle(getString(R.string.nav_effects));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only logs; the page loads no data after inflation.
        super.onViewCreated(view, savedInstanceState);
        Log.d(LOG_TAG, "InformationFragment#onViewCreated");
    }

    /**
     * The phase number is the only value passed on; the first button maps to 1, and so on through
     * 5.
     */
    @OnClick(R.id.action_show_crystal_phase_1)
    public void onCrystalPhase1Click(View view) {
        InformationCrystalPhaseActivity.start(getContext(), 1);
    }

    @OnClick(R.id.action_show_crystal_phase_2)
    public void onCrystalPhase2Click(View view) {
        InformationCrystalPhaseActivity.start(getContext(), 2);
    }

    @OnClick(R.id.action_show_crystal_phase_3)
    public void onCrystalPhase3Click(View view) {
        InformationCrystalPhaseActivity.start(getContext(), 3);
    }

    @OnClick(R.id.action_show_crystal_phase_4)
    public void onCrystalPhase4Click(View view) {
        InformationCrystalPhaseActivity.start(getContext(), 4);
    }

    @OnClick(R.id.action_show_crystal_phase_5)
    public void onCrystalPhase5Click(View view) {
        InformationCrystalPhaseActivity.start(getContext(), 5);
    }
}
