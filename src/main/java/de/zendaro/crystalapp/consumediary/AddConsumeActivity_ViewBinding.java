/*
 * Connects AddConsumeActivity to its layout. The constructor looks up each annotated view by id,
 * casting where a type is needed, and attaches click listeners that forward to the five click
 * handlers. The target and each clicked view are kept so that unbind can later clear the
 * activity's view fields and detach those listeners.
 */
package de.zendaro.crystalapp.consumediary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

/**
 * Holds references only between construction and unbind; after unbind the object is spent and
 * cannot be rebound.
 */
public class AddConsumeActivity_ViewBinding implements Unbinder {
  private AddConsumeActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove those listeners; each is paired
   * with one click handler below.
   */
  private View view2131296350;

  private View view2131296351;

  private View view2131296349;

  private View view2131296354;

  private View view2131296348;

  @UiThread
  public AddConsumeActivity_ViewBinding(AddConsumeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConsumeActivity_ViewBinding(final AddConsumeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here with an error naming the
    // field, rather than later as a null access.
    target.consumeType = Utils.findRequiredViewAsType(source, R.id.consume_type, "field 'consumeType'", TextView.class);
    target.consumeSize = Utils.findRequiredViewAsType(source, R.id.consume_size, "field 'consumeSize'", TextView.class);
    target.consumeDate = Utils.findRequiredViewAsType(source, R.id.consume_date, "field 'consumeDate'", TextView.class);
    target.consumeReason = Utils.findRequiredViewAsType(source, R.id.consume_reason, "field 'consumeReason'", TextView.class);
    target.sideConsume = Utils.findRequiredViewAsType(source, R.id.side_consume, "field 'sideConsume'", TextView.class);
    target.noteField = Utils.findRequiredViewAsType(source, R.id.note_edittext, "field 'noteField'", EditText.class);
    target.consumeSizeCard = Utils.findRequiredView(source, R.id.consume_size_card, "field 'consumeSizeCard'");
    target.reasonCard = Utils.findRequiredView(source, R.id.reason_card, "field 'reasonCard'");
    target.sideConsumeCard = Utils.findRequiredView(source, R.id.side_consume_card, "field 'sideConsumeCard'");
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
    target.consumeSizeTextView = Utils.findRequiredViewAsType(source, R.id.consume_size_text, "field 'consumeSizeTextView'", TextView.class);
    target.sideConsumeTextView = Utils.findRequiredViewAsType(source, R.id.side_consume_text, "field 'sideConsumeTextView'", TextView.class);
    target.reasonTextView = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonTextView'", TextView.class);
    target.wrongEntryText = Utils.findRequiredView(source, R.id.wrong_entry_view, "field 'wrongEntryText'");
    view = Utils.findRequiredView(source, R.id.add_consume_size, "method 'onConsumeSizeClick'");
    view2131296350 = view;
    // DebouncingOnClickListener drops a click that follows too quickly after the previous one, so
    // a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumeSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_consume_type, "method 'onConsumeTypeClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumeTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_consume_reason, "method 'onConsumeReasonClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumeReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_side_consume, "method 'onSideConsumeClick'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSideConsumeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_consume_date, "method 'onConsumeDateClick'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumeDateClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddConsumeActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; after this the activity's handlers must not touch
    // them.
    target.consumeType = null;
    target.consumeSize = null;
    target.consumeDate = null;
    target.consumeReason = null;
    target.sideConsume = null;
    target.noteField = null;
    target.consumeSizeCard = null;
    target.reasonCard = null;
    target.sideConsumeCard = null;
    target.dateTextView = null;
    target.consumeSizeTextView = null;
    target.sideConsumeTextView = null;
    target.reasonTextView = null;
    target.wrongEntryText = null;

    // Removing the listeners stops the detached views from holding references back to the
    // activity.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
