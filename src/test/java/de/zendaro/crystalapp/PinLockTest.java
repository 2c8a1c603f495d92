/*
 * Exercises the PIN lock built on Lollipin: turning it on from the settings, changing the code,
 * choosing the timeout, unlocking at start and after the timeout, and steps that are cancelled or
 * fail. The settings ask for a PIN screen with a result. pinScreen stands in for the system: it
 * builds PinLoginActivity from that request, types the codes and, once the screen has finished,
 * hands its result code back to the activity that asked. The request's "type" extra tells the
 * steps apart: 0 when turning the lock on, 1 when turning it off and 2 when changing the PIN.
 * Before each test the main screen's static choice is reset, and after each test resetLock clears
 * Lollipin's static lock.
 */
package de.zendaro.crystalapp;

import static de.zendaro.crystalapp.TestSupport.idle;
import static de.zendaro.crystalapp.TestSupport.layOut;
import static de.zendaro.crystalapp.TestSupport.resetChosenScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.DropDownPreference;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.github.orangegangsters.lollipin.lib.managers.AppLockImpl;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    /**
     * Without this the static chosen screen from an earlier test would decide which screen the
     * main activity opens first.
     */
    @Before
    public void newProcess() {
        resetChosenScreen();
    }

    /** Lollipin's lock is a set of static singletons that Robolectric's fresh app does not reset. */
    @After
    public void resetLock() {
        LockManager.getInstance().disableAppLock();
        // Disabling goes first, while the manager can still reach the current lock. The cached
        // instance field is then cleared by reflection, so the next test does not reuse this
        // test's passcode or timeout.
        ReflectionHelpers.setStaticField(AppLockImpl.class, "mInstance", null);
    }

    /**
     * Each digit is clicked on Lollipin's key whose id field is named "pin_code_button_" plus that
     * character; "1234" clicks keys 1, 2, 3 and 4 in turn. The idle afterwards runs what the last
     * key posted, such as the screen finishing.
     */
    private static void type(Activity pin, String code) {
        for (char c : code.toCharArray()) {
            int key = ReflectionHelpers.getStaticField(com.github.orangegangsters.lollipin.lib.R.id.class, "pin_code_button_" + c);
            pin.findViewById(key).performClick();
        }
        idle();
    }

    /**
     * The request that pinScreen handled last, kept so that a test can deliver the result itself
     * after leaving a PIN screen that was still open.
     */
    private static Intent lastRequest;

    /** Starts the PIN screen that the activity asked for, types the codes and hands its result back. */
    private static PinLoginActivity pinScreen(Activity from, int type, String... codes) {
        // Runs what the preceding click left on the looper, so that the request for the PIN screen
        // has been made before it is read.
        idle();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(PinLoginActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(type, request.intent.getIntExtra("type", -1));
        PinLoginActivity pin = Robolectric.buildActivity(PinLoginActivity.class, request.intent).setup().get();
        for (String code : codes) {
            type(pin, code);
        }
        // The result is handed back only for a finished screen; one that is still open is left to
        // the caller, who presses back and delivers the result through lastRequest.
        if (pin.isFinishing()) {
            shadowOf(from).receiveResult(request.intent, shadowOf(pin).getResultCode(), null);
        }
        lastRequest = request.intent;
        return pin;
    }

    /** Opens the drawer's items, the last being the settings. */
    private static SettingsFragment openSettings(CrystalMainActivity main, int... before) {
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int item : before) {
            drawer.performIdentifierAction(item, 0);
        }
        drawer.performIdentifierAction(R.id.nav_settings, 0);
        idle();
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentArea);
    }

    @Test
    public void settingsTurnThePinOnChangeItSetTheTimeoutAndTurnItOff() {
        CrystalMainActivity main = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        SettingsFragment settings = openSettings(main);
        SwitchPreferenceCompat lockSwitch = (SwitchPreferenceCompat) settings.findPreference("pref_enable_login");
        DropDownPreference timeout = (DropDownPreference) settings.findPreference("pref_timeout");
        // The default timeout is one minute, which matches the 60000 ms that the lock reports
        // below.
        assertEquals("Nach 1 Minute", timeout.getTitle().toString());

        // Turning the switch on first shows an explanation; only its positive button leads to the
        // PIN request of type 0.
        lockSwitch.performClick();
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.settings_login_description),
                ((TextView) explanation.findViewById(android.R.id.message)).getText().toString());
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Entering the same code twice sets it: the first entry chooses the PIN and the second
        // confirms it.
        PinLoginActivity pin = pinScreen(main, 0, "1234", "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        assertTrue(lockSwitch.isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("pref_enable_login", false));
        AppLock lock = LockManager.getInstance().getAppLock();
        assertTrue(lock.checkPasscode("1234"));
        assertEquals(60000, lock.getTimeout());

        // The drop-down's spinner, as the list shows it: choose "15 minutes".
        android.support.v7.widget.RecyclerView list = settings.getListView();
        // The list has to be measured and laid out before it binds the preference rows, and only
        // then can the drop-down's spinner be found.
        layOut(list, 480, 1600);
        Spinner spinner = list.findViewById(android.support.v7.preference.R.id.spinner);
        spinner.setSelection(2);
        // Laying the spinner out after setSelection lets it report the changed selection. Position
        // 2 is stored as "900000", which is 15 × 60000 ms.
        layOut(spinner, 480, 100);
        idle();
        assertEquals("900000", timeout.getValue());
        assertEquals("Nach 15 Minuten", timeout.getTitle().toString());
        assertEquals(900000, lock.getTimeout());
        // Going to the lexicon and back rebuilds the settings, which proves that the title and the
        // switch come from stored values.
        settings = openSettings(main, R.id.nav_lexicon);
        assertEquals("Nach 15 Minuten", settings.findPreference("pref_timeout").getTitle().toString());
        lockSwitch = (SwitchPreferenceCompat) settings.findPreference("pref_enable_login");
        assertTrue(lockSwitch.isChecked());

        settings.findPreference("pref_change_login").performClick();
        // A change asks for the current PIN first and then the new one twice.
        pinScreen(main, 2, "1234", "5678", "5678");
        assertTrue(lock.checkPasscode("5678"));
        assertTrue(lockSwitch.isChecked());

        lockSwitch.performClick();
        // Turning the lock off takes the current PIN once; afterwards no passcode is left and the
        // lock is disabled.
        pinScreen(main, 1, "5678");
        assertFalse(lockSwitch.isChecked());
        assertFalse(lock.isPasscodeSet());
        assertFalse(LockManager.getInstance().isAppLockEnabled());
    }

    /** Lollipin times the lock with the wall clock: moving its last active time back stands for the minutes away. */
    private static void away(CustomApplication app, int minutes) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("LAST_ACTIVE_MILLIS",
                app.lockManager.getAppLock().getLastActiveMillis() - Duration.ofMinutes(minutes).toMillis()).commit();
    }

    @Test
    public void withAPinSetTheAppLocksAtStartAndAfterTheTimeout() {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // The preferences are written before onCreate is run again, so the app's start reads them:
        // 300000 ms is five minutes.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_enable_login", true).putString("pref_timeout", "300000").commit();
        app.onCreate();
        assertEquals(300000, app.lockManager.getAppLock().getTimeout());
        app.lockManager.getAppLock().setPasscode("2580");

        // Starting the main screen with a PIN set makes the application start the unlock screen,
        // which is why the intent is read from the application and not from the activity.
        ActivityController<CrystalMainActivity> main = Robolectric.buildActivity(CrystalMainActivity.class).setup();
        Intent lockIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PinLoginActivity.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals(AppLock.UNLOCK_PIN, lockIntent.getIntExtra("type", -1));
        PinLoginActivity pin = Robolectric.buildActivity(PinLoginActivity.class, lockIntent).setup().get();
        // A wrong PIN keeps the unlock screen open.
        type(pin, "1111");
        assertFalse(pin.isFinishing());
        // The "forgot" link shows the app's own message, and the dialog is dismissed before the
        // right PIN is typed.
        pin.findViewById(com.github.orangegangsters.lollipin.lib.R.id.pin_code_forgot_textview).performClick();
        assertEquals(pin.getString(R.string.pin_forgot_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        type(pin, "2580");
        assertTrue(pin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());

        // Back within the timeout: no lock; after it: the PIN screen again, on any screen.
        main.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
        main.pause();
        away(app, 4);
        main.resume();
        assertNull(shadowOf(app).getNextStartedActivity());
        main.pause();
        away(app, 6);
        // A different activity resumed after the timeout is locked too.
        Robolectric.buildActivity(de.zendaro.crystalapp.legal.DisclaimerActivity.class).setup();
        assertEquals(PinLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledOrFailedPinStepLeavesTheSwitchAsItWas() {
        CrystalMainActivity main = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        SettingsFragment settings = openSettings(main);
        SwitchPreferenceCompat lockSwitch = (SwitchPreferenceCompat) settings.findPreference("pref_enable_login");

        lockSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(lockSwitch.isChecked());
        assertFalse(settings.findPreference("pref_change_login").isEnabled());

        // A confirmation that differs starts the PIN over; leaving then keeps the lock off.
        lockSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with a different code keeps the screen open; typing 1234 again only begins a
        // new first entry, so the screen still stays open.
        PinLoginActivity pin = pinScreen(main, 0, "1234", "4321");
        assertFalse(pin.isFinishing());
        type(pin, "1234");
        assertFalse(pin.isFinishing());
        pin.onBackPressed();
        // Back on the PIN screen finishes it without the result that a set PIN gives, and the
        // result is handed back by hand through the saved request.
        shadowOf(main).receiveResult(lastRequest, shadowOf(pin).getResultCode(), null);
        assertFalse(lockSwitch.isChecked());
        // The default here is true, so the check passes only if false was really stored and not
        // merely missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("pref_enable_login", true));

        lockSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pinScreen(main, 0, "1234", "1234");
        assertTrue(lockSwitch.isChecked());

        // A wrong PIN does not turn the lock off.
        lockSwitch.performClick();
        // 9999 is not the set PIN, so the turn-off screen stays open; leaving it keeps the switch
        // on, the change entry enabled and the passcode 1234.
        pin = pinScreen(main, 1, "9999");
        assertFalse(pin.isFinishing());
        pin.onBackPressed();
        shadowOf(main).receiveResult(lastRequest, shadowOf(pin).getResultCode(), null);
        assertTrue(lockSwitch.isChecked());
        assertTrue(settings.findPreference("pref_change_login").isEnabled());
        assertTrue(LockManager.getInstance().getAppLock().checkPasscode("1234"));
    }
}
