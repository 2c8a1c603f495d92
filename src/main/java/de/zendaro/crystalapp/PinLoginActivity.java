package de.zendaro.crystalapp;

import android.support.v7.app.AlertDialog;

import com.github.orangegangsters.lollipin.lib.managers.AppLockActivity;

import timber.log.Timber;

/**
 * PIN screen of the app lock, shown by Lollipin's LockManager and started by SettingsFragment to
 * enable (type 0), disable (type 1) or change (type 2) the PIN. Lollipin reads the "type" extra
 * (AppLock.EXTRA_TYPE), draws its own layout and sets RESULT_OK when the PIN step succeeds.
 */
public class PinLoginActivity extends AppLockActivity {

    @Override
    public void showForgotDialog() {
        // The PIN is kept only on this device, so there is nothing to restore it from.
        new AlertDialog.Builder(this)
                .setTitle(R.string.pin_forgot_title)
                .setMessage(R.string.pin_forgot_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onPinFailure(int attempts) {
        Timber.w("Wrong PIN entered, attempt %d", attempts);
    }

    @Override
    public void onPinSuccess(int attempts) {
        Timber.d("PIN accepted after %d attempts", attempts);
    }
}
