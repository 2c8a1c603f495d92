/*
 * Attaches the fragment's two tap handlers. The constructor finds the general-info and help
 * containers under the given root and gives each a debounced listener that calls the fragment
 * method, and unbind removes them. No fields of the fragment are filled. There is no one-argument
 * constructor, so a root view must always be supplied.
 */
package de.zendaro.crystalapp.craving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class CravingInfoFragment_ViewBinding implements Unbinder {
  private CravingInfoFragment target;

  private View generalInfoContainerView;

  private View helpInfoContainerView;

  /**
   * findRequiredView throws when the fragment's layout lacks either container id.
   */
  @UiThread
  public CravingInfoFragment_ViewBinding(final CravingInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sobriety_info_general_info_container, "method 'onSobrietyGeneralInfoClicked'");
    generalInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSobrietyGeneralInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sobriety_info_help_container, "method 'onSobrietyHelpInfoClicked'");
    helpInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSobrietyHelpInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the listeners are cleared, and because target is set to null here, a second unbind
    // throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    generalInfoContainerView.setOnClickListener(null);
    generalInfoContainerView = null;
    helpInfoContainerView.setOnClickListener(null);
    helpInfoContainerView = null;
  }
}
