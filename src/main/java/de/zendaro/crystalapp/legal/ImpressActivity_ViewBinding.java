/*
 * Binds the impress screen's views for ImpressActivity. The constructor looks up a version text
 * field and seven clickable views in the given root, keeps each clickable view and routes its
 * clicks to a matching handler on the activity. unbind is meant to be called once. It clears the
 * activity's field and removes every stored view's listener, so none of those listeners keeps a
 * reference to the activity.
 */
package de.zendaro.crystalapp.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class ImpressActivity_ViewBinding implements Unbinder {
  private ImpressActivity target;

  /**
   * The numbered view fields exist only so unbind can reach the same views again to remove their
   * listeners.
   */
  private View view2131296297;
  private View view2131296298;
  private View view2131296302;
  private View view2131296274;
  private View view2131296301;
  private View view2131296300;
  private View view2131296299;

  @UiThread
  public ImpressActivity_ViewBinding(ImpressActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so this form only works
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpressActivity_ViewBinding(final ImpressActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, these lookups fail with an exception that names the
    // field or method, rather than leaving a null behind.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_impress_email_zendaro, "method 'onEmailSupportClick'");
    view2131296297 = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while a previous one is still
    // being handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailSupportClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_impress_email_hsmerseburg, "method 'onEmailContactClick'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailContactClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_impress_rate, "method 'onRateClick'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_about_changelog, "method 'onChangeLogClick'");
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onChangeLogClick takes no view argument, so the clicked view
        // is not passed on.
        target.onChangeLogClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_impress_homepage_merseburg, "method 'onHomepageMerseburgClick'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomepageMerseburgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_impress_homepage_zendaro, "method 'onHomepageZendaroClick'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomepageZendaroClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_impress_facebook, "method 'onFacebookClick'");
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressActivity target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;

    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
  }
}
