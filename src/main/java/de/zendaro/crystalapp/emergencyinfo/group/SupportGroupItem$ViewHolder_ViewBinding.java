/*
 * Fills a SupportGroupItem.ViewHolder's name, number and info text views and its phone icon from a
 * row layout, and nulls them again on unbind. No click bindings are made here; the holder handles
 * the row's context menu itself.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class SupportGroupItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SupportGroupItem.ViewHolder target;

  @UiThread
  public SupportGroupItem$ViewHolder_ViewBinding(SupportGroupItem.ViewHolder target, View source) {
    this.target = target;

    // Each view is required: a missing id or a different view type makes the lookup throw, naming
    // the field in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.support_group_name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.support_group_number, "field 'number'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.support_group_info, "field 'info'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportGroupItem.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
    target.info = null;
    target.icon = null;
  }
}
