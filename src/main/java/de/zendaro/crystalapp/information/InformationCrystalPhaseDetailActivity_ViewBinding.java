/*
 * Binds four fields of the detail activity to their views and can clear them again. The
 * two-argument constructor finds the title and subtitle text views and the risks and advices
 * containers by id, checking each view's type. The one-argument form searches the activity's decor
 * view. unbind() nulls the target's fields and rejects a second call.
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

public class InformationCrystalPhaseDetailActivity_ViewBinding implements Unbinder {
  private InformationCrystalPhaseDetailActivity target;

  @UiThread
  public InformationCrystalPhaseDetailActivity_ViewBinding(
      InformationCrystalPhaseDetailActivity target) {
    // Only works once setContentView has run, since the lookups search the decor view's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCrystalPhaseDetailActivity_ViewBinding(
      InformationCrystalPhaseDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // is of another class.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTV'", TextView.class);
    target.risksContainer = Utils.findRequiredViewAsType(source, R.id.consum_diary_entry_details_risks, "field 'risksContainer'", LinearLayout.class);
    target.advicesContainer = Utils.findRequiredViewAsType(source, R.id.consum_diary_entry_details_advices, "field 'advicesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which makes a
    // repeated unbind() throw.
    InformationCrystalPhaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.subtitleTV = null;
    target.risksContainer = null;
    target.advicesContainer = null;
  }
}
