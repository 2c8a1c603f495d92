/*
 * Wires GeneralSobrietyInfoActivity to its layout. The four header views get debounced click
 * listeners that pass the clicked header to onInfoClicked. The headers and their expandable
 * sections are gathered into two lists in matching order. Each header is looked up twice, once for
 * its listener and once for the list, and both lookups return the same view. unbind clears the
 * lists and listeners and throws if called again.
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

public class GeneralSobrietyInfoActivity_ViewBinding implements Unbinder {
  private GeneralSobrietyInfoActivity target;

  private View info0View;

  private View info1View;

  private View info2View;

  private View info3View;

  @UiThread
  public GeneralSobrietyInfoActivity_ViewBinding(GeneralSobrietyInfoActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralSobrietyInfoActivity_ViewBinding(final GeneralSobrietyInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.info_0, "method 'onInfoClicked'");
    info0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into a TextView and throws, naming the method, if it is
        // another type. onInfoClicked needs this exact header object to find its index.
        target.onInfoClicked(Utils.castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.info_1, "method 'onInfoClicked'");
    info1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.info_2, "method 'onInfoClicked'");
    info2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.info_3, "method 'onInfoClicked'");
    info3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    // listOf keeps the argument order, so index 0 is info_0 and index 3 is info_3, which is the
    // order onInfoClicked relies on.
    target.infoButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.info_0, "field 'infoButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.info_1, "field 'infoButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.info_2, "field 'infoButtons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.info_3, "field 'infoButtons'", TextView.class));
    // Built in the same order as infoButtons, so both lists have four entries and equal positions
    // belong together.
    target.infoExpandables = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.info_0_expandable, "field 'infoExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.info_1_expandable, "field 'infoExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.info_2_expandable, "field 'infoExpandables'", ExpandableLinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.info_3_expandable, "field 'infoExpandables'", ExpandableLinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSobrietyInfoActivity target = this.target;
    // Because target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoButtons = null;
    target.infoExpandables = null;

    // Each of the four header listeners is removed, so no click reaches the activity after
    // unbinding.
    info0View.setOnClickListener(null);
    info0View = null;
    info1View.setOnClickListener(null);
    info1View = null;
    info2View.setOnClickListener(null);
    info2View = null;
    info3View.setOnClickListener(null);
    info3View = null;
  }
}
