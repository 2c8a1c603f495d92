/*
 * Connects ConsumeEntryDetailActivity's annotated fields and click methods to views in its layout.
 * The constructor looks up each id in the source view, assigns the scroll view, chart and text
 * views to the activity, and attaches click listeners that call the four handler methods. unbind
 * reverses all of this. The four clickable views are kept in fields so that unbind can later
 * detach their listeners.
 */
package de.zendaro.crystalapp.consumediary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import de.zendaro.crystalapp.R;

public class ConsumeEntryDetailActivity_ViewBinding implements Unbinder {
  private ConsumeEntryDetailActivity target;

  /**
   * Clickable views held for unbind, one for each click handler.
   */
  private View view2131296321;

  private View view2131296329;

  private View view2131296322;

  private View view2131296289;

  @UiThread
  public ConsumeEntryDetailActivity_ViewBinding(ConsumeEntryDetailActivity target) {
    // Without an explicit root view, lookups start from the window's decor view, which contains
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeEntryDetailActivity_ViewBinding(final ConsumeEntryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: Utils.findRequiredView throws when an id is missing and names the
    // field or method in the message. A layout that lacks any of these ids therefore fails at bind
    // time rather than later with a null field.
    target.contentArea = Utils.findRequiredView(source, R.id.scrollview, "field 'contentArea'");
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.amountTitle = Utils.findRequiredViewAsType(source, R.id.title_amount, "field 'amountTitle'", TextView.class);
    target.amountSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_amount, "field 'amountSubtitle'", TextView.class);
    target.amountDescr = Utils.findRequiredViewAsType(source, R.id.descr_amount, "field 'amountDescr'", TextView.class);
    target.consumeDate = Utils.findRequiredViewAsType(source, R.id.consume_date, "field 'consumeDate'", TextView.class);
    target.consumeType = Utils.findRequiredViewAsType(source, R.id.consume_type, "field 'consumeType'", TextView.class);
    target.consumeReason = Utils.findRequiredViewAsType(source, R.id.consume_reason, "field 'consumeReason'", TextView.class);
    target.consumeExtension = Utils.findRequiredViewAsType(source, R.id.consume_extra, "field 'consumeExtension'", TextView.class);
    target.consumeNote = Utils.findRequiredViewAsType(source, R.id.consume_note, "field 'consumeNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_show_consume_reasons, "method 'onShowConsumeReasons'");
    view2131296321 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasons();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_mix_consume, "method 'onShowMixConsume'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMixConsume();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_stages, "method 'onShowConsumeStages'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeStages();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_consume_edit, "method 'onEditConsumeClick'");
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditConsumeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeEntryDetailActivity target = this.target;
    // Clearing target before anything else makes a second call to unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds references to its views after
    // unbinding.
    target.contentArea = null;
    target.lineChart = null;
    target.amountTitle = null;
    target.amountSubtitle = null;
    target.amountDescr = null;
    target.consumeDate = null;
    target.consumeType = null;
    target.consumeReason = null;
    target.consumeExtension = null;
    target.consumeNote = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the target activity.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
