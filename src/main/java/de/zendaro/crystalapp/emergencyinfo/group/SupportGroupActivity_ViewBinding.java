/*
 * Ties a SupportGroupActivity to its view hierarchy. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView. The bound fields and the button
 * listener stay in place until unbind, which clears them and may run only once.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;

/**
 * Binds the list, the empty view and the add button, and wires the button to
 * onAddSupportGroupClicked.
 */
public class SupportGroupActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private SupportGroupActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View actionFabAdd;

  @UiThread
  public SupportGroupActivity_ViewBinding(SupportGroupActivity target) {
    // Uses the whole window as the search root, so the ids must already be in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportGroupActivity_ViewBinding(SupportGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or the view is not of the expected type; the quoted field name
    // appears in that error.
    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'groupRecyclerView'", EmptyAwareRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_fab_add, "method 'onAddSupportGroupClicked'");
    actionFabAdd = view;
    // Repeat taps that arrive before the first tap has been handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSupportGroupClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportGroupActivity target = this.target;
    // Throws on a second call instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecyclerView = null;
    target.emptyView = null;

    actionFabAdd.setOnClickListener(null);
    actionFabAdd = null;
  }
}
