/*
 * Wires AddNoConsumeActivity to its layout: four views are looked up and stored in the activity's
 * fields, and clicks on the add-date view go to onConsumeDateClick. The binding keeps the activity
 * and the clicked view so that unbind can null the fields and detach the listener, and unbind
 * works only once.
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

public class AddNoConsumeActivity_ViewBinding implements Unbinder {
  private AddNoConsumeActivity target;

  private View view2131296348;

  @UiThread
  public AddNoConsumeActivity_ViewBinding(AddNoConsumeActivity target) {
    // Without an explicit root the activity's decor view is searched, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoConsumeActivity_ViewBinding(final AddNoConsumeActivity target, View source) {
    this.target = target;

    View view;
    target.consumeDate = Utils.findRequiredViewAsType(source, R.id.consume_date, "field 'consumeDate'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
    target.noteField = Utils.findRequiredViewAsType(source, R.id.note_edittext, "field 'noteField'", EditText.class);
    // Bound as a plain View, with no cast to a more specific type.
    target.wrongEntryText = Utils.findRequiredView(source, R.id.wrong_entry_view, "field 'wrongEntryText'");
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
    AddNoConsumeActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumeDate = null;
    target.dateTextView = null;
    target.noteField = null;
    target.wrongEntryText = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
