/*
 * Wires the click handlers of FABMenuBottomSheet to views under a given root view. The constructor
 * looks up each of five action ids. For every view it finds, it keeps the view in a field and sets
 * a DebouncingOnClickListener that calls the matching handler on the target. unbind clears the
 * target and removes each stored listener, and it may run only once per instance.
 */
package de.zendaro.crystalapp.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import de.zendaro.crystalapp.R;

public class FABMenuBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FABMenuBottomSheet target;

  /**
   * View found for action_add_consume, or null if the root lacks it; unbind clears only non-null
   * views.
   */
  private View view2131296276;

  /**
   * View found for action_add_no_consume, or null.
   */
  private View view2131296279;

  /**
   * View found for action_add_goal, or null.
   */
  private View view2131296278;

  /**
   * View found for action_add_craving, or null.
   */
  private View view2131296277;

  /**
   * View found for action_add_sobriety, or null.
   */
  private View view2131296280;

  @UiThread
  public FABMenuBottomSheet_ViewBinding(final FABMenuBottomSheet target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.action_add_consume);
    // An id missing from the inflated layout is skipped, leaving its field null and its handler
    // unbound.
    if (view != null) {
      view2131296276 = view;
      // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddConsumeClick();
        }
      });
    }
    view = source.findViewById(R.id.action_add_no_consume);
    if (view != null) {
      view2131296279 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddNoConsumeClick();
        }
      });
    }
    view = source.findViewById(R.id.action_add_goal);
    if (view != null) {
      view2131296278 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddGoalClick();
        }
      });
    }
    view = source.findViewById(R.id.action_add_craving);
    if (view != null) {
      view2131296277 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddCravingClick();
        }
      });
    }
    view = source.findViewById(R.id.action_add_sobriety);
    if (view != null) {
      view2131296280 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddSobrietyClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FABMenuBottomSheet target = this.target;
    // A second unbind call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view2131296276 != null) {
      // Removing the listener drops the anonymous listener and its reference to the target.
      view2131296276.setOnClickListener(null);
      view2131296276 = null;
    }
    if (view2131296279 != null) {
      view2131296279.setOnClickListener(null);
      view2131296279 = null;
    }
    if (view2131296278 != null) {
      view2131296278.setOnClickListener(null);
      view2131296278 = null;
    }
    if (view2131296277 != null) {
      view2131296277.setOnClickListener(null);
      view2131296277 = null;
    }
    if (view2131296280 != null) {
      view2131296280.setOnClickListener(null);
      view2131296280 = null;
    }
  }
}
