/*
 * Connects a RelapseAftercareActivity to views found under a root view. Each of the three
 * aftercare header views gets a debounced click listener. The listener casts the clicked view to
 * TextView and passes it to the activity's onAftercareHeaderClicked. The headers and their
 * expandable panels are stored on the activity as two lists that line up by index. The header
 * views are also kept in fields so unbind can detach their listeners later.
 */
package de.zendaro.crystalapp.craving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

/**
 * Binds the three aftercare TextViews to onAftercareHeaderClicked and fills the activity's
 * aftercareButtons and aftercareExpandables lists. unbind() undoes all of it.
 */
public class RelapseAftercareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means the bindings were already cleared.
   */
  private RelapseAftercareActivity target;

  /**
   * Holds the aftercare_0 header so unbind can remove its listener. The next two fields do the
   * same for aftercare_1 and aftercare_2.
   */
  private View view2131296357;

  private View view2131296359;

  private View view2131296361;

  /**
   * The search root is the window's decor view, so the activity's content view must already be
   * set. Otherwise the required lookups below throw.
   */
  @UiThread
  public RelapseAftercareActivity_ViewBinding(RelapseAftercareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelapseAftercareActivity_ViewBinding(final RelapseAftercareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.aftercare_0, "method 'onAftercareHeaderClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws if the clicked view is not a TextView. The handler then gets the header
        // itself, which it uses to find the header's position in aftercareButtons.
        target.onAftercareHeaderClicked(Utils.castParam(p0, "doClick", 0, "onAftercareHeaderClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.aftercare_1, "method 'onAftercareHeaderClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAftercareHeaderClicked(Utils.castParam(p0, "doClick", 0, "onAftercareHeaderClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.aftercare_2, "method 'onAftercareHeaderClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAftercareHeaderClicked(Utils.castParam(p0, "doClick", 0, "onAftercareHeaderClicked", 0, TextView.class));
      }
    });
    // Order matters here. Entry i must pair with entry i of aftercareExpandables, because the click
    // handler maps a button to its panel by index.
    target.aftercareButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.aftercare_0, "field 'aftercareButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.aftercare_1, "field 'aftercareButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.aftercare_2, "field 'aftercareButtons'", TextView.class));
    // The panel ids follow the same 0 to 2 order as the header ids. So aftercareExpandables.get(1)
    // is the panel for aftercareButtons.get(1).
    target.aftercareExpandables = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.aftercare_0_expandable, "field 'aftercareExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.aftercare_1_expandable, "field 'aftercareExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.aftercare_2_expandable, "field 'aftercareExpandables'", ExpandableLinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RelapseAftercareActivity target = this.target;
    // A second unbind call fails loudly here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the state check above.
    this.target = null;

    // Drops the activity's references to the views, so the lists are not held after unbind.
    target.aftercareButtons = null;
    target.aftercareExpandables = null;

    // Each listener captures the target. Removing it stops later taps from reaching an unbound
    // activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
