/*
 * Connects the three clickable containers of the emergency info layout to the fragment's handler
 * methods, and removes those connections on unbind. The constructor looks up each view in the
 * inflated source, keeps it in a field and installs a listener that calls the matching method on
 * the target. unbind clears the listeners and the references, so the views no longer point at the
 * fragment.
 */
package de.zendaro.crystalapp.emergencyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class EmergencyInfoFragment_ViewBinding implements Unbinder {
  private EmergencyInfoFragment target;

  private View view2131296466;

  private View view2131296791;

  private View view2131296857;

  @UiThread
  public EmergencyInfoFragment_ViewBinding(final EmergencyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.coping_strategy_container, "method 'onCopingStrategyContainerClicked'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopingStrategyContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_group_container, "method 'onSupportGroupContainerClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportGroupContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trusted_person_container, "method 'onTrustedPersonContainerClicked'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrustedPersonContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
  }
}
