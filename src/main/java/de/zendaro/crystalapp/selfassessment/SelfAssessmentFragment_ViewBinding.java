/*
 * Binds SelfAssessmentFragment to its layout. The constructor finds the four date TextViews and
 * stores them in the fragment's fields. It then attaches a debouncing click listener to each of
 * the four action views, and each listener forwards the clicked view to the matching
 * onSelfAssessment…Click method. unbind undoes all of this in one pass and throws if called again.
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

public class SelfAssessmentFragment_ViewBinding implements Unbinder {
  private SelfAssessmentFragment target;

  /**
   * Each action view is held only so that unbind can remove its listener.
   */
  private View view2131296308;

  private View view2131296310;

  private View view2131296311;

  private View view2131296309;

  @UiThread
  public SelfAssessmentFragment_ViewBinding(final SelfAssessmentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.firstTV = Utils.findRequiredViewAsType(source, R.id.textview_selfassessment_first, "field 'firstTV'", TextView.class);
    target.secondTV = Utils.findRequiredViewAsType(source, R.id.textview_selfassessment_second, "field 'secondTV'", TextView.class);
    target.thirdTV = Utils.findRequiredViewAsType(source, R.id.textview_selfassessment_third, "field 'thirdTV'", TextView.class);
    target.fourthTV = Utils.findRequiredViewAsType(source, R.id.textview_selfassessment_fourth, "field 'fourthTV'", TextView.class);
    // The quoted method name identifies which handler needed the missing view in the error
    // message.
    view = Utils.findRequiredView(source, R.id.action_selfassessment_first, "method 'onSelfAssessmentFirstClick'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view passed straight through; the fragment's handlers accept it but do
        // not use it.
        target.onSelfAssessmentFirstClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_selfassessment_second, "method 'onSelfAssessmentSecondClick'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfAssessmentSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_selfassessment_third, "method 'onSelfAssessmentThirdClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfAssessmentThirdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_selfassessment_fourth, "method 'onSelfAssessmentFourthClick'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfAssessmentFourthClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAssessmentFragment target = this.target;
    // A second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so they no longer point into the unbound layout.
    target.firstTV = null;
    target.secondTV = null;
    target.thirdTV = null;
    target.fourthTV = null;

    // Removes the listeners from the same four views that the constructor registered.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
