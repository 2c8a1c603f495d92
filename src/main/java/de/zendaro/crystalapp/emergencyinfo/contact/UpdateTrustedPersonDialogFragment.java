/*
 * Edit dialog for an existing trusted person. It receives id, name and number through its argument
 * bundle, prefills the two inputs, and reports the trimmed, non-empty values with the same id to a
 * listener. The caller builds it with newInstance, registers the listener via
 * setUpdatePersonDialogListener and then shows it. The save button validates, calls the listener
 * and dismisses, while cancel only dismisses. Validation works like the create dialog: each empty
 * field gets an error, and non-empty fields have their error cleared.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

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

public class UpdateTrustedPersonDialogFragment extends DialogFragment {

  /**
   * Keys shared by newInstance and onViewCreated; if only one side changes, the reads find
   * nothing, leaving personId at 0 and the strings null.
   */
  public static final String BUNDLE_ID = "id";
  public static final String BUNDLE_NAME = "name";
  public static final String BUNDLE_NUMBER = "number";
  @BindView(R.id.trusted_person_input_layout)
  TextInputLayout trustedPersonName;
  @BindView(R.id.phone_number_input_layout)
  TextInputLayout trustedPersonNumber;
  private OnUpdatePersonDialogFinished listener;

  private String personName;
  private String personNumber;
  private int personId;

  public static UpdateTrustedPersonDialogFragment newInstance(int id, @NonNull String name, @NonNull String number) {
    UpdateTrustedPersonDialogFragment fragment = new UpdateTrustedPersonDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(BUNDLE_ID, id);
    bundle.putString(BUNDLE_NAME, name);
    bundle.putString(BUNDLE_NUMBER, number);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.view_update_trusted_person_dialog, container);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();
    // Without arguments personId stays 0 and both strings stay null, so the inputs start empty.
    if (bundle != null) {
      personId = bundle.getInt(BUNDLE_ID);
      personName = bundle.getString(BUNDLE_NAME);
      personNumber = bundle.getString(BUNDLE_NUMBER);
    }
    trustedPersonName.getEditText().setText(personName);
    trustedPersonNumber.getEditText().setText(personNumber);
    // Focus goes to the name field, and the keyboard is asked to open together with the dialog.
    trustedPersonName.requestFocus();
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  public void setUpdatePersonDialogListener(OnUpdatePersonDialogFinished listener) {
    this.listener = listener;
  }

  @OnClick(R.id.trusted_person_save_button)
  public void onUpdatePersonButtonClicked() {
    String name = trustedPersonName.getEditText().getText().toString().trim();
    String number = trustedPersonNumber.getEditText().getText().toString().trim();

    // Short-circuit: with an empty name the number field is not checked, and its error is left as
    // it was.
    boolean isValid = isNameValid(name) && isNumberValid(number);

    if (isValid && this.listener != null) {
      // Passes the id read from the arguments, not anything the user typed, so the edit is applied
      // to the same database row.
      this.listener.updatePerson(personId, name, number);
      dismiss();
    }
  }

  private boolean isNameValid(String name) {
    boolean isValid;

    if (name.isEmpty()) {
      trustedPersonName.setError(getString(R.string.trusted_person_empty_error));
      isValid = false;
    } else {
      trustedPersonName.setError(null);
      isValid = true;
    }

    return isValid;
  }

  private boolean isNumberValid(String number) {
    boolean isValid;

    if (number.isEmpty()) {
      trustedPersonNumber.setError(getString(R.string.trusted_person_empty_error));
      isValid = false;
    } else {
      trustedPersonNumber.setError(null);
      isValid = true;
    }

    return isValid;
  }

  @OnClick(R.id.trusted_person_cancel_button)
  public void onCancelButtonClicked() {
    dismiss();
  }

  interface OnUpdatePersonDialogFinished {
    void updatePerson(int personId, String name, String number);
  }
}
