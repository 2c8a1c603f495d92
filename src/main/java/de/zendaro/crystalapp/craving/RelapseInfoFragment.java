/*
 * Shows the relapse info screen as a fragment. onCreateView inflates the layout, binds it and sets
 * the host activity's title. The two click handlers then open RelapsePrecautionActivity or
 * RelapseAftercareActivity, depending on which container was tapped.
 */
package de.zendaro.crystalapp.craving;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

public class RelapseInfoFragment extends Fragment {

    private View rootView;

    /**
     * The arguments bundle is empty, and nothing in this class reads arguments.
     */
    public static RelapseInfoFragment newInstance() {
        Bundle args = new Bundle();

        RelapseInfoFragment fragment = new RelapseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_relapse_info, container, false);
        // Binding attaches the two @OnClick handlers below to their containers inside rootView.
        ButterKnife.bind(this, rootView);

        // Relies on the fragment being attached, since getActivity() is used without a null check.
        getActivity().setTitle(getString(R.string.nav_relapse));

        return rootView;

    }

    @OnClick(R.id.relapse_info_precaution_container)
    public void onPrecautionInfoClicked() {
        // Uses an explicit intent built from the fragment's context to open the precaution screen.
        startActivity(new Intent(getContext(), RelapsePrecautionActivity.class));
    }

    @OnClick(R.id.relapse_info_aftercare_container)
    public void onAftercareInfoClicked() {
        startActivity(new Intent(getContext(), RelapseAftercareActivity.class));
    }

}
