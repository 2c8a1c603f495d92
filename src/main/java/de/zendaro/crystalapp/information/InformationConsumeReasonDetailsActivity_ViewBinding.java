/*
 * Connects the three bound fields of InformationConsumeReasonDetailsActivity to views found under
 * the window's decor view. unbind nulls them so the activity no longer holds those views. Each
 * findRequiredViewAsType call throws, naming the field in its message, when the id is missing from
 * the layout or names a view of another type.
 */
package de.zendaro.crystalapp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class InformationConsumeReasonDetailsActivity_ViewBinding implements Unbinder {
  private InformationConsumeReasonDetailsActivity target;

  @UiThread
  public InformationConsumeReasonDetailsActivity_ViewBinding(InformationConsumeReasonDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationConsumeReasonDetailsActivity_ViewBinding(InformationConsumeReasonDetailsActivity target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.descrTV = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descrTV'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationConsumeReasonDetailsActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.descrTV = null;
    target.itemContainer = null;
  }
}
