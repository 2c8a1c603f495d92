/*
 * Fills the row ViewHolder's name and number text views from the row layout and clears them on
 * unbind; a second unbind throws IllegalStateException.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class TrustedPersonItem$ViewHolder_ViewBinding implements Unbinder {
  private TrustedPersonItem.ViewHolder target;

  @UiThread
  public TrustedPersonItem$ViewHolder_ViewBinding(TrustedPersonItem.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view is not a TextView. The
    // holder's id field is not bound here; bindView sets it from the item.
    target.name = Utils.findRequiredViewAsType(source, R.id.trusted_person_name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.trusted_person_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrustedPersonItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
  }
}
