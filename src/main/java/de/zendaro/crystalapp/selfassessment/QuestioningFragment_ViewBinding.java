/*
 * Connects QuestioningFragment to its inflated layout. The constructor finds the card stack and
 * the two buttons in source, stores the stack in the fragment's questionStack field and sends
 * button clicks to onDismissButtonClick and onAcceptButtonClick. unbind reverses all of this and
 * may run only once per instance.
 */
package de.zendaro.crystalapp.selfassessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

import link.fls.swipestack.SwipeStack;

public class QuestioningFragment_ViewBinding implements Unbinder {
  private QuestioningFragment target;

  private View view2131296503;

  private View view2131296272;

  @UiThread
  public QuestioningFragment_ViewBinding(final QuestioningFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.questionStack = Utils.findRequiredViewAsType(source, R.id.card_stack, "field 'questionStack'", SwipeStack.class);
    view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'onDismissButtonClick'");
    view2131296503 = view;
    // A debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'onAcceptButtonClick'");
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestioningFragment target = this.target;
    // A second call finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionStack = null;

    // The button views are kept in fields only so that their listeners can be removed here.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
  }
}
