/*
 * Wires the create-trusted-person dialog to its layout: the two text input layouts go into the
 * dialog's fields, and the add and cancel buttons are routed to their handlers. unbind reverses
 * this by nulling the fields and listeners, so the views and the dialog stop referring to each
 * other.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class CreateTrustedPersonDialogFragment_ViewBinding implements Unbinder {
  private CreateTrustedPersonDialogFragment target;

  private View view2131296855;

  private View view2131296856;

  @UiThread
  public CreateTrustedPersonDialogFragment_ViewBinding(final CreateTrustedPersonDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextInputLayout, and
    // the field name in the string goes into that message.
    target.trustedPersonName = Utils.findRequiredViewAsType(source, R.id.trusted_person_input_layout, "field 'trustedPersonName'", TextInputLayout.class);
    target.trustedPersonNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_input_layout, "field 'trustedPersonNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.trusted_person_add_button, "method 'onCreatePersonButtonClicked'");
    view2131296855 = view;
    // Each button's view is kept in a field only so unbind can remove its listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreatePersonButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trusted_person_cancel_button, "method 'onCancelButtonClicked'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this.target is nulled; a
    // second unbind throws instead.
    CreateTrustedPersonDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trustedPersonName = null;
    target.trustedPersonNumber = null;

    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
