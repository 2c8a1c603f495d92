/*
 * Shows the withdrawal information screen as a fragment and sends its two tappable containers to
 * other screens. newInstance creates it with an empty argument bundle. onCreateView inflates the
 * layout, binds the click methods through ButterKnife and retitles the host activity. A tap on the
 * support container opens WithdrawalSupportActivity, and a tap on the alone container opens
 * SobrietyInfoActivity.
 */
package de.zendaro.crystalapp.withdrawal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.sobriety.SobrietyInfoActivity;

/**
 * Fragment for overview user-options to handle withdrawal
 */

public class WithdrawalInfoFragment extends Fragment {

    /**
     * Set in onCreateView; no other method here reads it.
     */
    private View rootView;

    public static WithdrawalInfoFragment newInstance() {

        Bundle args = new Bundle();

        WithdrawalInfoFragment fragment = new WithdrawalInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true here would attach it twice.
        rootView = inflater.inflate(R.layout.fragment_withdrawl_info, container, false);
        // Binding must follow inflation, since the click targets are looked up inside rootView.
        ButterKnife.bind(this, rootView);
        getActivity().setTitle(getString(R.string.nav_exit_information));
        return rootView;
    }

    @OnClick(R.id.withdrawal_support_container)
    public void onWithdrawalSupportContainerClicked() {
        WithdrawalSupportActivity.start(getContext());
    }


    @OnClick(R.id.withdrawal_alone_container)
    public void onWithdrawalAloneContainerClicked() {
        SobrietyInfoActivity.start(getContext());
    }
}
