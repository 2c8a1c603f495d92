/*
 * Connects AddCravingActivity to its layout: the constructor looks up each required view, stores
 * it in the activity's fields, and attaches click listeners that forward to onCravingDateClicked
 * and onStrengthButtonClicked. The four view fields keep the views that received listeners so
 * unbind can detach them later. unbind nulls the activity fields and removes the listeners, and it
 * works once only, since a second call finds target already null and throws.
 */
package de.zendaro.crystalapp.cravingdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class AddCravingActivity_ViewBinding implements Unbinder {
  private AddCravingActivity target;

  private View view2131296352;

  private View view2131296480;

  private View view2131296477;

  private View view2131296481;

  @UiThread
  public AddCravingActivity_ViewBinding(AddCravingActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCravingActivity_ViewBinding(final AddCravingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is missing or the view has
    // another type, so layout mismatches show up at bind time.
    target.cravingDate = Utils.findRequiredViewAsType(source, R.id.craving_date, "field 'cravingDate'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
    target.cravingNotes = Utils.findRequiredViewAsType(source, R.id.craving_notes_edittext, "field 'cravingNotes'", TextView.class);
    target.triggerContainer = Utils.findRequiredViewAsType(source, R.id.trigger_list_container, "field 'triggerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_craving_date, "method 'onCravingDateClicked'");
    view2131296352 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not open
    // two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCravingDateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.craving_small_button, "method 'onStrengthButtonClicked'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it on, naming the
        // method and argument position in its error otherwise.
        target.onStrengthButtonClicked(Utils.castParam(p0, "doClick", 0, "onStrengthButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.craving_medium_button, "method 'onStrengthButtonClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrengthButtonClicked(Utils.castParam(p0, "doClick", 0, "onStrengthButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.craving_strong_button, "method 'onStrengthButtonClicked'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrengthButtonClicked(Utils.castParam(p0, "doClick", 0, "onStrengthButtonClicked", 0, Button.class));
      }
    });
    // The three buttons are looked up again to fill the list used for clearing the selection; list
    // order is small, medium, strong.
    target.strengthButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.craving_small_button, "field 'strengthButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.craving_medium_button, "field 'strengthButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.craving_strong_button, "field 'strengthButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCravingActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cravingDate = null;
    target.dateTextView = null;
    target.cravingNotes = null;
    target.triggerContainer = null;
    target.strengthButtons = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
