/*
 * Connects an EditSobrietyEntryActivity to its layout. It finds six required views: the date
 * label, the date text, three text fields and the goal container. It also wires four buttons,
 * save, delete, pick date and new goal, to the activity through debouncing listeners. unbind nulls
 * the fields, detaches all four listeners and throws if called a second time.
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

public class EditSobrietyEntryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is what the guard there checks.
   */
  private EditSobrietyEntryActivity target;

  /**
   * Holds the save button so that unbind can detach its listener.
   */
  private View view2131296520;

  /**
   * Holds the delete button so that unbind can detach its listener.
   */
  private View view2131296521;

  /**
   * Holds the date button so that unbind can detach its listener.
   */
  private View view2131296355;

  /**
   * Holds the new-goal button so that unbind can detach its listener.
   */
  private View view2131296353;

  @UiThread
  public EditSobrietyEntryActivity_ViewBinding(EditSobrietyEntryActivity target) {
    // The default source is the window's decor view, so every view in the layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSobrietyEntryActivity_ViewBinding(final EditSobrietyEntryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the type does not match, so the activity
    // never sees these fields as null after binding.
    target.sobrietyDate = Utils.findRequiredViewAsType(source, R.id.sobriety_date, "field 'sobrietyDate'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
    target.positiveField = Utils.findRequiredViewAsType(source, R.id.positives_edittext, "field 'positiveField'", TextView.class);
    target.negativeField = Utils.findRequiredViewAsType(source, R.id.negatives_edittext, "field 'negativeField'", TextView.class);
    target.learningsField = Utils.findRequiredViewAsType(source, R.id.learnings_edittext, "field 'learningsField'", TextView.class);
    // The goal container must be a LinearLayout, because the activity adds and reads its checkbox
    // children.
    target.goalContainer = Utils.findRequiredViewAsType(source, R.id.goal_list_container, "field 'goalContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onSaveClick'");
    view2131296520 = view;
    // Debouncing lets only one click of a quick burst through, so a double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_delete, "method 'onDeleteClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sobriety_date, "method 'onSobrietyDateClicked'");
    view2131296355 = view;
    // The clicked view is passed on because onSobrietyDateClicked takes a View parameter; the
    // other handlers take none.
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
    EditSobrietyEntryActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sobrietyDate = null;
    target.dateTextView = null;
    target.positiveField = null;
    target.negativeField = null;
    target.learningsField = null;
    target.goalContainer = null;

    // Detaching each listener drops its reference to the old activity.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
