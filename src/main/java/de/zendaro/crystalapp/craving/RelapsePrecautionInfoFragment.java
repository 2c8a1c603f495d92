/*
 * Inflates the same precaution layout as RelapsePrecautionActivity inside a fragment and titles
 * the host activity with the relapse navigation string. This class declares no bound fields or
 * @OnClick methods, so it gives the precaution headers no click handling of its own.
 */
package de.zendaro.crystalapp.craving;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.zendaro.crystalapp.R;

public class RelapsePrecautionInfoFragment extends Fragment {

    private View rootView;

    /**
     * The arguments bundle is empty, and nothing here reads arguments.
     */
    public static RelapsePrecautionInfoFragment newInstance() {
        Bundle args = new Bundle();

        RelapsePrecautionInfoFragment fragment = new RelapsePrecautionInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The root is not attached to container here, because the fragment manager attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.activity_relapse_precaution, container, false);
        ButterKnife.bind(this, rootView);

        // getActivity() is used without a null check, so this assumes the fragment is attached
        // during onCreateView.
        getActivity().setTitle(getString(R.string.nav_relapse));

        return rootView;

    }

}
