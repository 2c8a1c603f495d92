/*
 * Binds AddGoalActivity's goal text field and duration radio group. The constructor finds both by
 * id, checks their types and stores them in the activity, and unbind sets them back to null.
 * unbind may run only once, because a second call throws IllegalStateException.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class AddGoalActivity_ViewBinding implements Unbinder {
  private AddGoalActivity target;

  @UiThread
  public AddGoalActivity_ViewBinding(AddGoalActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoalActivity_ViewBinding(AddGoalActivity target, View source) {
    this.target = target;

    target.goalField = Utils.findRequiredViewAsType(source, R.id.goal_edittext, "field 'goalField'", TextView.class);
    target.goalDurationGroup = Utils.findRequiredViewAsType(source, R.id.goal_duration_group, "field 'goalDurationGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalField = null;
    target.goalDurationGroup = null;
  }
}
