/*
 * Attaches a debounced click listener to the decision helper container that calls
 * onDecisionHelperClicked on the activity, and removes it again on unbind. No view fields are set
 * on the activity. The only stored view is the container, kept so unbind can reach it.
 */
package de.zendaro.crystalapp.sobriety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class SobrietyDecisionActivity_ViewBinding implements Unbinder {
  private SobrietyDecisionActivity target;

  private View view2131296489;

  @UiThread
  public SobrietyDecisionActivity_ViewBinding(SobrietyDecisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SobrietyDecisionActivity_ViewBinding(final SobrietyDecisionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.decision_helper_container, "method 'onDecisionHelperClicked'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDecisionHelperClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296489.setOnClickListener(null);
    view2131296489 = null;
  }
}
