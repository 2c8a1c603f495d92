/*
 * Shows a bottom sheet of "add entry" actions chosen by a diary mode. newInstance stores the mode
 * in the fragment arguments, and onCreateView reads it back, inflates the matching layout and
 * binds the click handlers through ButterKnife. Each handler starts its activity from the host
 * activity and then dismisses the sheet. The handlers are marked @Optional, so one class can serve
 * layouts that contain only some of the action views.
 */
package de.zendaro.crystalapp.util;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.consumediary.AddConsumeActivity;
import de.zendaro.crystalapp.consumediary.AddNoConsumeActivity;
import de.zendaro.crystalapp.cravingdiary.AddCravingActivity;
import de.zendaro.crystalapp.sobrietydiary.AddGoalActivity;
import de.zendaro.crystalapp.sobrietydiary.AddSobrietyActivity;

import timber.log.Timber;

/**
 * Displays an interface for an FAB menu into a BottomSheet
 */

public class FABMenuBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument key under which newInstance stores the mode and onCreateView reads it.
     */
    public static final String MODE = "mode";

    private View view;

    /**
     * Read only from the arguments; without arguments it keeps its field default of 0.
     */
    private int mode;

    /**
     * Opens the consume sheet.
     */
    public static FABMenuBottomSheet newInstance() {
        return newInstance(CrystalMainActivity.DiaryMode.CONSUME);
    }

    public static FABMenuBottomSheet newInstance(int mode) {
        // Passing the mode through arguments rather than a constructor keeps it available when the
        // framework recreates the fragment.
        FABMenuBottomSheet fragment = new FABMenuBottomSheet();
        Bundle args = new Bundle();
        args.putInt(MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If no arguments were set, mode is not touched and the switch decides on the current
        // field value.
        if(getArguments() != null)
            mode = getArguments().getInt(MODE);

        // Mode selects the layout. Any other value logs an error and falls back to the consume
        // layout.
        switch (mode) {
            case CrystalMainActivity.DiaryMode.CONSUME:
                view = inflater.inflate(R.layout.view_fabmenu_consume_sheet, container, false);
                break;
            case CrystalMainActivity.DiaryMode.ABSTINENCE:
                view = inflater.inflate(R.layout.view_fabmenu_sobriety_sheet, container, false);
                break;
            case CrystalMainActivity.DiaryMode.CRAVING:
                view = inflater.inflate(R.layout.view_fabmenu_craving_sheet, container, false);
                break;
            default:
                Timber.e("Invalid mode provided to fab menu creation");
                view = inflater.inflate(R.layout.view_fabmenu_consume_sheet, container, false);
        }


        // Connects the @OnClick methods below to whichever action views exist in the layout just
        // inflated.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Starts the activity first and then dismisses, so the sheet closes once an action has been
     * chosen.
     */
    @Optional @OnClick(R.id.action_add_consume) public void onAddConsumeClick(){
        AddConsumeActivity.start(getActivity());
        dismiss();
    }

    @Optional @OnClick(R.id.action_add_no_consume) public void onAddNoConsumeClick() {
        AddNoConsumeActivity.start(getActivity());
        dismiss();
    }

    @Optional @OnClick(R.id.action_add_goal) public void onAddGoalClick() {
        AddGoalActivity.start(getActivity());
        dismiss();
    }

    @Optional @OnClick(R.id.action_add_craving) public void onAddCravingClick() {
        AddCravingActivity.start(getActivity());
        dismiss();
    }

    @Optional @OnClick(R.id.action_add_sobriety) public void onAddSobrietyClick() {
        AddSobrietyActivity.start(getActivity());
        dismiss();
    }
}
