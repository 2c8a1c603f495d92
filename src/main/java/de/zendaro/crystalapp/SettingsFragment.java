/*
 * Shows the app preferences and keeps the PIN lock in step with them. The login switch never flips
 * directly. Its change listener returns false and opens the PIN screen. Only a RESULT_OK in
 * onActivityResult checks or unchecks the switch and enables or disables the change-PIN and
 * timeout options. A timeout change updates the dropdown's title and, while login is on, the
 * running lock.
 */
package de.zendaro.crystalapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.DropDownPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;

/**
 * Fragment containing preferences for the app, loaded from a preference resource file
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Separate codes tell onActivityResult whether the PIN screen was opened to turn the lock on
     * (or to change the PIN) or to turn it off.
     */
    private static final int REQUEST_CODE_ENABLE = 11;
    private static final int REQUEST_CODE_DISABLE= 12;

    private SwitchPreferenceCompat loginSwitchPref;
    private Preference changeLoginPref;
    private DropDownPreference dropDownPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.app_preferences);
        getActivity().setTitle(getString(R.string.nav_settings));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These preferences exist by now, because onCreatePreferences runs before onCreateView in
        // this fragment's lifecycle.
        loginSwitchPref = (SwitchPreferenceCompat) findPreference(getString(R.string.pref_enable_login_key));
        changeLoginPref = findPreference(getString(R.string.pref_change_login_key));
        dropDownPreference = (DropDownPreference) findPreference(getString(R.string.pref_timeout_key));

        // The title shows the readable label for the stored value, which defaults to
        // timeout_value_1min on first use.
        setTimeoutTitleValue(PreferenceManager.getDefaultSharedPreferences(getContext())
            .getString(getString(R.string.pref_timeout_key), getString(R.string.timeout_value_1min)));
        // Keeps the dependent options in step with the switch's stored state.
        setLoginOptionsEnabled(loginSwitchPref.isChecked());

        loginSwitchPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean enabled = ((boolean) newValue);

                if (enabled) {
                    // Show an explanation dialog first and then start the PIN input activity
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.settings_enable_login_title);
                    builder.setMessage(getString(R.string.settings_login_description));
                    builder.setPositiveButton(R.string.settings_set_pin, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent confirmIntent = new Intent(getActivity(), PinLoginActivity.class);
                            confirmIntent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
                            startActivityForResult(confirmIntent, REQUEST_CODE_ENABLE);
                        }
                    });
                    // Cancelling changes nothing, because the listener has already rejected the
                    // switch change.
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                } else {
                    // Start the PIN input activity and disable the lock if successfully confirmed
                    Intent confirmIntent = new Intent(getActivity(), PinLoginActivity.class);
                    confirmIntent.putExtra(AppLock.EXTRA_TYPE, AppLock.DISABLE_PINLOCK);
                    startActivityForResult(confirmIntent, REQUEST_CODE_DISABLE);
                }
                // Returning false rejects the change, so the switch keeps its old state until
                // onActivityResult confirms the PIN.
                return false;
            }
        });

        changeLoginPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent changePinIntent = new Intent(getActivity(), PinLoginActivity.class);
                changePinIntent.putExtra(AppLock.EXTRA_TYPE, AppLock.CHANGE_PIN);
                // Changing the PIN reuses REQUEST_CODE_ENABLE, so a confirmed change re-checks the
                // switch and reapplies the stored timeout.
                startActivityForResult(changePinIntent, REQUEST_CODE_ENABLE);
                return true;
            }
        });

        dropDownPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String newHumanTimeout = (String) newValue;
                setTimeoutTitleValue(newHumanTimeout);

                // The new value must parse as a long.
                long newTimeout = Long.parseLong(newHumanTimeout);
                LockManager lockManager = LockManager.getInstance();
                // The running lock gets the new value only while login is on. When login is off,
                // the value is still saved by the preference and applied when the lock is next
                // enabled, either in onActivityResult or at app start.
                if (lockManager != null && lockManager.getAppLock() != null && loginSwitchPref.isChecked()) {
                    lockManager.getAppLock().setTimeout(newTimeout);
                }
                // Returning true lets the preference store the new value.
                return true;
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setTimeoutTitleValue(String latestTimeout) {
        // Uses the index of the value in the dropdown's values to pick the label from
        // timeout_list_preference, which relies on both arrays listing timeouts in the same order.
        int latestTimeoutIndex = dropDownPreference.findIndexOfValue(latestTimeout);
        String[] humanReadableTimeouts = getResources().getStringArray(R.array.timeout_list_preference);
        dropDownPreference.setTitle(humanReadableTimeouts[latestTimeoutIndex]);
    }

    public void setLoginOptionsEnabled(boolean enabled) {
        changeLoginPref.setEnabled(enabled);
        dropDownPreference.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled PIN screen leaves the switch and options as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ENABLE:
                    loginSwitchPref.setChecked(true);
                    // The dependent options follow the switch once the PIN screen confirmed it.
                    setLoginOptionsEnabled(true);
                    LockManager lockManager = LockManager.getInstance();
                    if (lockManager != null && lockManager.getAppLock() != null) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                        // Reapplies the stored timeout, so a lock enabled from here uses the same
                        // timeout that startup would use.
                        String latestTimeout = sharedPreferences.getString(getString(R.string.pref_timeout_key), getString(R.string.timeout_value_1min));
                        long newTimeout = Long.parseLong(latestTimeout);
                        lockManager.getAppLock().setTimeout(newTimeout);
                    }
                    break;
                case REQUEST_CODE_DISABLE:
                    // Unchecks the switch only after the PIN screen confirmed that the lock is
                    // off.
                    loginSwitchPref.setChecked(false);
                    setLoginOptionsEnabled(false);
                default:
                    break;
            }
        }
    }
}
