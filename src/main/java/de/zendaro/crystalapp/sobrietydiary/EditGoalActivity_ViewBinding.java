/*
 * Connects an EditGoalActivity to its layout. It finds the goal text field and the duration radio
 * group, and wires the save and delete buttons to the activity's handlers through debouncing
 * listeners. unbind clears the fields and detaches both listeners; it may be called only once.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class EditGoalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is caught.
   */
  private EditGoalActivity target;

  private View view2131296520;

  private View view2131296521;

  @UiThread
  public EditGoalActivity_ViewBinding(EditGoalActivity target) {
    // The default source is the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoalActivity_ViewBinding(final EditGoalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type.
    target.goalField = Utils.findRequiredViewAsType(source, R.id.goal_edittext, "field 'goalField'", TextView.class);
    target.goalDurationGroup = Utils.findRequiredViewAsType(source, R.id.goal_duration_group, "field 'goalDurationGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onSaveClick'");
    view2131296520 = view;
    // Debouncing drops rapid double taps, so one press leads to one save and one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_delete, "method 'onDeleteClick'");
    view2131296521 = view;
    // Like the save button, this one forwards just one click from a burst, so only one
    // confirmation dialog appears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGoalActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalField = null;
    target.goalDurationGroup = null;

    // Detaching the listeners ends their references to the activity.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
