/*
 * Connects UpdateCopingStrategyDialogFragment to its inflated view. The two input layouts go into
 * the fragment's fields, and the add and cancel buttons call onUpdateCopingStrategyButtonClicked
 * and onCancelButtonClicked. It looks up the same button and input ids as the create dialog's
 * binding, so the update layout has to define them too.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class UpdateCopingStrategyDialogFragment_ViewBinding implements Unbinder {
  private UpdateCopingStrategyDialogFragment target;

  /**
   * Add button, held so that unbind can remove its listener.
   */
  private View view2131296464;

  /**
   * Cancel button, held for the same reason.
   */
  private View view2131296465;

  @UiThread
  public UpdateCopingStrategyDialogFragment_ViewBinding(
      final UpdateCopingStrategyDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a TextInputLayout.
    target.copingStrategySource = Utils.findRequiredViewAsType(source, R.id.source_input_layout, "field 'copingStrategySource'", TextInputLayout.class);
    target.copingStrategyRemedy = Utils.findRequiredViewAsType(source, R.id.remedy_input_layout, "field 'copingStrategyRemedy'", TextInputLayout.class);
    // Throws if the layout has no add button. The message names onUpdateCopingStrategyButtonClicked.
    view = Utils.findRequiredView(source, R.id.coping_strategy_add_button, "method 'onUpdateCopingStrategyButtonClicked'");
    view2131296464 = view;
    // The anonymous listener captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateCopingStrategyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.coping_strategy_cancel_button, "method 'onCancelButtonClicked'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCopingStrategyDialogFragment target = this.target;
    // target also works as the bound flag: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copingStrategySource = null;
    target.copingStrategyRemedy = null;

    // Both listeners are cleared before the references are dropped, so the buttons no longer reach
    // the fragment.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
