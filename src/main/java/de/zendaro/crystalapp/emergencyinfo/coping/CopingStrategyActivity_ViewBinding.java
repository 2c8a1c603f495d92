/*
 * Connects a CopingStrategyActivity to its views. It fills the list and empty-view fields and
 * sends clicks on the add button to onAddCopingStrategyClicked. unbind reverses this exactly once,
 * clearing the fields and the button's listener.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;

public class CopingStrategyActivity_ViewBinding implements Unbinder {
  private CopingStrategyActivity target;

  /**
   * Add button, held so that unbind can remove its listener.
   */
  private View view2131296294;

  @UiThread
  public CopingStrategyActivity_ViewBinding(CopingStrategyActivity target) {
    // With no root given, the search runs from the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopingStrategyActivity_ViewBinding(final CopingStrategyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EmptyAwareRecyclerView, so a layout
    // mismatch fails at bind time rather than later.
    target.copingStrategyRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'copingStrategyRecyclerView'", EmptyAwareRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_fab_add, "method 'onAddCopingStrategyClicked'");
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCopingStrategyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CopingStrategyActivity target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copingStrategyRecyclerView = null;
    target.emptyView = null;

    // Removing the listener releases the anonymous listener, which captures the activity.
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}
