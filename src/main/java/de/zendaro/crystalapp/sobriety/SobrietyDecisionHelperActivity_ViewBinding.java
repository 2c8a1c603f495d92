/*
 * Connects SobrietyDecisionHelperActivity to its layout. The constructor finds the recycler view
 * and the empty view by id, stores them in the activity's fields, and hooks the add button to
 * onAddFabClicked through ButterKnife's debouncing click listener. unbind reverses this by
 * clearing the fields and the listener, and it may run only once, because a second call throws
 * IllegalStateException.
 */
package de.zendaro.crystalapp.sobriety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;

public class SobrietyDecisionHelperActivity_ViewBinding implements Unbinder {
  private SobrietyDecisionHelperActivity target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  private View actionFabAddView;

  @UiThread
  public SobrietyDecisionHelperActivity_ViewBinding(SobrietyDecisionHelperActivity target) {
    // With no explicit root given, lookups search the activity's whole window, starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SobrietyDecisionHelperActivity_ViewBinding(final SobrietyDecisionHelperActivity target,
      View source) {
    this.target = target;

    View view;
    target.aspectRecyclerView = Utils.findRequiredViewAsType(source, R.id.aspect_recyclerview, "field 'aspectRecyclerView'", EmptyAwareRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.action_fab_add, "method 'onAddFabClicked'");
    actionFabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFabClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SobrietyDecisionHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aspectRecyclerView = null;
    target.emptyView = null;

    actionFabAddView.setOnClickListener(null);
    actionFabAddView = null;
  }
}
