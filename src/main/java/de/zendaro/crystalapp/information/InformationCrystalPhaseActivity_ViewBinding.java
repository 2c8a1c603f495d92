/*
 * Binds three fields of the phase activity to their views and can clear them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up subtitle, descr and itemContainer by id and checks each view's type before
 * assigning it. unbind() nulls those fields and may run only once.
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

public class InformationCrystalPhaseActivity_ViewBinding implements Unbinder {
  private InformationCrystalPhaseActivity target;

  @UiThread
  public InformationCrystalPhaseActivity_ViewBinding(InformationCrystalPhaseActivity target) {
    // The decor view contains the whole content set by setContentView, so this constructor is only
    // useful after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCrystalPhaseActivity_ViewBinding(InformationCrystalPhaseActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not the given class; the
    // quoted text names the field in that error.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after the target reference is
    // nulled; a second call throws.
    InformationCrystalPhaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.descr = null;
    target.itemContainer = null;
  }
}
