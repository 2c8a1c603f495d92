/*
 * Wires every clickable view of WithdrawalSupportActivity to its click method, fills its two view
 * lists, and undoes both on unbind. The constructor looks up 23 views in the source view, keeps
 * each in its own field and gives each a debouncing listener that calls one activity method. The
 * five headers all call onInfoClicked with the tapped view cast to TextView. It then builds
 * withdrawalButtons and withdrawalExpandables in a fixed index order, and unbind, allowed once,
 * nulls the target and both lists and removes every listener.
 */
package de.zendaro.crystalapp.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

public class WithdrawalSupportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private WithdrawalSupportActivity target;

  /**
   * This field and the other view fields below each keep one view that was given a listener, so
   * unbind can reach it again without another lookup.
   */
  private View view2131296891;

  private View view2131296890;

  private View view2131296900;

  private View view2131296898;

  private View view2131296897;

  private View view2131296896;

  private View view2131296899;

  private View view2131296895;

  private View view2131296901;

  private View view2131296892;

  private View view2131296894;

  private View view2131296893;

  private View view2131296886;

  private View view2131296884;

  private View view2131296885;

  private View view2131296883;

  private View view2131296887;

  private View view2131296888;

  /**
   * The five fields from here to the last one keep the header views withdrawal_0 to withdrawal_4,
   * in that order.
   */
  private View view2131296872;

  private View view2131296874;

  private View view2131296876;

  private View view2131296878;

  private View view2131296880;

  /**
   * Uses the window's decor view as the search root, which contains the whole content view, so it
   * finds the views only after setContentView has run.
   */
  @UiThread
  public WithdrawalSupportActivity_ViewBinding(WithdrawalSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalSupportActivity_ViewBinding(final WithdrawalSupportActivity target, View source) {
    this.target = target;

    View view;
    // The description names the method that needs this view; it appears in the error raised when
    // the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_phone_button, "method 'withdrawalSupportPhoneButton'");
    view2131296891 = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap on a phone button
    // opens the dialer once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportPhoneButton();
      }
    });
    // Same pattern as above for the always-reachable number; the field it fills must match the one
    // that unbind clears.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_phone_always_button, "method 'withdrawalSupportAlwaysPhoneButton'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportAlwaysPhoneButton();
      }
    });
    // The teen phone button is the third button routed to a dialer method.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_teen_phone_button, "method 'withdrawalSupportTeenPhoneButton'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportTeenPhoneButton();
      }
    });
    // The Germany, Germany alt, Austria, Switzerland and alt search buttons that follow each call
    // a method that opens one URL resource.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_search_germany_button, "method 'withdrawalSupportSearchGermanyButton'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportSearchGermanyButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_search_germany_alt_button, "method 'withdrawalSupportSearchGermanyAltButton'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportSearchGermanyAltButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_search_austria_button, "method 'withdrawalSupportSearchAustriaButton'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportSearchAustriaButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_search_switzerland_button, "method 'withdrawalSupportSearchSwitzerlandButton'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportSearchSwitzerlandButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_search_alt_button, "method 'withdrawalSupportSearchAltButton'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportSearchAltButton();
      }
    });
    // The therapy, rehab and the two rehab search buttons follow the same pattern, each calling a
    // method that opens a URL.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_therapy_button, "method 'withdrawalSupportTherapyButton'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportTherapyButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_rehab_button, "method 'withdrawalSupportRehabButton'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportRehabButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_rehab_search_button, "method 'withdrawalSupportRehabSearchButton'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportRehabSearchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_rehab_search_alt_button, "method 'withdrawalSupportRehabSearchAltButton'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportRehabSearchAltButton();
      }
    });
    // The first of the additional contacts; from here on, each contact can have phone, web and
    // mail buttons that call different actions.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_additional_meine_behandlung_button, "method 'withdrawalSupportAdditionalMeineBehandlungButton'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportAdditionalMeineBehandlungButton();
      }
    });
    // The drogenarbeit phone button calls a dialer method, while the web and mail buttons that
    // follow call a URL method and the mail intent.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_additional_drogenarbeit_phone_button, "method 'withdrawalSupportAdditionalDrogenArbeitPhoneButton'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportAdditionalDrogenArbeitPhoneButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_additional_drogenarbeit_web_button, "method 'withdrawalSupportAdditionalDrogenArbeitWebButton'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportAdditionalDrogenArbeitWebButton();
      }
    });
    // The mail button's method builds the mailto intent; any missing mail app is handled there,
    // not in this listener.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_additional_drogenarbeit_mail_button, "method 'withdrawalSupportAdditionalDrogenArbeitMailButton'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportAdditionalDrogenArbeitMailButton();
      }
    });
    // The runaway contact has a phone button and a web button but no mail button.
    view = Utils.findRequiredView(source, R.id.withdrawal_support_additional_runaway_phone_button, "method 'withdrawalSupportAdditionalRunawayPhoneButton'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportAdditionalRunawayPhoneButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_support_additional_runaway_web_button, "method 'withdrawalSupportAdditionalRunawayWebButton'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalSupportAdditionalRunawayWebButton();
      }
    });
    // The five headers share one click method; castParam casts the tapped view to TextView, and
    // the two zeros mark the first parameter of doClick and of onInfoClicked for the error that is
    // raised if the view has another type.
    view = Utils.findRequiredView(source, R.id.withdrawal_0, "method 'onInfoClicked'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.<TextView>castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    // withdrawal_1 is looked up again for the list below; both lookups return the same view
    // object, which lets indexOf in onInfoClicked find the tapped header.
    view = Utils.findRequiredView(source, R.id.withdrawal_1, "method 'onInfoClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.<TextView>castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_2, "method 'onInfoClicked'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.<TextView>castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_3, "method 'onInfoClicked'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.<TextView>castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });
    // The last header; after this, all 23 listener fields are set.
    view = Utils.findRequiredView(source, R.id.withdrawal_4, "method 'onInfoClicked'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked(Utils.<TextView>castParam(p0, "doClick", 0, "onInfoClicked", 0, TextView.class));
      }
    });

    // The lists are built after the listeners, and the order 0 to 4 fixes the index pairing that
    // onInfoClicked relies on. findRequiredViewAsType also checks that the view is a TextView and
    // names the field in its error.
    target.withdrawalButtons = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.withdrawal_0, "field 'withdrawalButtons'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.withdrawal_1, "field 'withdrawalButtons'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.withdrawal_2, "field 'withdrawalButtons'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.withdrawal_3, "field 'withdrawalButtons'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.withdrawal_4, "field 'withdrawalButtons'", TextView.class));
    // The expandables are only collected and get no listeners; their state changes only through
    // the headers above.
    target.withdrawalExpandables = Utils.listOf(
        Utils.<ExpandableLinearLayout>findRequiredViewAsType(source, R.id.withdrawal_0_expandable, "field 'withdrawalExpandables'", ExpandableLinearLayout.class), 
        Utils.<ExpandableLinearLayout>findRequiredViewAsType(source, R.id.withdrawal_1_expandable, "field 'withdrawalExpandables'", ExpandableLinearLayout.class), 
        Utils.<ExpandableLinearLayout>findRequiredViewAsType(source, R.id.withdrawal_2_expandable, "field 'withdrawalExpandables'", ExpandableLinearLayout.class), 
        Utils.<ExpandableLinearLayout>findRequiredViewAsType(source, R.id.withdrawal_3_expandable, "field 'withdrawalExpandables'", ExpandableLinearLayout.class), 
        Utils.<ExpandableLinearLayout>findRequiredViewAsType(source, R.id.withdrawal_4_expandable, "field 'withdrawalExpandables'", ExpandableLinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is cleared, so its lists can still
    // be nulled.
    WithdrawalSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The lists are cleared first so the activity holds no views after unbind.
    target.withdrawalButtons = null;
    target.withdrawalExpandables = null;

    // Listeners are removed in the order they were set, and each field is nulled right after its
    // listener is removed, so the binding keeps no view.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    // The header views are detached last; their ids also fill withdrawalButtons, which was already
    // nulled above.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
