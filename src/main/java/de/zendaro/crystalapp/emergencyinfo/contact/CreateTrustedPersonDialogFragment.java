/*
 * Dialog that collects a trusted person's name and phone number and hands them to a listener once
 * both fields are non-empty. The caller registers the listener through
 * setCreatePersonDialogListener before showing the dialog. The add button reads and trims both
 * inputs, marks each empty field with an error, and calls the listener and dismisses only when
 * validation passes. The cancel button just dismisses.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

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

public class CreateTrustedPersonDialogFragment extends DialogFragment {

  @BindView(R.id.trusted_person_input_layout)
  TextInputLayout trustedPersonName;
  @BindView(R.id.phone_number_input_layout)
  TextInputLayout trustedPersonNumber;

  private OnCreatePersonDialogFinished listener;

  public static CreateTrustedPersonDialogFragment newInstance() {
    CreateTrustedPersonDialogFragment fragment = new CreateTrustedPersonDialogFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.view_create_trusted_person_dialog, container);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    trustedPersonName.requestFocus();
    // SOFT_INPUT_STATE_VISIBLE asks the window to open the keyboard together with the focused name
    // field, so typing can start at once.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  public void setCreatePersonDialogListener(OnCreatePersonDialogFinished listener) {
    this.listener = listener;
  }

  @OnClick(R.id.trusted_person_add_button)
  public void onCreatePersonButtonClicked() {
    // Trimming makes input of only spaces count as empty, and " 0123 " is passed on as "0123".
    String name = trustedPersonName.getEditText().getText().toString().trim();
    String number = trustedPersonNumber.getEditText().getText().toString().trim();

    // The && short-circuits: with an empty name the number field is not checked, so its error
    // message is not updated on that click.
    boolean isValid = isNameValid(name) && isNumberValid(number);

    // With no listener set, valid input does nothing and the dialog stays open.
    if (isValid && listener != null) {
      listener.createPerson(name, number);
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

  interface OnCreatePersonDialogFinished {
    void createPerson(String personName, String personNumber);
  }
}
