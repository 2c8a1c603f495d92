/*
 * Dialog for entering a new coping strategy. It shows source and remedy inputs and opens the
 * keyboard on the source field. On the add button it hands the trimmed texts to the listener the
 * caller registered before showing the dialog. Nothing is saved here; the listener does the
 * saving. Cancel, or add with both fields blank, only closes the dialog.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import android.os.Bundle;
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

public class CreateCopingStrategyDialogFragment extends DialogFragment {

  public static CreateCopingStrategyDialogFragment newInstance() {
    CreateCopingStrategyDialogFragment copingFragment = new CreateCopingStrategyDialogFragment();
    Bundle argsBundle = new Bundle();
    copingFragment.setArguments(argsBundle);
    return copingFragment;
  }

  interface OnCreateCopingStrategyDialogFinished {
    void createStrategy(String source, String remedy);
  }

  /**
   * Not stored in the arguments, so it is null if the system recreates the dialog. In that case
   * add closes without reporting anything.
   */
  private OnCreateCopingStrategyDialogFinished listener;

  @BindView(R.id.source_input_layout)
  TextInputLayout copingStrategySource;

  @BindView(R.id.remedy_input_layout)
  TextInputLayout copingStrategyRemedy;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.view_create_coping_strategy_dialog, container);
    // Fields are bound right after inflating, so they are ready when onViewCreated runs.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    copingStrategySource.requestFocus();
    // Asks the window to show the soft keyboard for the focused source field.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  public void setCreateStrategyDialogListener(OnCreateCopingStrategyDialogFinished listener) {
    this.listener = listener;
  }

  @OnClick(R.id.coping_strategy_add_button)
  public void onCreateCopingStrategyButtonClicked() {
    final String source = copingStrategySource.getEditText().getText().toString().trim();
    final String remedy = copingStrategyRemedy.getEditText().getText().toString().trim();
    // Reports only if at least one field has text after trimming. For example, source "  " and
    // remedy "walk" gives ("", "walk"), while two blank fields report nothing.
    if ((!TextUtils.isEmpty(source) || !TextUtils.isEmpty(remedy)) && listener != null) {
      listener.createStrategy(source, remedy);
    }
    // The dialog is dismissed in every case, including when nothing was reported.
    dismiss();
  }

  @OnClick(R.id.coping_strategy_cancel_button)
  public void onCancelButtonClicked() {
    dismiss();
  }
}
