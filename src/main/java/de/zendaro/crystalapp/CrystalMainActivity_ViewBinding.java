/*
 * Connects the activity's add button to onAddConsumeClick through ButterKnife, and disconnects it
 * again in unbind.
 */
package de.zendaro.crystalapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CrystalMainActivity_ViewBinding implements Unbinder {
  private CrystalMainActivity target;

  private View actionFabAddView;

  @UiThread
  public CrystalMainActivity_ViewBinding(CrystalMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrystalMainActivity_ViewBinding(final CrystalMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no action_fab_add; the description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.action_fab_add, "method 'onAddConsumeClick'");
    actionFabAddView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap opens one bottom sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddConsumeClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    actionFabAddView.setOnClickListener(null);
    actionFabAddView = null;
  }
}
