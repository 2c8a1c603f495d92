/*
 * Drives CrystalMainActivity under Robolectric the way a user would: it launches from the launcher
 * intent, picks drawer items, switches the diary mode through the drawer header's popup and opens
 * the add sheet from the floating button. Every test begins with newProcess, which resets the
 * statics that a running app would have set. The helpers choose and chooseMode act on the
 * navigation view's menu and header, and content reads the fragment in contentArea once the looper
 * has run. The mode test also reads the int stored under "pref_diary_mode" and checks that a later
 * start opens that mode's diary.
 */
package de.zendaro.crystalapp;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.enableClicks;
import static de.zendaro.crystalapp.TestSupport.idle;
import static de.zendaro.crystalapp.TestSupport.resetChosenScreen;
import static de.zendaro.crystalapp.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.preference.PreferenceManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.zendaro.crystalapp.consumediary.AddConsumeActivity;
import de.zendaro.crystalapp.consumediary.AddNoConsumeActivity;
import de.zendaro.crystalapp.consumediary.ConsumeDiaryFragment;
import de.zendaro.crystalapp.craving.CravingInfoFragment;
import de.zendaro.crystalapp.craving.RelapseInfoFragment;
import de.zendaro.crystalapp.cravingdiary.AddCravingActivity;
import de.zendaro.crystalapp.cravingdiary.CravingDiaryFragment;
import de.zendaro.crystalapp.emergencyinfo.EmergencyInfoFragment;
import de.zendaro.crystalapp.firstaid.FirstAidFragment;
import de.zendaro.crystalapp.information.InformationCrystalAndEffectsFragment;
import de.zendaro.crystalapp.information.InformationFragment;
import de.zendaro.crystalapp.legal.DisclaimerActivity;
import de.zendaro.crystalapp.legal.ImpressActivity;
import de.zendaro.crystalapp.lexicon.LexiconFragment;
import de.zendaro.crystalapp.selfassessment.SelfAssessmentFragment;
import de.zendaro.crystalapp.sobriety.SobrietyInfoFragment;
import de.zendaro.crystalapp.sobrietydiary.AddGoalActivity;
import de.zendaro.crystalapp.sobrietydiary.AddSobrietyActivity;
import de.zendaro.crystalapp.sobrietydiary.SobrietyDiaryFragment;
import de.zendaro.crystalapp.withdrawal.WithdrawalInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrystalMainActivityTest {

    /**
     * Runs before every test, and again inside the mode test to stand for a new start. Without it
     * the previous test's chosen screen and a disabled click flag would carry over into this one.
     */
    @Before
    public void newProcess() {
        resetChosenScreen();
        enableClicks();
    }

    /**
     * setup() runs the lifecycle up to a resumed, visible activity with no intent, so the first
     * screen is whatever the stored mode and the reset static choose.
     */
    private CrystalMainActivity start() {
        return Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
    }

    /**
     * shown idles first, so a fragment transaction that a drawer choice only posted has been
     * committed before the container is read.
     */
    private static Fragment content(CrystalMainActivity activity) {
        return shown(activity, R.id.contentArea);
    }

    private static NavigationView nav(CrystalMainActivity activity) {
        return activity.findViewById(R.id.nav_view);
    }

    /**
     * Flags 0 run the item's action the way a tap in the drawer does, so the activity's own
     * navigation handling swaps the content.
     */
    private static void choose(CrystalMainActivity activity, int itemId) {
        nav(activity).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Positions follow the popup's order as the assertions show it: 0 is the consume mode, 1
     * abstinence and 2 craving. The underlay click opens the popup, and performItemClick needs a
     * row view, which is taken from the adapter. The final idle lets the new drawer and diary be
     * shown before the caller asserts.
     */
    private static void chooseMode(CrystalMainActivity activity, int position) {
        nav(activity).getHeaderView(0).findViewById(R.id.click_underlay).performClick();
        // This is the last popup that the application showed, so the header click must have opened
        // one just before.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    @Test
    public void startsFromTheLauncherIntoTheConsumeDiaryWithTheConsumeDrawer() {
        // Resolves the launcher activity the way the system would, from the manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("de.zendaro.crystalapp");
        assertEquals(CrystalMainActivity.class.getName(), launch.getComponent().getClassName());

        CrystalMainActivity activity = Robolectric.buildActivity(CrystalMainActivity.class, launch).setup().get();

        // With no mode stored, the first screen is the consume diary and the header names the
        // consume mode.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentArea) instanceof ConsumeDiaryFragment);
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_diary) != null);
        TextView modeTitle = drawer.getHeaderView(0).findViewById(R.id.change_mode_title);
        assertEquals(activity.getString(R.string.consume_mode_title), modeTitle.getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawerFirst() {
        CrystalMainActivity activity = start();
        View fab = activity.findViewById(R.id.action_fab_add);
        assertTrue(content(activity) instanceof ConsumeDiaryFragment);
        assertEquals(View.VISIBLE, fab.getVisibility());

        // Pairs of a drawer item id and the fragment class it must show. On every one of these
        // screens the add button is gone.
        Object[][] screens = {
                {R.id.nav_lexicon, LexiconFragment.class}, {R.id.nav_info, InformationFragment.class},
                {R.id.nav_relapse, RelapseInfoFragment.class}, {R.id.nav_effects, InformationCrystalAndEffectsFragment.class},
                {R.id.nav_exit_information, WithdrawalInfoFragment.class}, {R.id.nav_emergency_information, EmergencyInfoFragment.class},
                {R.id.nav_abstinence_evaluation, SobrietyInfoFragment.class}, {R.id.nav_craving_info, CravingInfoFragment.class},
                {R.id.nav_firstAid, FirstAidFragment.class}, {R.id.nav_test, SelfAssessmentFragment.class},
                {R.id.nav_settings, SettingsFragment.class}};
        for (Object[] screen : screens) {
            // The id is stored boxed in an Object array, so the cast unboxes it back to an int.
            choose(activity, (int) screen[0]);
            assertEquals(screen[1], content(activity).getClass());
            assertEquals(View.GONE, fab.getVisibility());
        }
        // The legal pages open their own activities and leave the content in place.
        choose(activity, R.id.nav_disclaimer);
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // start that the choice just before it made.
        assertEquals(DisclaimerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        choose(activity, R.id.nav_impress);
        assertEquals(ImpressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The content is still the last screen from the table, because the legal pages replaced
        // nothing.
        assertTrue(content(activity) instanceof SettingsFragment);

        // Coming back to the diary brings the add button back.
        choose(activity, R.id.nav_diary);
        assertTrue(content(activity) instanceof ConsumeDiaryFragment);
        assertEquals(View.VISIBLE, fab.getVisibility());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press must only close the open drawer.
        activity.onBackPressed();
        // The drawer slides shut as frames are drawn; here the frames' scroll steps are run by hand.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        // Only when it closed the drawer does the first back leave the activity running; the
        // second back press then finishes it.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theModePopupSwitchesDrawerHeaderDiaryAndStoredMode() {
        CrystalMainActivity activity = start();
        TextView title = nav(activity).getHeaderView(0).findViewById(R.id.change_mode_title);
        // The header texts are checked as literal strings, so the default resources give these
        // mode names.
        assertEquals("Konsum-Modus", title.getText().toString());

        chooseMode(activity, 1);
        assertEquals("Abstinenz-Modus", title.getText().toString());
        assertEquals(R.id.nav_abstinence_diary, nav(activity).getMenu().getItem(0).getItemId());
        assertNull(nav(activity).getMenu().findItem(R.id.nav_diary));
        // In abstinence mode the drawer holds 14 items, and its first item is that mode's diary in
        // place of the consume diary.
        assertEquals(14, nav(activity).getMenu().size());
        assertTrue(content(activity) instanceof SobrietyDiaryFragment);
        // The stored value is the popup position that was chosen (1 here), read with a default of
        // -1 so that a missing key would fail the check.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_diary_mode", -1));

        chooseMode(activity, 2);
        assertEquals("Craving-Modus", title.getText().toString());
        assertEquals(R.id.nav_craving_diary, nav(activity).getMenu().getItem(0).getItemId());
        assertTrue(content(activity) instanceof CravingDiaryFragment);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_diary_mode", -1));

        // A new start opens the stored mode's diary.
        newProcess();
        // This is a second activity; the first one stays alive and is used again at the end.
        CrystalMainActivity again = start();
        assertTrue(content(again) instanceof CravingDiaryFragment);
        assertEquals("Craving-Modus", ((TextView) nav(again).getHeaderView(0).findViewById(R.id.change_mode_title)).getText().toString());

        // Switching back to position 0 restores the consume diary item at the top and stores 0.
        chooseMode(again, 0);
        assertTrue(content(again) instanceof ConsumeDiaryFragment);
        assertEquals(R.id.nav_diary, nav(again).getMenu().getItem(0).getItemId());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(again).getInt("pref_diary_mode", -1));

        // Back leaves a craving-mode screen too, although its drawer has no consume diary item.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the add sheet from the button, taps one of its entries and expects that entry's
     * activity to start. The sheet must be gone afterwards; because click idles, its dismissal has
     * already run when the tag lookup returns null.
     */
    private static void addAndChoose(CrystalMainActivity activity, int actionId, Class<?> screen) {
        click(activity, R.id.action_fab_add);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fab menu bottom sheet");
        click(sheet.getDialog(), actionId);
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fab menu bottom sheet"));
    }

    @Test
    public void theAddSheetOffersTheCurrentModesEntries() {
        // Consume mode offers the consume and no-consume entries.
        CrystalMainActivity activity = start();
        addAndChoose(activity, R.id.action_add_consume, AddConsumeActivity.class);
        addAndChoose(activity, R.id.action_add_no_consume, AddNoConsumeActivity.class);

        // Abstinence mode offers sobriety and goal entries in the same sheet.
        chooseMode(activity, 1);
        addAndChoose(activity, R.id.action_add_sobriety, AddSobrietyActivity.class);
        addAndChoose(activity, R.id.action_add_goal, AddGoalActivity.class);

        chooseMode(activity, 2);
        click(activity, R.id.action_fab_add);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fab menu bottom sheet");
        // Craving mode's sheet lacks the other modes' entries, checked here with one entry from
        // each.
        assertNull(sheet.getDialog().findViewById(R.id.action_add_consume));
        assertNull(sheet.getDialog().findViewById(R.id.action_add_goal));
        // Only the started intent is checked next, so a plain performClick without idling is
        // enough.
        sheet.getDialog().findViewById(R.id.action_add_craving).performClick();
        assertEquals(AddCravingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
