/*
 * Collects a name, phone number and free-text info for a new support group in a dialog and hands
 * them to a registered callback. The three input layouts are bound when the view is inflated. The
 * add button trims all three fields and checks only that the name is non-empty. When that check
 * passes and a listener is set, it passes the values on and closes the dialog. Without a listener,
 * the button does nothing beyond checking the name.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

public class CreateSupportGroupDialogFragment extends DialogFragment {

    /**
     * Receives the trimmed values only after the name has passed the check; number and info may be
     * empty strings.
     */
    interface OnCreateSupportGroupDialogFinished {
        void createGroup(String name, String number, String info);
    }

    @BindView(R.id.name_input_layout)
    TextInputLayout groupName;
    @BindView(R.id.phone_number_input_layout)
    TextInputLayout groupNumber;
    @BindView(R.id.additional_info_input_layout)
    TextInputLayout additionalInfo;

    private OnCreateSupportGroupDialogFinished listener;

    public CreateSupportGroupDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle, since this dialog needs no input values.
     */
    public static CreateSupportGroupDialogFragment newInstance() {
        CreateSupportGroupDialogFragment fragment = new CreateSupportGroupDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_create_support_group_dialog, container);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Runs after onCreateView has bound the views, so groupName is set; the getDialog() call means
     * the fragment has to be shown as a dialog.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // show focus for name input field
        groupName.requestFocus();
        // show the keyboard when the dialog opens
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Only one listener is held, and a later call replaces it; it lives only in this instance, not
     * in the arguments.
     */
    public void setCreateGroupDialogListener(OnCreateSupportGroupDialogFinished listener) {
        this.listener = listener;
    }

    @OnClick(R.id.support_group_add_button)
    public void onCreateGroupButtonClicked() {
        // getEditText assumes each layout wraps an edit text. Trimming makes spaces-only input
        // empty: for example "  " becomes "" and fails the name check.
        final String name = groupName.getEditText().getText().toString().trim();
        final String number = groupNumber.getEditText().getText().toString().trim();
        final String info = additionalInfo.getEditText().getText().toString().trim();

        // The name is checked first, so its error is shown or cleared even when no listener is
        // set. dismiss runs only after the callback has returned.
        if (isNameValid(name) && listener != null) {
            listener.createGroup(name, number, info);
            dismiss();
        }
    }

    @OnClick(R.id.support_group_cancel_button)
    public void onCancelButtonClicked() {
        dismiss();
    }

    /**
     * As a side effect, this sets or clears the inline error on the name field, so a corrected
     * name removes the earlier message on the next click.
     */
    private boolean isNameValid(String name) {
        boolean isValid = true;
        if (name.isEmpty()) {
            groupName.setError(getString(R.string.trusted_person_empty_error));
            isValid = false;
        } else {
            groupName.setError(null);
        }
        return isValid;
    }

}
