/*
 * Finds the views a CravingHistoryActivity needs inside a root view, assigns them to its fields
 * and five-element lists, and routes taps on the two chart buttons and the five trigger rows to
 * its handler methods. Every lookup is required, so a missing view or a wrong type fails at bind
 * time rather than later. Each clicked view is kept in its own field so that unbind can detach the
 * listeners after clearing the activity's fields. A binding can be unbound only once.
 */
package de.zendaro.crystalapp.cravingdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

public class CravingHistoryActivity_ViewBinding implements Unbinder {
  private CravingHistoryActivity target;

  /**
   * There is one field per clickable view, and unbind uses these fields to remove the listeners.
   */
  private View view2131296391;

  private View view2131296392;

  private View view2131296828;

  private View view2131296833;

  private View view2131296838;

  private View view2131296843;

  private View view2131296848;

  @UiThread
  public CravingHistoryActivity_ViewBinding(CravingHistoryActivity target) {
    // With only the activity given, its window's decor view is the root searched, so the bound
    // views must already be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CravingHistoryActivity_ViewBinding(final CravingHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
    target.barChartInterval = Utils.findRequiredViewAsType(source, R.id.barchart_interval, "field 'barChartInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barchart_swipe_left, "method 'onBarChartLeftClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarChartLeftClick();
      }
    });
    // onBarChartRightClick receives the tapped view and hides it when the chart returns to the
    // newest page.
    view = Utils.findRequiredView(source, R.id.barchart_swipe_right, "method 'onBarChartRightClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarChartRightClick(p0);
      }
    });
    // The trigger_N views get click listeners here and also fill triggerButtons below, so the view
    // passed to onTriggerClicked is the same object its indexOf search finds.
    view = Utils.findRequiredView(source, R.id.trigger_0, "method 'onTriggerClicked'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the tapped View into the TextView that onTriggerClicked expects, and
        // throws if the view is of another type.
        target.onTriggerClicked(Utils.castParam(p0, "doClick", 0, "onTriggerClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_1, "method 'onTriggerClicked'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTriggerClicked(Utils.castParam(p0, "doClick", 0, "onTriggerClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_2, "method 'onTriggerClicked'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTriggerClicked(Utils.castParam(p0, "doClick", 0, "onTriggerClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_3, "method 'onTriggerClicked'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTriggerClicked(Utils.castParam(p0, "doClick", 0, "onTriggerClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_4, "method 'onTriggerClicked'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTriggerClicked(Utils.castParam(p0, "doClick", 0, "onTriggerClicked", 0, TextView.class));
      }
    });
    // List positions follow the ids 0 to 4; the activity relies on index i meaning the same row in
    // all five lists.
    target.triggerDescriptions = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.trigger_0_description, "field 'triggerDescriptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_1_description, "field 'triggerDescriptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_2_description, "field 'triggerDescriptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_3_description, "field 'triggerDescriptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_4_description, "field 'triggerDescriptions'", TextView.class));
    target.triggerTipps = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.trigger_0_tipp, "field 'triggerTipps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_1_tipp, "field 'triggerTipps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_2_tipp, "field 'triggerTipps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_3_tipp, "field 'triggerTipps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_4_tipp, "field 'triggerTipps'", TextView.class));
    target.triggerButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.trigger_0, "field 'triggerButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_1, "field 'triggerButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_2, "field 'triggerButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_3, "field 'triggerButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_4, "field 'triggerButtons'", TextView.class));
    target.triggerExpandables = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.trigger_0_expandable, "field 'triggerExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_1_expandable, "field 'triggerExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_2_expandable, "field 'triggerExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_3_expandable, "field 'triggerExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.trigger_4_expandable, "field 'triggerExpandables'", ExpandableLinearLayout.class));
    // Dividers only need visibility changes, so they are bound as plain Views with no type check.
    target.triggerDividers = Utils.listOf(
        Utils.findRequiredView(source, R.id.trigger_0_divider, "field 'triggerDividers'"), 
        Utils.findRequiredView(source, R.id.trigger_1_divider, "field 'triggerDividers'"), 
        Utils.findRequiredView(source, R.id.trigger_2_divider, "field 'triggerDividers'"), 
        Utils.findRequiredView(source, R.id.trigger_3_divider, "field 'triggerDividers'"), 
        Utils.findRequiredView(source, R.id.trigger_4_divider, "field 'triggerDividers'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    CravingHistoryActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.barChartInterval = null;
    target.triggerDescriptions = null;
    target.triggerTipps = null;
    target.triggerButtons = null;
    target.triggerExpandables = null;
    target.triggerDividers = null;

    // Clearing the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep holding.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
