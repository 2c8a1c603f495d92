/*
 * Wires an UpdateSupportGroupDialogFragment to the root view the fragment inflated. The button
 * views are kept so that unbind can remove their listeners, and the cleared target lets unbind
 * detect a second call. The ids are the same as in the create dialog's binding, so both dialog
 * layouts must define the same input and button ids.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

/**
 * Binds the update dialog's input layouts and buttons. The confirm button calls
 * onUpdateGroupButtonClicked.
 */
public class UpdateSupportGroupDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value means the bindings are gone.
   */
  private UpdateSupportGroupDialogFragment target;

  private View supportGroupAddButton;

  private View supportGroupCancelButton;

  @UiThread
  public UpdateSupportGroupDialogFragment_ViewBinding(UpdateSupportGroupDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has another type, with the quoted field
    // name in the message.
    target.supportGroupName = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'supportGroupName'", TextInputLayout.class);
    target.supportGroupNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_input_layout, "field 'supportGroupNumber'", TextInputLayout.class);
    target.additionalInformation = Utils.findRequiredViewAsType(source, R.id.additional_info_input_layout, "field 'additionalInformation'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.support_group_add_button, "method 'onUpdateGroupButtonClicked'");
    supportGroupAddButton = view;
    // Clicks that arrive before the previous one has been handled are ignored, so a fast double
    // tap does not send a second update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateGroupButtonClicked();
      }
    });
    // The cancel button only dismisses the dialog; nothing is passed to the listener.
    view = Utils.findRequiredView(source, R.id.support_group_cancel_button, "method 'onCancelButtonClicked'");
    supportGroupCancelButton = view;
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
    UpdateSupportGroupDialogFragment target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportGroupName = null;
    target.supportGroupNumber = null;
    target.additionalInformation = null;

    // Listeners are detached before the views are dropped, so the buttons no longer call into the
    // fragment.
    supportGroupAddButton.setOnClickListener(null);
    supportGroupAddButton = null;
    supportGroupCancelButton.setOnClickListener(null);
    supportGroupCancelButton = null;
  }
}
