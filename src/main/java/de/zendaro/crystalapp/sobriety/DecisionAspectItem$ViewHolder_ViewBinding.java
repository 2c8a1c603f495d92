/*
 * Looks up the three row views of a DecisionAspectItem.ViewHolder by id in the row view and stores
 * them in the holder's fields, then clears them again on unbind.
 */
package de.zendaro.crystalapp.sobriety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class DecisionAspectItem$ViewHolder_ViewBinding implements Unbinder {
  private DecisionAspectItem.ViewHolder target;

  @UiThread
  public DecisionAspectItem$ViewHolder_ViewBinding(DecisionAspectItem.ViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'description'", TextView.class);
    target.consequence = Utils.findRequiredViewAsType(source, R.id.consequence_text, "field 'consequence'", TextView.class);
    target.influenceIcon = Utils.findRequiredViewAsType(source, R.id.influence_icon, "field 'influenceIcon'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    DecisionAspectItem.ViewHolder target = this.target;
    // The holder reference doubles as a bound flag. unbind nulls it first, so a second unbind call
    // fails with IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.consequence = null;
    target.influenceIcon = null;
  }
}
