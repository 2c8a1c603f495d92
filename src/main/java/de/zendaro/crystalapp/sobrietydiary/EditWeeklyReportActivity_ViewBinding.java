/*
 * Fills EditWeeklyReportActivity's view fields with views found by id and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view. Every lookup
 * goes through Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong
 * type. A layout that drops one of these ids therefore fails at bind time rather than later. A
 * binding can be unbound only once.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;

import de.zendaro.crystalapp.R;

public class EditWeeklyReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null to mark the bindings as
   * cleared.
   */
  private EditWeeklyReportActivity target;

  @UiThread
  public EditWeeklyReportActivity_ViewBinding(EditWeeklyReportActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWeeklyReportActivity_ViewBinding(EditWeeklyReportActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception thrown when the view is absent or
    // of another type.
    target.question0SeekBar = Utils.findRequiredViewAsType(source, R.id.question_0_seekbar, "field 'question0SeekBar'", BubbleSeekBar.class);
    target.question1SeekBar = Utils.findRequiredViewAsType(source, R.id.question_1_seekbar, "field 'question1SeekBar'", BubbleSeekBar.class);
    target.question2SeekBar = Utils.findRequiredViewAsType(source, R.id.question_2_seekbar, "field 'question2SeekBar'", BubbleSeekBar.class);
    target.question3SeekBar = Utils.findRequiredViewAsType(source, R.id.question_3_seekbar, "field 'question3SeekBar'", BubbleSeekBar.class);
    target.question4SeekBar = Utils.findRequiredViewAsType(source, R.id.question_4_seekbar, "field 'question4SeekBar'", BubbleSeekBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollView'", NestedScrollView.class);
    // Looks up the five seek-bar ids a second time and wraps them in a list, so questionSeekBars
    // holds the same view objects as the individual fields.
    target.questionSeekBars = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.question_0_seekbar, "field 'questionSeekBars'", BubbleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.question_1_seekbar, "field 'questionSeekBars'", BubbleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.question_2_seekbar, "field 'questionSeekBars'", BubbleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.question_3_seekbar, "field 'questionSeekBars'", BubbleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.question_4_seekbar, "field 'questionSeekBars'", BubbleSeekBar.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWeeklyReportActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, the list included.
    target.question0SeekBar = null;
    target.question1SeekBar = null;
    target.question2SeekBar = null;
    target.question3SeekBar = null;
    target.question4SeekBar = null;
    target.scrollView = null;
    target.questionSeekBars = null;
  }
}
