/*
 * Binds the sex-injury screen's scroll view and five section views into the activity, and connects
 * five shortcut views to their matching handlers. Construction writes the activity fields first
 * and then attaches one debouncing listener per shortcut, each calling a different no-argument
 * handler. unbind nulls the activity fields and detaches every listener, and it throws if called a
 * second time.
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

public class InformationSexInjuriesActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the released flag: it is null after unbind.
   */
  private InformationSexInjuriesActivity target;

  private View shortcutItem0View;

  private View shortcutItem1View;

  private View shortcutItem2View;

  private View shortcutItem3View;

  private View shortcutItem4View;

  /**
   * Uses the window's decor view as the root, which holds the screen's views only once the
   * activity has set its content.
   */
  @UiThread
  public InformationSexInjuriesActivity_ViewBinding(InformationSexInjuriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSexInjuriesActivity_ViewBinding(final InformationSexInjuriesActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a ScrollView, makes this throw, and the quoted text
    // names the field in the error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // item0 through item4 are plain Views, so only their presence is checked, not their type.
    target.item0 = Utils.findRequiredView(source, R.id.item0, "field 'item0'");
    target.item1 = Utils.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item3 = Utils.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item4 = Utils.findRequiredView(source, R.id.item4, "field 'item4'");
    // These handlers take no argument, so the clicked view is dropped and each shortcut needs its
    // own listener calling its own method.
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
    view = Utils.findRequiredView(source, R.id.shortcut_item3, "method 'onShortcutItem3Click'");
    shortcutItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutItem3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcut_item4, "method 'onShortcutItem4Click'");
    shortcutItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutItem4Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared, so its bound fields
    // can still be reset.
    InformationSexInjuriesActivity target = this.target;
    // Throws on a repeated call instead of failing later on the shortcut fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.item0 = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;

    // Removing each listener drops the activity reference captured by that anonymous listener, and
    // nulling the field drops the view reference held here.
    shortcutItem0View.setOnClickListener(null);
    shortcutItem0View = null;
    shortcutItem1View.setOnClickListener(null);
    shortcutItem1View = null;
    shortcutItem2View.setOnClickListener(null);
    shortcutItem2View = null;
    shortcutItem3View.setOnClickListener(null);
    shortcutItem3View = null;
    shortcutItem4View.setOnClickListener(null);
    shortcutItem4View = null;
  }
}
