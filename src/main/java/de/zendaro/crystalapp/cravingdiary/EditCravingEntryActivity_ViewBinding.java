/*
 * Binds EditCravingEntryActivity's annotated view fields and click handlers to views found under a
 * root view. The constructor fills each field and gives every clickable view a
 * DebouncingOnClickListener that calls the matching activity method, keeping those views in
 * fields. unbind then clears the activity's fields, removes the listeners and may run only once.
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

public class EditCravingEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private EditCravingEntryActivity target;

  /**
   * Each of these fields keeps one view that got a listener, so unbind can remove it later.
   */
  private View view2131296480;

  private View view2131296477;

  private View view2131296481;

  private View view2131296520;

  private View view2131296521;

  private View view2131296352;

  @UiThread
  public EditCravingEntryActivity_ViewBinding(EditCravingEntryActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCravingEntryActivity_ViewBinding(final EditCravingEntryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type; the description string names the field in
    // the error raised otherwise.
    target.cravingDate = Utils.findRequiredViewAsType(source, R.id.craving_date, "field 'cravingDate'", TextView.class);
    target.triggerContainer = Utils.findRequiredViewAsType(source, R.id.trigger_list_container, "field 'triggerContainer'", LinearLayout.class);
    target.cravingNotes = Utils.findRequiredViewAsType(source, R.id.craving_notes_edittext, "field 'cravingNotes'", TextView.class);
    // Each strength button is stored in its own field and also routed to onStrengthButtonClicked,
    // which receives the clicked view cast to Button.
    view = Utils.findRequiredView(source, R.id.craving_small_button, "field 'lightStrengthButton' and method 'onStrengthButtonClicked'");
    target.lightStrengthButton = Utils.castView(view, R.id.craving_small_button, "field 'lightStrengthButton'", Button.class);
    view2131296480 = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrengthButtonClicked(Utils.castParam(p0, "doClick", 0, "onStrengthButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.craving_medium_button, "field 'mediumStrengthButton' and method 'onStrengthButtonClicked'");
    target.mediumStrengthButton = Utils.castView(view, R.id.craving_medium_button, "field 'mediumStrengthButton'", Button.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrengthButtonClicked(Utils.castParam(p0, "doClick", 0, "onStrengthButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.craving_strong_button, "field 'strongStrengthButton' and method 'onStrengthButtonClicked'");
    target.strongStrengthButton = Utils.castView(view, R.id.craving_strong_button, "field 'strongStrengthButton'", Button.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrengthButtonClicked(Utils.castParam(p0, "doClick", 0, "onStrengthButtonClicked", 0, Button.class));
      }
    });
    // The save and delete buttons only get listeners; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onSaveClick'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_delete, "method 'onDeleteClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_craving_date, "method 'onCravingDateClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, since onCravingDateClicked takes a plain View.
        target.onCravingDateClicked(p0);
      }
    });
    // strengthButtons looks up the three buttons again, so it holds the same instances as the
    // single fields, in small, medium, strong order.
    target.strengthButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.craving_small_button, "field 'strengthButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.craving_medium_button, "field 'strengthButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.craving_strong_button, "field 'strengthButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCravingEntryActivity target = this.target;
    // Reading target before nulling it lets a second call fail fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.cravingDate = null;
    target.triggerContainer = null;
    target.cravingNotes = null;
    target.lightStrengthButton = null;
    target.mediumStrengthButton = null;
    target.strongStrengthButton = null;
    target.strengthButtons = null;

    // The listener on each kept view is removed before that field is cleared.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
