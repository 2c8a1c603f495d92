/*
 * Connects EditNoConsumeActivity to its layout. The constructor looks up each view by id, stores
 * the views in the activity's fields, and gives the save, delete and date views click listeners
 * that call the matching activity methods. The listener views are kept in fields so that unbind
 * can remove them. unbind undoes all of this and may run only once, because a second call throws.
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

public class EditNoConsumeActivity_ViewBinding implements Unbinder {
  private EditNoConsumeActivity target;

  private View fabSaveView;

  private View fabDeleteView;

  private View addConsumeDateView;

  @UiThread
  public EditNoConsumeActivity_ViewBinding(EditNoConsumeActivity target) {
    // When no root is given, views are searched in the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoConsumeActivity_ViewBinding(final EditNoConsumeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has the wrong type, and the
    // message names the field.
    target.consumeDate = Utils.findRequiredViewAsType(source, R.id.consume_date, "field 'consumeDate'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
    target.noteField = Utils.findRequiredViewAsType(source, R.id.note_edittext, "field 'noteField'", EditText.class);
    target.wrongEntryText = Utils.findRequiredView(source, R.id.wrong_entry_view, "field 'wrongEntryText'");
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "method 'onSaveClick'");
    fabSaveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap calls onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_delete, "method 'onDeleteClick'");
    fabDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_consume_date, "method 'onConsumeDateClick'");
    addConsumeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onConsumeDateClick takes a View parameter.
        target.onConsumeDateClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoConsumeActivity target = this.target;
    // Because target is cleared first, a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumeDate = null;
    target.dateTextView = null;
    target.noteField = null;
    target.wrongEntryText = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    fabSaveView.setOnClickListener(null);
    fabSaveView = null;
    fabDeleteView.setOnClickListener(null);
    fabDeleteView = null;
    addConsumeDateView.setOnClickListener(null);
    addConsumeDateView = null;
  }
}
