/*
 * Wires SobrietyInfoFragment's three tappable containers. The constructor finds each one by id in
 * the given root view and attaches a debouncing click listener that calls the fragment's matching
 * handler. The views are kept in fields so that unbind can later detach the listeners and drop the
 * references. unbind may run only once, because a second call throws IllegalStateException.
 */
package de.zendaro.crystalapp.sobriety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class SobrietyInfoFragment_ViewBinding implements Unbinder {
  private SobrietyInfoFragment target;

  private View decisionContainerView;

  private View prosContainerView;

  private View consContainerView;

  @UiThread
  public SobrietyInfoFragment_ViewBinding(final SobrietyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, instead of leaving a null to
    // crash on the first tap.
    view = Utils.findRequiredView(source, R.id.decision_container, "method 'onDecisionContainerClicked'");
    decisionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDecisionContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pros_container, "method 'onPositivesContainerClicked'");
    prosContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositivesContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_container, "method 'onNegativesContainerClicked'");
    consContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativesContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners built in the constructor captured their own final reference to the fragment,
    // so they stay callable until they are removed below.
    target = null;

    decisionContainerView.setOnClickListener(null);
    decisionContainerView = null;
    prosContainerView.setOnClickListener(null);
    prosContainerView = null;
    consContainerView.setOnClickListener(null);
    consContainerView = null;
  }
}
