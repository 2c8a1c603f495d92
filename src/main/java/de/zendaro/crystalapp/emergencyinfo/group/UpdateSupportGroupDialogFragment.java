/*
 * Edits an existing support group in a dialog prefilled from its arguments. newInstance packs the
 * id, name, number and info into the argument bundle, and onViewCreated reads them back into
 * fields and into the three inputs. The confirm button trims the edited values and requires a
 * non-empty name. It then passes the values with the unchanged id to the listener and dismisses
 * the dialog. The listener is held only in the instance, so it has to be set on each new dialog.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class UpdateSupportGroupDialogFragment extends DialogFragment {

    /**
     * Receives the original id with the trimmed values; number and info may be empty strings.
     */
    interface OnUpdateSupportGroupDialogFinished {
        void updateGroup(int id, String name, String number, String info);
    }

    /**
     * Keys for the argument bundle, written in newInstance and read back in onViewCreated.
     */
    public static final String BUNDLE_ID = "id";
    public static final String BUNDLE_NAME = "name";
    public static final String BUNDLE_NUMBER = "number";
    private static final String BUNDLE_INFO = "info";

    @BindView(R.id.name_input_layout)
    TextInputLayout supportGroupName;
    @BindView(R.id.phone_number_input_layout)
    TextInputLayout supportGroupNumber;
    @BindView(R.id.additional_info_input_layout)
    TextInputLayout additionalInformation;

    private OnUpdateSupportGroupDialogFinished listener;

    /**
     * Copies of the arguments, filled in onViewCreated; groupId stays 0 if no arguments were set.
     */
    private int groupId;
    private String groupName;
    private String groupNumber;
    private String groupInfo;

    public UpdateSupportGroupDialogFragment() {
        // Required empty public constructor
    }

    /**
     * All four values go into the arguments, so the dialog rebuilds its prefill from them alone.
     */
    public static UpdateSupportGroupDialogFragment newInstance(int id, @NonNull String name, @NonNull String number, @NonNull String info) {
        final UpdateSupportGroupDialogFragment fragment = new UpdateSupportGroupDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_ID, id);
        bundle.putString(BUNDLE_NAME, name);
        bundle.putString(BUNDLE_NUMBER, number);
        bundle.putString(BUNDLE_INFO, info);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.view_update_support_group_dialog, container);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields keep their defaults, id 0 and null texts, which leave the
        // inputs blank.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getInt(BUNDLE_ID);
            groupName = bundle.getString(BUNDLE_NAME);
            groupNumber = bundle.getString(BUNDLE_NUMBER);
            groupInfo = bundle.getString(BUNDLE_INFO);
        }
        supportGroupName.getEditText().setText(groupName);
        supportGroupNumber.getEditText().setText(groupNumber);
        additionalInformation.getEditText().setText(groupInfo);

        // show focus for name input field
        supportGroupName.requestFocus();
        // show the keyboard when the dialog opens
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Only one listener is held, and a later call replaces it; it is not part of the arguments.
     */
    public void setUpdateGroupDialogListener(OnUpdateSupportGroupDialogFinished listener) {
        this.listener = listener;
    }

    @OnClick(R.id.support_group_add_button)
    public void onUpdateGroupButtonClicked() {
        // Trimming turns spaces-only input into an empty name that fails the check; for example "
        // Team A " becomes "Team A".
        final String name = supportGroupName.getEditText().getText().toString().trim();
        final String phone = supportGroupNumber.getEditText().getText().toString().trim();
        final String info = additionalInformation.getEditText().getText().toString().trim();
        // With no listener set, the name is still checked and the dialog stays open.
        if (isNameValid(name) && listener != null) {
            listener.updateGroup(groupId, name, phone, info);
            dismiss();
        }
    }

    @OnClick(R.id.support_group_cancel_button)
    public void onCancelButtonClicked() {
        dismiss();
    }


    /**
     * Shows the empty-name error on the name field or clears an earlier one, so the message
     * follows the latest click.
     */
    private boolean isNameValid(String name) {
        boolean isValid = true;
        if (name.isEmpty()) {
            supportGroupName.setError(getString(R.string.trusted_person_empty_error));
            isValid = false;
        } else {
            supportGroupName.setError(null);
        }
        return isValid;
    }
}
