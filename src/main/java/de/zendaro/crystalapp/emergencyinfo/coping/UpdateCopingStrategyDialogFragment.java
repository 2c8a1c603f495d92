/*
 * Dialog for editing an existing coping strategy. newInstance stores the id and both texts in the
 * fragment arguments. onViewCreated reads them back, prefills the inputs, focuses the source field
 * and shows the keyboard. The update button sends the id and the trimmed texts to the registered
 * listener, which does the saving, and then closes the dialog.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

public class UpdateCopingStrategyDialogFragment extends DialogFragment {

  /**
   * Argument keys shared by newInstance and onViewCreated.
   */
  public static final String BUNDLE_ID = "id";
  public static final String BUNDLE_SOURCE = "source";
  public static final String BUNDLE_REMEDY = "remedy";

  public static UpdateCopingStrategyDialogFragment newInstance(final int id,
      @NonNull final String source, @NonNull final String remedy) {
    UpdateCopingStrategyDialogFragment copingFragment = new UpdateCopingStrategyDialogFragment();
    Bundle argsBundle = new Bundle();
    // The values go into the arguments rather than fields, so onViewCreated can read them back.
    argsBundle.putInt(BUNDLE_ID, id);
    argsBundle.putString(BUNDLE_SOURCE, source);
    argsBundle.putString(BUNDLE_REMEDY, remedy);
    copingFragment.setArguments(argsBundle);
    return copingFragment;
  }

  interface OnUpdateCopingStrategyDialogFinished {
    void updateStrategy(int id, String source, String remedy);
  }

  @BindView(R.id.source_input_layout)
  TextInputLayout copingStrategySource;

  @BindView(R.id.remedy_input_layout)
  TextInputLayout copingStrategyRemedy;

  /**
   * Set by the caller after newInstance. It is not stored in the arguments.
   */
  private OnUpdateCopingStrategyDialogFinished listener;

  /**
   * Copied from the arguments. copingId is passed back in the update callback so the listener
   * knows which row to change.
   */
  private int copingId;
  private String copingSource;
  private String copingRemedy;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.view_update_coping_dialog, container);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Bundle bundle = getArguments();
    // Without arguments the fields keep their defaults, copingId 0 and null texts, so both inputs
    // start empty.
    if (bundle != null) {
      copingId = bundle.getInt(BUNDLE_ID);
      copingSource = bundle.getString(BUNDLE_SOURCE);
      copingRemedy = bundle.getString(BUNDLE_REMEDY);
    }
    copingStrategySource.getEditText().setText(copingSource);
    copingStrategyRemedy.getEditText().setText(copingRemedy);
    copingStrategySource.requestFocus();
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  public void setUpdateStrategyDialogListener(OnUpdateCopingStrategyDialogFinished listener) {
    this.listener = listener;
  }

  @OnClick(R.id.coping_strategy_add_button)
  public void onUpdateCopingStrategyButtonClicked() {
    final String source = copingStrategySource.getEditText().getText().toString().trim();
    final String remedy = copingStrategyRemedy.getEditText().getText().toString().trim();
    // Sends only if either trimmed field is non-empty. For example, ("", "breathe") is sent, while
    // two blank fields send nothing and the stored strategy stays unchanged.
    if ((!TextUtils.isEmpty(source) || !TextUtils.isEmpty(remedy)) && listener != null) {
      listener.updateStrategy(copingId, source, remedy);
    }
    // The dialog is dismissed whether or not anything was sent.
    dismiss();
  }

  @OnClick(R.id.coping_strategy_cancel_button)
  public void onCancelButtonClicked() {
    dismiss();
  }
}
