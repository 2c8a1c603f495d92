/*
 * Binds the trusted person activity's list, empty view and add button. The two views go into the
 * activity's fields, and a click on the add button calls onAddTrustedPersonClicked. unbind clears
 * those fields and the listener, and throws if it is called twice.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;

public class TrustedPersonActivity_ViewBinding implements Unbinder {
  private TrustedPersonActivity target;

  private View view2131296294;

  @UiThread
  public TrustedPersonActivity_ViewBinding(TrustedPersonActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrustedPersonActivity_ViewBinding(final TrustedPersonActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, and names the field in the
    // message.
    target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'contactRecyclerView'", EmptyAwareRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_fab_add, "method 'onAddTrustedPersonClicked'");
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTrustedPersonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrustedPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactRecyclerView = null;
    target.emptyView = null;

    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}
