/*
 * Binds the two text views of a coping strategy row into a CopingStrategyItem.ViewHolder and
 * clears them again on unbind.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class CopingStrategyItem$ViewHolder_ViewBinding implements Unbinder {
  private CopingStrategyItem.ViewHolder target;

  @UiThread
  public CopingStrategyItem$ViewHolder_ViewBinding(CopingStrategyItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.source = Utils.findRequiredViewAsType(source, R.id.coping_strategy_source, "field 'source'", TextView.class);
    target.remedy = Utils.findRequiredViewAsType(source, R.id.coping_strategy_remedy, "field 'remedy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopingStrategyItem.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.source = null;
    target.remedy = null;
  }
}
