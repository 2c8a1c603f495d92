/*
 * Looks up the five onboarding indicator images and hands them to OnboardingActivity as one array,
 * which unbind clears again.
 */
package de.zendaro.crystalapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    // Array order follows the ids intro_indicator_0 to intro_indicator_4, so index n holds
    // indicator n. A missing id, or a view that is not an ImageView, makes binding throw.
    target.indicators = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.intro_indicator_0, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.intro_indicator_1, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.intro_indicator_2, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.intro_indicator_3, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.intro_indicator_4, "field 'indicators'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the binding drop its own reference before the activity's array is
    // released.
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicators = null;
  }
}
