/*
 * Wires eleven tap targets on the mix-consume information screen to the activity's onShowRisk
 * handler, and undoes that wiring on unbind. The constructor looks up each target by its resource
 * id under a root view and keeps the view in a matching field. It then attaches a debouncing click
 * listener that passes on the clicked view itself, so the one handler can tell which of the eleven
 * was tapped. unbind clears the activity reference first and then detaches every listener, so each
 * binding can be released only once.
 */
package de.zendaro.crystalapp.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class InformationMixConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks. The constructor sets it and unbind clears it; null here
   * means the binding is already released.
   */
  private InformationMixConsumeActivity target;

  /**
   * Each of these View fields holds one looked-up tap target only so that unbind can detach its
   * listener later. None of them is handed to the activity.
   */
  private View showRiskMixConsume0View;

  private View showRiskMixConsume1View;

  private View showRiskMixConsume2View;

  private View showRiskMixConsume3View;

  private View showRiskMixConsume4View;

  private View showRiskMixConsume5View;

  private View showRiskMixConsume6View;

  private View showRiskMixConsume7View;

  private View showRiskMixConsume8View;

  private View showRiskMixConsume9View;

  private View showRiskMixConsume10View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the required lookups below fail.
   */
  @UiThread
  public InformationMixConsumeActivity_ViewBinding(InformationMixConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationMixConsumeActivity_ViewBinding(final InformationMixConsumeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the given description when the id is
    // absent under source. A layout missing any of the eleven ids therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_0, "method 'onShowRisk'");
    showRiskMixConsume0View = view;
    // Every listener passes on p0, the view that was clicked, rather than a fixed index. For
    // example, a tap on the view with id action_show_risk_mix_consume_3 reaches onShowRisk with
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_1, "method 'onShowRisk'");
    showRiskMixConsume1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_2, "method 'onShowRisk'");
    showRiskMixConsume2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_3, "method 'onShowRisk'");
    showRiskMixConsume3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_4, "method 'onShowRisk'");
    showRiskMixConsume4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_5, "method 'onShowRisk'");
    showRiskMixConsume5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_6, "method 'onShowRisk'");
    showRiskMixConsume6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_7, "method 'onShowRisk'");
    showRiskMixConsume7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_8, "method 'onShowRisk'");
    showRiskMixConsume8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_9, "method 'onShowRisk'");
    showRiskMixConsume9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
    // Last of the eleven ids, numbered 0 through 10. Adding another needs a field, a block here
    // and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.action_show_risk_mix_consume_10, "method 'onShowRisk'");
    showRiskMixConsume10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRisk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, rather than calling setOnClickListener on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity,
    // and nulling the field drops this binding's reference to the view.
    showRiskMixConsume0View.setOnClickListener(null);
    showRiskMixConsume0View = null;
    showRiskMixConsume1View.setOnClickListener(null);
    showRiskMixConsume1View = null;
    showRiskMixConsume2View.setOnClickListener(null);
    showRiskMixConsume2View = null;
    showRiskMixConsume3View.setOnClickListener(null);
    showRiskMixConsume3View = null;
    showRiskMixConsume4View.setOnClickListener(null);
    showRiskMixConsume4View = null;
    showRiskMixConsume5View.setOnClickListener(null);
    showRiskMixConsume5View = null;
    showRiskMixConsume6View.setOnClickListener(null);
    showRiskMixConsume6View = null;
    showRiskMixConsume7View.setOnClickListener(null);
    showRiskMixConsume7View = null;
    showRiskMixConsume8View.setOnClickListener(null);
    showRiskMixConsume8View = null;
    showRiskMixConsume9View.setOnClickListener(null);
    showRiskMixConsume9View = null;
    showRiskMixConsume10View.setOnClickListener(null);
    showRiskMixConsume10View = null;
  }
}
