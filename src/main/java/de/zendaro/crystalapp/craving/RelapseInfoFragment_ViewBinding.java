/*
 * Wires the two containers of a RelapseInfoFragment, found under a given root, to the fragment's
 * click handlers through debounced listeners. It sets no fields on the fragment. The two views are
 * kept only so unbind can detach their listeners. Binding happens once in the constructor, and
 * unbind may run once after that.
 */
package de.zendaro.crystalapp.craving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class RelapseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks a cleared binding.
   */
  private RelapseInfoFragment target;

  private View view2131296708;

  private View view2131296707;

  /**
   * There is no one-argument constructor, so the caller must pass the fragment's inflated root as
   * source.
   */
  @UiThread
  public RelapseInfoFragment_ViewBinding(final RelapseInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the precaution container is missing from source, and names onPrecautionInfoClicked
    // in the error.
    view = Utils.findRequiredView(source, R.id.relapse_info_precaution_container, "method 'onPrecautionInfoClicked'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, because this handler takes no parameter.
        target.onPrecautionInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relapse_info_aftercare_container, "method 'onAftercareInfoClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAftercareInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelapseInfoFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases their captured references to the fragment.
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
