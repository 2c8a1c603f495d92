/*
 * Shows the craving information page as a fragment. It inflates its layout, sets the host
 * activity's title, and opens one of two detail activities when the matching section is tapped.
 */
package de.zendaro.crystalapp.craving;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

public class CravingInfoFragment extends Fragment {
    private View rootView;

    public CravingInfoFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments stay empty, but setting the bundle means getArguments returns a non-null
     * object.
     */
    public static CravingInfoFragment newInstance() {
        Bundle args = new Bundle();

        CravingInfoFragment fragment = new CravingInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.fragment_craving_info,container,false);
        ButterKnife.bind(this, rootView);
        // The title is set each time the view is created, so coming back to this fragment restores
        // it.
        getActivity().setTitle(getString(R.string.nav_craving_info));
        return rootView;
    }

    @OnClick(R.id.sobriety_info_general_info_container)
    public void onSobrietyGeneralInfoClicked() {
        GeneralSobrietyInfoActivity.start(getContext());
    }
    @OnClick(R.id.sobriety_info_help_container)
    public void onSobrietyHelpInfoClicked() {
        HelpSobrietyInfoActivity.start(getContext());
    }
}
