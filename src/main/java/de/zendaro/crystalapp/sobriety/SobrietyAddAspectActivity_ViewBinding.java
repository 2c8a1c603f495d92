/*
 * Connects SobrietyAddAspectActivity to its layout. Each annotated field is looked up by id in the
 * given root view and cast to its type. The five option buttons get click listeners that forward
 * the clicked Button to onInfluenceButtonClicked or onAspectTypeButtonClicked. The bound buttons
 * are also kept in view fields, so unbind can remove those listeners after it has cleared all of
 * the activity's view fields. The binding needs the inflated layout, so it must come after
 * setContentView, and unbind works only once.
 */
package de.zendaro.crystalapp.sobriety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class SobrietyAddAspectActivity_ViewBinding implements Unbinder {
  private SobrietyAddAspectActivity target;

  /**
   * Each of these fields holds one clicked button, kept only so unbind can detach its listener;
   * the constructor decides which button goes in which field.
   */
  private View view2131296382;

  private View view2131296381;

  private View view2131296383;

  private View view2131296380;

  private View view2131296379;

  /**
   * Binds against the window's decor view, which holds the whole content of the activity.
   */
  @UiThread
  public SobrietyAddAspectActivity_ViewBinding(SobrietyAddAspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SobrietyAddAspectActivity_ViewBinding(final SobrietyAddAspectActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming both the field and the method if the layout has no such view. The
    // cast that follows fails the same way if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.attribute_small_button, "field 'smallInfluenceButton' and method 'onInfluenceButtonClicked'");
    target.smallInfluenceButton = Utils.castView(view, R.id.attribute_small_button, "field 'smallInfluenceButton'", Button.class);
    view2131296383 = view;
    // The debouncing listener drops further clicks until the main thread has finished with the
    // current one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before handing it to the activity.
        target.onInfluenceButtonClicked(Utils.castParam(p0, "doClick", 0, "onInfluenceButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.attribute_medium_button, "field 'mediumInfluenceButton' and method 'onInfluenceButtonClicked'");
    target.mediumInfluenceButton = Utils.castView(view, R.id.attribute_medium_button, "field 'mediumInfluenceButton'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfluenceButtonClicked(Utils.castParam(p0, "doClick", 0, "onInfluenceButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.attribute_large_button, "field 'largeInfluenceButton' and method 'onInfluenceButtonClicked'");
    target.largeInfluenceButton = Utils.castView(view, R.id.attribute_large_button, "field 'largeInfluenceButton'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfluenceButtonClicked(Utils.castParam(p0, "doClick", 0, "onInfluenceButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.attribute_positive_button, "field 'positiveButton' and method 'onAspectTypeButtonClicked'");
    target.positiveButton = Utils.castView(view, R.id.attribute_positive_button, "field 'positiveButton'", Button.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectTypeButtonClicked(Utils.castParam(p0, "doClick", 0, "onAspectTypeButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.attribute_negative_button, "field 'negativeButton' and method 'onAspectTypeButtonClicked'");
    target.negativeButton = Utils.castView(view, R.id.attribute_negative_button, "field 'negativeButton'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectTypeButtonClicked(Utils.castParam(p0, "doClick", 0, "onAspectTypeButtonClicked", 0, Button.class));
      }
    });
    target.negativeGroup = Utils.findRequiredViewAsType(source, R.id.negative_consequence_group, "field 'negativeGroup'", Group.class);
    target.positiveGroup = Utils.findRequiredViewAsType(source, R.id.positive_consequence_group, "field 'positiveGroup'", Group.class);
    target.positiveEditText = Utils.findRequiredViewAsType(source, R.id.positive_consequence_edit_text, "field 'positiveEditText'", EditText.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.description_edit_text, "field 'descriptionEditText'", EditText.class);
    target.negativeEditText = Utils.findRequiredViewAsType(source, R.id.negative_consequence_edit_text, "field 'negativeEditText'", EditText.class);
    target.descriptionInputLayout = Utils.findRequiredViewAsType(source, R.id.description_input_layout, "field 'descriptionInputLayout'", TextInputLayout.class);
    // The lists use the same ids as the single button fields. Each list therefore holds the same
    // button objects the click handlers receive, which lets the activity clear a whole group at
    // once.
    target.influenceButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.attribute_small_button, "field 'influenceButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.attribute_medium_button, "field 'influenceButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.attribute_large_button, "field 'influenceButtons'", Button.class));
    target.aspectTypeButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.attribute_positive_button, "field 'aspectTypeButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.attribute_negative_button, "field 'aspectTypeButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SobrietyAddAspectActivity target = this.target;
    // A second unbind throws, because target is cleared at the start of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallInfluenceButton = null;
    target.mediumInfluenceButton = null;
    target.largeInfluenceButton = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.negativeGroup = null;
    target.positiveGroup = null;
    target.positiveEditText = null;
    target.descriptionEditText = null;
    target.negativeEditText = null;
    target.descriptionInputLayout = null;
    target.influenceButtons = null;
    target.aspectTypeButtons = null;

    // Removing the listeners means the buttons no longer reach the activity through them after
    // unbind.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
