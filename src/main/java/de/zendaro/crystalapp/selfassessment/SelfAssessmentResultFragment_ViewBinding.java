/*
 * Connects SelfAssessmentResultFragment to its layout. The constructor fills the title, subtitle
 * and descr fields from source and sends clicks on the end-assessment view to onEndAssessmentClick
 * through a debouncing listener. unbind clears those fields and the listener, and it throws if
 * called a second time.
 */
package de.zendaro.crystalapp.selfassessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class SelfAssessmentResultFragment_ViewBinding implements Unbinder {
  private SelfAssessmentResultFragment target;

  private View view2131296293;

  @UiThread
  public SelfAssessmentResultFragment_ViewBinding(final SelfAssessmentResultFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the layout lacks an id, which is why initTextFields
    // can use these fields without null checks.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_end_assessment, "method 'onEndAssessmentClick'");
    view2131296293 = view;
    // Debouncing drops rapid repeat taps before they reach onEndAssessmentClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndAssessmentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAssessmentResultFragment target = this.target;
    // A second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.descr = null;

    // Removes the only listener the constructor registered.
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
  }
}
