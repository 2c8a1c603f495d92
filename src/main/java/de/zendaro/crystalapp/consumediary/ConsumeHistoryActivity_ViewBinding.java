/*
 * Binds the activity's annotated view fields and click handlers to views found under a root view,
 * and can release them. The constructor looks up each required view by id and type and stores it
 * in the target's fields. It also attaches click listeners that suppress rapid repeat clicks to
 * the two arrow buttons, and these forward to the activity's handlers. unbind clears the fields
 * and listeners and may run only once.
 */
package de.zendaro.crystalapp.consumediary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.hookedonplay.decoviewlib.DecoView;

import de.zendaro.crystalapp.R;

public class ConsumeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which lets a second unbind be detected.
   */
  private ConsumeHistoryActivity target;

  /**
   * Kept so unbind can remove the listener from this button.
   */
  private View view2131296391;

  private View view2131296392;

  @UiThread
  public ConsumeHistoryActivity_ViewBinding(ConsumeHistoryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeHistoryActivity_ViewBinding(final ConsumeHistoryActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.arcView = Utils.findRequiredViewAsType(source, R.id.dynamicArcView, "field 'arcView'", DecoView.class);
    target.currentStage = Utils.findRequiredViewAsType(source, R.id.consume_diary_current_stage, "field 'currentStage'", TextView.class);
    target.dayCounter = Utils.findRequiredViewAsType(source, R.id.consume_diary_day_counter, "field 'dayCounter'", TextView.class);
    target.longestPause = Utils.findRequiredViewAsType(source, R.id.consume_diary_longest_pause, "field 'longestPause'", TextView.class);
    target.mostIntensiveDay = Utils.findRequiredViewAsType(source, R.id.consume_intensive_day, "field 'mostIntensiveDay'", TextView.class);
    target.amountSum = Utils.findRequiredViewAsType(source, R.id.consume_amount_sumedup, "field 'amountSum'", TextView.class);
    target.amountMean = Utils.findRequiredViewAsType(source, R.id.consume_amount_mean, "field 'amountMean'", TextView.class);
    target.biggestInOneEvent = Utils.findRequiredViewAsType(source, R.id.consume_biggest_amount_in_one_entry, "field 'biggestInOneEvent'", TextView.class);
    target.frequentReason = Utils.findRequiredViewAsType(source, R.id.consume_most_frequent_reason, "field 'frequentReason'", TextView.class);
    target.frequentType = Utils.findRequiredViewAsType(source, R.id.consume_most_frequent_type, "field 'frequentType'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
    target.barChartInterval = Utils.findRequiredViewAsType(source, R.id.barchart_interval, "field 'barChartInterval'", TextView.class);
    view2131296391 = Utils.findRequiredView(source, R.id.barchart_swipe_left, "method 'onBarChartLeftClick'");
    view2131296391.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarChartLeftClick();
      }
    });
    view2131296392 = Utils.findRequiredView(source, R.id.barchart_swipe_right, "method 'onBarChartRightClick'");
    view2131296392.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the handler can hide that button itself.
        target.onBarChartRightClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeHistoryActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcView = null;
    target.currentStage = null;
    target.dayCounter = null;
    target.longestPause = null;
    target.mostIntensiveDay = null;
    target.amountSum = null;
    target.amountMean = null;
    target.biggestInOneEvent = null;
    target.frequentReason = null;
    target.frequentType = null;
    target.barChart = null;
    target.barChartInterval = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
