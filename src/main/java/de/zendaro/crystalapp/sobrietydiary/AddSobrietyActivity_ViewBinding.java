/*
 * Connects an AddSobrietyActivity to its layout. The constructor finds six required views under a
 * source view and stores them in the activity's fields. It then puts debouncing click listeners on
 * the date view and the new-goal view, and each listener forwards the click to the activity.
 * unbind undoes all of this and may run only once, because it checks and clears the stored target
 * first.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class AddSobrietyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set until unbind, and unbind uses null here to detect a second
   * call.
   */
  private AddSobrietyActivity target;

  /**
   * Holds the date view so that unbind can detach its click listener.
   */
  private View view2131296355;

  /**
   * Holds the new-goal view so that unbind can detach its click listener.
   */
  private View view2131296353;

  @UiThread
  public AddSobrietyActivity_ViewBinding(AddSobrietyActivity target) {
    // With no source given, the search runs over the activity window's decor view, so every view
    // in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSobrietyActivity_ViewBinding(final AddSobrietyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time and not later as a null field.
    target.sobrietyDate = Utils.findRequiredViewAsType(source, R.id.sobriety_date, "field 'sobrietyDate'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
    target.positivesField = Utils.findRequiredViewAsType(source, R.id.positives_edittext, "field 'positivesField'", TextView.class);
    target.negativesField = Utils.findRequiredViewAsType(source, R.id.negatives_edittext, "field 'negativesField'", TextView.class);
    target.learningsField = Utils.findRequiredViewAsType(source, R.id.learnings_edittext, "field 'learningsField'", TextView.class);
    target.goalContainer = Utils.findRequiredViewAsType(source, R.id.goal_list_container, "field 'goalContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_sobriety_date, "method 'onSobrietyDateClicked'");
    view2131296355 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSobrietyDateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_goal, "method 'onNewGoalClicked'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGoalClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSobrietyActivity target = this.target;
    // A second unbind fails at once instead of detaching listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sobrietyDate = null;
    target.dateTextView = null;
    target.positivesField = null;
    target.negativesField = null;
    target.learningsField = null;
    target.goalContainer = null;

    // Clearing the listener drops the anonymous class's reference to the old activity.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
