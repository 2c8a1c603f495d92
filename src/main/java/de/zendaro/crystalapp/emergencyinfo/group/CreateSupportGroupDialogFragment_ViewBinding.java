/*
 * Connects a CreateSupportGroupDialogFragment to its inflated layout. The constructor looks up the
 * three input layouts by id and stores them in the fragment's fields, then attaches click
 * listeners to the add and cancel buttons that forward to the fragment's handlers. The button
 * views are kept so that unbind can detach those listeners. unbind then clears the fragment fields
 * and may run only once.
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

public class CreateSupportGroupDialogFragment_ViewBinding implements Unbinder {
  private CreateSupportGroupDialogFragment target;

  /**
   * Kept only so that unbind can remove this button's click listener.
   */
  private View supportGroupAddButton;

  private View supportGroupCancelButton;

  @UiThread
  public CreateSupportGroupDialogFragment_ViewBinding(CreateSupportGroupDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: it throws if the id is missing or the view has another type, and
    // the quoted text names the field in that error.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'groupName'", TextInputLayout.class);
    target.groupNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_input_layout, "field 'groupNumber'", TextInputLayout.class);
    target.additionalInfo = Utils.findRequiredViewAsType(source, R.id.additional_info_input_layout, "field 'additionalInfo'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.support_group_add_button, "method 'onCreateGroupButtonClicked'");
    supportGroupAddButton = view;
    // Repeat clicks that arrive before the first one has been handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateGroupButtonClicked();
      }
    });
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
    CreateSupportGroupDialogFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.groupNumber = null;
    target.additionalInfo = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    supportGroupAddButton.setOnClickListener(null);
    supportGroupAddButton = null;
    supportGroupCancelButton.setOnClickListener(null);
    supportGroupCancelButton = null;
  }
}
