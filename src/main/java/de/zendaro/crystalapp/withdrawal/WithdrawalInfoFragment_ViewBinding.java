/*
 * Connects the fragment's two clickable containers to its click methods and disconnects them
 * again. The constructor finds each container in the source view, keeps it in a field and gives it
 * a debouncing listener that forwards the tap to the fragment. unbind drops the target, removes
 * both listeners and may run only once.
 */
package de.zendaro.crystalapp.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class WithdrawalInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to mean the bindings are already
     * cleared.
     */
    private WithdrawalInfoFragment target;

    /**
     * Keeps the support container so unbind can remove its listener without looking the view up
     * again.
     */
    private View view2131296889;

    private View view2131296882;

    @UiThread
    public WithdrawalInfoFragment_ViewBinding(final WithdrawalInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that names the given method when the layout lacks
        // this id, so a missing view shows up at binding time rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.withdrawal_support_container,
                "method 'onWithdrawalSupportContainerClicked'");
        view2131296889 = view;
        // The debouncing listener ignores a rapid repeat tap, so one double tap starts the support
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWithdrawalSupportContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_alone_container,
                "method 'onWithdrawalAloneContainerClicked'");
        view2131296882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWithdrawalAloneContainerClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws here, before any view field is touched, because the view fields are
        // already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131296882.setOnClickListener(null);
        view2131296882 = null;
    }
}
