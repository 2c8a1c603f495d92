/*
 * Shows the emergency-information screen as a fragment and turns taps on its three container views
 * into launches of the coping strategy, support group and trusted person activities. ButterKnife
 * binds the click handlers when the view is inflated, and each handler passes the fragment's
 * context to the target activity's static start method.
 */
package de.zendaro.crystalapp.emergencyinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.emergencyinfo.contact.TrustedPersonActivity;
import de.zendaro.crystalapp.emergencyinfo.coping.CopingStrategyActivity;
import de.zendaro.crystalapp.emergencyinfo.group.SupportGroupActivity;

public class EmergencyInfoFragment extends Fragment {

	private View rootView;

	/**
	 * Attaches an empty argument bundle, so getArguments() returns a non-null bundle even though
	 * nothing is stored in it.
	 */
	public static EmergencyInfoFragment newInstance() {
		Bundle bundle = new Bundle();

		EmergencyInfoFragment fragment = new EmergencyInfoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		//Inflate the view
		rootView = inflater.inflate(R.layout.fragment_emergency_info, container, false);
		// Must run after inflation, because ButterKnife looks the click containers up inside
		// rootView.
		ButterKnife.bind(this, rootView);

		getActivity().setTitle(getString(R.string.nav_emergency_information));

		return rootView;
	}

	@OnClick(R.id.coping_strategy_container)
	public void onCopingStrategyContainerClicked() {
		CopingStrategyActivity.start(getContext());
	}

	@OnClick(R.id.support_group_container)
	public void onSupportGroupContainerClicked() {
		SupportGroupActivity.start(getContext());
	}

	@OnClick(R.id.trusted_person_container)
	public void onTrustedPersonContainerClicked() {
		TrustedPersonActivity.start(getContext());
	}
}
