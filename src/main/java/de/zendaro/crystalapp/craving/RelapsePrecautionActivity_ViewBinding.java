/*
 * Connects a RelapsePrecautionActivity to views found under a root view. Each of the six
 * precaution headers gets a debounced listener that casts the clicked view to TextView and calls
 * onPrecautionHeaderClicked. The headers and their six panels are stored on the activity as two
 * lists in the same order. The header views are also kept in fields, and unbind uses them to
 * detach the listeners after nulling the activity's lists. Binding happens once, in a constructor,
 * and unbind may run once afterwards.
 */
package de.zendaro.crystalapp.craving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

/**
 * Binds the six precaution TextViews to onPrecautionHeaderClicked and fills precautionButtons and
 * precautionExpandables in RelapsePrecautionActivity. unbind() reverses this.
 */
public class RelapsePrecautionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private RelapsePrecautionActivity target;

  /**
   * Holds the precaution_0 header so unbind can detach its listener.
   */
  private View view2131296675;

  /**
   * Holds the precaution_1 header for the same reason.
   */
  private View view2131296679;

  /**
   * Holds the precaution_2 header.
   */
  private View view2131296681;

  /**
   * Holds the precaution_3 header.
   */
  private View view2131296683;

  /**
   * Holds the precaution_4 header.
   */
  private View view2131296685;

  /**
   * Holds the precaution_5 header.
   */
  private View view2131296687;

  @UiThread
  public RelapsePrecautionActivity_ViewBinding(RelapsePrecautionActivity target) {
    // The decor view is only usable as the root once setContentView has run. Otherwise every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelapsePrecautionActivity_ViewBinding(final RelapsePrecautionActivity target, View source) {
    // Stored first so that unbind has an activity to clear.
    this.target = target;

    View view;
    // findRequiredView throws if precaution_0 is not under source. The message names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.precaution_0, "method 'onPrecautionHeaderClicked'");
    view2131296675 = view;
    // Butter Knife's debouncing listener shares one enabled flag among all such listeners and
    // re-enables it on the next main-thread pass. So two taps in the same pass toggle only one
    // panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws if the clicked view is not a TextView. The handler then gets the header
        // itself and looks it up by identity in precautionButtons.
        target.onPrecautionHeaderClicked(Utils.castParam(p0, "doClick", 0, "onPrecautionHeaderClicked", 0, TextView.class));
      }
    });
    // The same wiring is repeated for precaution_1, and then for headers 2 to 5 below.
    view = Utils.findRequiredView(source, R.id.precaution_1, "method 'onPrecautionHeaderClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrecautionHeaderClicked(Utils.castParam(p0, "doClick", 0, "onPrecautionHeaderClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.precaution_2, "method 'onPrecautionHeaderClicked'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrecautionHeaderClicked(Utils.castParam(p0, "doClick", 0, "onPrecautionHeaderClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.precaution_3, "method 'onPrecautionHeaderClicked'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrecautionHeaderClicked(Utils.castParam(p0, "doClick", 0, "onPrecautionHeaderClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.precaution_4, "method 'onPrecautionHeaderClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrecautionHeaderClicked(Utils.castParam(p0, "doClick", 0, "onPrecautionHeaderClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.precaution_5, "method 'onPrecautionHeaderClicked'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrecautionHeaderClicked(Utils.castParam(p0, "doClick", 0, "onPrecautionHeaderClicked", 0, TextView.class));
      }
    });
    // The six buttons are listed in id order 0 to 5. The handler finds the panel by this position,
    // so the order must match precautionExpandables.
    target.precautionButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.precaution_0, "field 'precautionButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_1, "field 'precautionButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_2, "field 'precautionButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_3, "field 'precautionButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_4, "field 'precautionButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_5, "field 'precautionButtons'", TextView.class));
    // The panel ids follow the same 0 to 5 order as the header ids. Tapping precaution_3 therefore
    // gives index 3 and toggles precaution_3_expandable.
    target.precautionExpandables = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.precaution_0_expandable, "field 'precautionExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_1_expandable, "field 'precautionExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_2_expandable, "field 'precautionExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_3_expandable, "field 'precautionExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_4_expandable, "field 'precautionExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.precaution_5_expandable, "field 'precautionExpandables'", ExpandableLinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RelapsePrecautionActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any repeated call is caught by the check above.
    this.target = null;

    // The activity's lists are cleared, so a click handled after this point would fail on null
    // lists. That is why the listeners are removed next.
    target.precautionButtons = null;
    target.precautionExpandables = null;

    // Each listener captures the target. Detaching all six ends that reference.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
