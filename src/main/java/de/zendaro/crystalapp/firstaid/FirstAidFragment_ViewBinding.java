/*
 * Connects FirstAidFragment's container field and its emergency-call button to the fragment's root
 * view, and undoes both in unbind. The button is kept in a field so unbind can remove its
 * listener. Clicks go through a DebouncingOnClickListener, which drops repeated taps that arrive
 * before the main thread re-enables clicks, and then call onEmergencyCallClick with the tapped
 * view.
 */
package de.zendaro.crystalapp.firstaid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class FirstAidFragment_ViewBinding implements Unbinder {
  private FirstAidFragment target;

  private View view2131296295;

  @UiThread
  public FirstAidFragment_ViewBinding(final FirstAidFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_first_aid_emergency_call, "method 'onEmergencyCallClick'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmergencyCallClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAidFragment target = this.target;
    // Throws on a second call, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}
