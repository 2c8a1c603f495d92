/*
 * Connects five phase buttons in a fragment's view to that fragment's click handlers, and can
 * later disconnect them. The constructor looks up each required view in the given root view. It
 * keeps each view in its own field and attaches a debouncing listener that forwards the clicked
 * view to the matching onCrystalPhaseNClick method. unbind() must be called at most once, after
 * the constructor; it drops the fragment reference and removes every listener so the views stop
 * calling into the fragment.
 */
package de.zendaro.crystalapp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class InformationCrystalAndEffectsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value is how unbind() detects a second
   * call.
   */
  private InformationCrystalAndEffectsFragment target;

  /**
   * Each view field keeps the bound view only so unbind() can later clear its listener.
   */
  private View view2131296323;

  private View view2131296324;

  private View view2131296325;

  private View view2131296326;

  private View view2131296327;

  @UiThread
  public InformationCrystalAndEffectsFragment_ViewBinding(
      final InformationCrystalAndEffectsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from source; the quoted text
    // names the handler in that error.
    view = Utils.findRequiredView(source, R.id.action_show_crystal_phase_1, "method 'onCrystalPhase1Click'");
    view2131296323 = view;
    // The anonymous listener captures the constructor's final target parameter, not the field.
    // Clearing the field alone would not release the fragment; removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCrystalPhase1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_crystal_phase_2, "method 'onCrystalPhase2Click'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCrystalPhase2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_crystal_phase_3, "method 'onCrystalPhase3Click'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCrystalPhase3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_crystal_phase_4, "method 'onCrystalPhase4Click'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCrystalPhase4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_crystal_phase_5, "method 'onCrystalPhase5Click'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCrystalPhase5Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() fails fast instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
