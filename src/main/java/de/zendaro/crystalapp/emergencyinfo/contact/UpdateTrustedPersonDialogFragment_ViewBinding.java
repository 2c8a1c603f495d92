/*
 * Connects an UpdateTrustedPersonDialogFragment to its inflated view. The constructor looks up two
 * input layouts and two buttons under the given root, stores the inputs on the fragment and
 * forwards button clicks to the fragment's save and cancel handlers. unbind reverses this exactly
 * once: it clears the fragment's fields and detaches both listeners, and a second call throws.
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

public class UpdateTrustedPersonDialogFragment_ViewBinding implements Unbinder {
  private UpdateTrustedPersonDialogFragment target;

  /**
   * Save button, held so that unbind can remove its listener.
   */
  private View view2131296862;

  /**
   * Cancel button, held for the same reason.
   */
  private View view2131296856;

  @UiThread
  public UpdateTrustedPersonDialogFragment_ViewBinding(final UpdateTrustedPersonDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.trustedPersonName = Utils.findRequiredViewAsType(source, R.id.trusted_person_input_layout, "field 'trustedPersonName'", TextInputLayout.class);
    target.trustedPersonNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_input_layout, "field 'trustedPersonNumber'", TextInputLayout.class);
    // findRequiredView throws if the layout lacks this id, and the message names the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.trusted_person_save_button, "method 'onUpdatePersonButtonClicked'");
    view2131296862 = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap does not save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePersonButtonClicked();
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
    UpdateTrustedPersonDialogFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trustedPersonName = null;
    target.trustedPersonNumber = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // captures the fragment and the button would otherwise keep holding it.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
