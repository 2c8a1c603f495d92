/*
 * Wires InformationConsumeReasonsActivity to its layout. The constructors look up the reason
 * buttons and attach a forwarding listener to each, and unbind detaches them again.
 * ButterKnife.bind(this) in the activity's onCreate creates this object, so the buttons must
 * already be in the content view by then.
 */
package de.zendaro.crystalapp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

/**
 * Finds the eight reason buttons in the root view and sends every click to
 * onShowConsumeReasonClick, which tells the buttons apart by their tags.
 */
public class InformationConsumeReasonsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as cleared.
   */
  private InformationConsumeReasonsActivity target;

  /**
   * There is one field per button, from 0 through 7; unbind needs them to detach each listener.
   */
  private View view2131296313;

  private View view2131296314;

  private View view2131296315;

  private View view2131296316;

  private View view2131296317;

  private View view2131296318;

  private View view2131296319;

  private View view2131296320;

  /**
   * Uses the window's decor view as the search root, so the buttons can sit anywhere in the
   * activity's content.
   */
  @UiThread
  public InformationConsumeReasonsActivity_ViewBinding(InformationConsumeReasonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it.
   */
  @UiThread
  public InformationConsumeReasonsActivity_ViewBinding(final InformationConsumeReasonsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the text names the handler method in that error.
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_0, "method 'onShowConsumeReasonClick'");
    view2131296313 = view;
    // DebouncingOnClickListener drops a tap that arrives before clicks are re-enabled on the main
    // thread, so two taps delivered before that point start only one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_1, "method 'onShowConsumeReasonClick'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_2, "method 'onShowConsumeReasonClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_3, "method 'onShowConsumeReasonClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_4, "method 'onShowConsumeReasonClick'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_5, "method 'onShowConsumeReasonClick'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_6, "method 'onShowConsumeReasonClick'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
    // This is the last of the eight. Every listener passes the tapped view itself, whose tag
    // selects the reason.
    view = Utils.findRequiredView(source, R.id.action_show_consume_reason_7, "method 'onShowConsumeReasonClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConsumeReasonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationConsumeReasonsActivity target = this.target;
    // target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the listeners are detached, later taps on these views no longer reach the activity;
    // nulling the fields drops the view references.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
