/*
 * Presents the sobriety overview screen, sets the host activity's title, and routes taps on its
 * three containers to the decision, positives and negatives activities.
 */
package de.zendaro.crystalapp.sobriety;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

public class SobrietyInfoFragment extends Fragment {

    private View rootView;

    public static SobrietyInfoFragment newInstance() {
        // The arguments bundle is empty, and nothing in the fragment reads arguments.
        Bundle args = new Bundle();
        SobrietyInfoFragment fragment = new SobrietyInfoFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_sobriety_info, container, false);

        ButterKnife.bind(this, rootView);

        // Setting the title here makes the activity title match this screen each time the
        // fragment's view is created.
        getActivity().setTitle(getString(R.string.nav_abstinence_evaluation));

        return rootView;
    }

    @OnClick(R.id.decision_container)
    public void onDecisionContainerClicked() {
        SobrietyDecisionActivity.start(getContext());
    }

    @OnClick(R.id.pros_container)
    public void onPositivesContainerClicked() {
        SobrietyPositivesActivity.start(getContext());
    }

    @OnClick(R.id.cons_container)
    public void onNegativesContainerClicked() {
        SobrietyNegativesActivity.start(getContext());
    }

}
