package de.zendaro.crystalapp.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * Shows a date picker that opens on the given day. The hosting activity implements
 * DatePickerDialog.OnDateSetListener and receives the picked date; the month is zero-based as in
 * Calendar.MONTH.
 */
public class DatePickerDialogFragment extends DialogFragment {

    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";

    public static DatePickerDialogFragment newInstance(int year, int month, int day) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The listener is looked up on each creation, so a recreated dialog reports to the new
        // activity instance.
        return new DatePickerDialog(getActivity(),
                (DatePickerDialog.OnDateSetListener) getActivity(),
                args.getInt(ARG_YEAR),
                args.getInt(ARG_MONTH),
                args.getInt(ARG_DAY));
    }
}
