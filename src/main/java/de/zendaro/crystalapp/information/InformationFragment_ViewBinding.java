/*
 * Connects seven buttons in the information fragment's view to the fragment's handlers, and can
 * later disconnect them. The constructor finds each required view by id in the given root. It
 * stores each view in its own field and attaches a debouncing listener that calls the matching
 * no-argument method. unbind() may run only once after construction; it drops the fragment
 * reference, then removes each listener and forgets each view.
 */
package de.zendaro.crystalapp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value marks the bindings as already cleared.
   */
  private InformationFragment target;

  /**
   * Each view field exists so unbind() can reach the same view again to remove its listener.
   */
  private View view2131296329;

  private View view2131296330;

  private View view2131296328;

  private View view2131296312;

  private View view2131296343;

  private View view2131296331;

  private View view2131296321;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, naming the handler from the quoted text.
    view = Utils.findRequiredView(source, R.id.action_show_mix_consume, "method 'onShowMixConsumeClick'");
    view2131296329 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The handlers take no parameters, so the clicked view p0 is not passed on.
        target.onShowMixConsumeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_pre_conditions, "method 'onShowPreConditions'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShowPreConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_drugs, "method 'onShowDrugs'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShowDrugs();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_chemsex, "method 'onShowChemsex'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShowChemsex();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_sex_injuries, "method 'onShowSexInjuries'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShowSexInjuries();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_pregnancy, "method 'onShowPregnancy'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShowPregnancy();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_reasons, "method 'onShowConsumeReasons'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShowConsumeReasons();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() twice throws instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the captured fragment, because the listeners hold the final
    // constructor parameter rather than the target field.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
