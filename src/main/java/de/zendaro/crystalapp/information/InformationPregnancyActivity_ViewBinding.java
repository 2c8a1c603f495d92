/*
 * Binds the pregnancy screen's scroll view and three section views into the activity's fields, and
 * routes clicks on three shortcut views to their handlers. The constructor fills the activity
 * fields first and then attaches one debouncing listener per shortcut. unbind reverses both steps,
 * so each binding can be released only once.
 */
package de.zendaro.crystalapp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class InformationPregnancyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to reject a repeated release.
   */
  private InformationPregnancyActivity target;

  private View shortcutItem0View;

  private View shortcutItem1View;

  private View shortcutItem2View;

  /**
   * Takes the window's decor view as the lookup root, so the content view must already be set.
   */
  @UiThread
  public InformationPregnancyActivity_ViewBinding(InformationPregnancyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationPregnancyActivity_ViewBinding(final InformationPregnancyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the found view is a ScrollView and throws if it is
    // some other class. The description string names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.item0 = Utils.findRequiredView(source, R.id.item0, "field 'item0'");
    target.item1 = Utils.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item2, "field 'item2'");
    // Shortcut views are kept in this class's own fields, not the activity's, because only unbind
    // needs them again.
    view = Utils.findRequiredView(source, R.id.shortcut_item0, "method 'onShortcutItem0Click'");
    shortcutItem0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutItem0Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcut_item1, "method 'onShortcutItem1Click'");
    shortcutItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutItem1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcut_item2, "method 'onShortcutItem2Click'");
    shortcutItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutItem2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the activity's fields can still be
    // nulled below.
    InformationPregnancyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any handler that reads these fields after unbind sees null.
    target.scrollView = null;
    target.item0 = null;
    target.item1 = null;
    target.item2 = null;

    shortcutItem0View.setOnClickListener(null);
    shortcutItem0View = null;
    shortcutItem1View.setOnClickListener(null);
    shortcutItem1View = null;
    shortcutItem2View.setOnClickListener(null);
    shortcutItem2View = null;
  }
}
