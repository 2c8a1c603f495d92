/*
 * Robolectric tests that drive the sobriety diary through a DiaryDriver built with the abstinence
 * mode title. Most tests seed entries straight into the driver's DAOs, then call refresh() and
 * read the list back through rowTitles() and rowSubhead(). Forms are opened from rows or the add
 * buttons, filled in, and saved with their fab. The DAOs are queried afterwards to check what was
 * stored. Each test builds its own driver, and assertions follow the list order, which is newest
 * date first.
 */
package de.zendaro.crystalapp.sobrietydiary;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.text;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.answer;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.daysAgo;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.pickDate;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.consumediary.ConsumeEntryDetailActivity;
import de.zendaro.crystalapp.consumediary.EditNoConsumeActivity;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.GoalEntry;
import de.zendaro.crystalapp.model.SobrietyEntry;
import de.zendaro.crystalapp.model.WeeklyReport;
import de.zendaro.crystalapp.util.Utility;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SobrietyDiaryTest {

    /**
     * One day in milliseconds (24 · 60 · 60 · 1000). Several dates subtract a further 1000 ms so
     * the gap is just over N whole days rather than exactly on a day boundary.
     */
    private static final long DAY = 86_400_000L;

    private static SharedPreferences prefs() {
        // Reads the same preferences the app reads, via Utility.getPreferences on the Robolectric
        // application, so the tests can check the stored diary mode and the longest pause.
        return Utility.getPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Persists a consume entry directly through the DAO, bypassing the UI. It returns the entry so
     * a test can move its date and update it later.
     */
    private static ConsumeEntry consume(DiaryDriver d, int amount, long date) throws Exception {
        ConsumeEntry entry = new ConsumeEntry();
        entry.setAmount(amount);
        entry.setDate(date);
        d.db.getConsumeEntryDao().create(entry);
        return entry;
    }

    /**
     * The label that weekly report titles start with: "KW " plus the current week of year under
     * the default Calendar's rules, e.g. week 23 gives "KW 23".
     */
    private static String week() {
        return "KW " + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
    }

    @Test
    public void diaryListsAllEntriesNewestFirstWithCounterAndOpensEachRow() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.abstinence_mode_title);
        // Picking the abstinence mode must have stored mode 1. The -1 default makes a missing key
        // fail the check.
        assertEquals(1, prefs().getInt(d.main.getString(R.string.pref_diary_mode_key), -1));
        // the first visit shows this week's new report
        assertEquals(View.GONE, d.main.findViewById(R.id.container_empty_sobriety_diary).getVisibility());
        assertEquals(1, d.rows().getChildCount());
        assertTrue(d.rowTitles().get(0).startsWith(week()));

        long now = System.currentTimeMillis();
        // An entry with amount 10, ten days and a second ago, and an entry with amount 0 two days
        // ago. The amount-0 entry is the one that opens EditNoConsumeActivity below.
        consume(d, 10, now - 10 * DAY - 1000);
        consume(d, 0, now - 2 * DAY);
        SobrietyEntry day = new SobrietyEntry();
        day.setDate(now - 5 * DAY);
        day.setPositives("ruhig geblieben");
        d.db.getSobrietyEntryDao().create(day);
        GoalEntry goal = new GoalEntry();
        goal.setGoal("Sport machen");
        goal.setDate(System.currentTimeMillis());
        d.db.getGoalEntryDao().create(goal);
        // Reloads the list so the seeded rows appear.
        d.refresh();

        assertEquals(View.GONE, d.main.findViewById(R.id.container_empty_sobriety_diary).getVisibility());
        // Expected order, newest first: goal (now), this week's report, no-consume day (2 days),
        // sobriety day (5 days), consume (10 days). Row 3 is therefore the sobriety day, whose
        // subhead is its positives text.
        assertEquals("Sport machen", d.rowTitles().get(0));
        assertTrue(d.rowTitles().get(1).startsWith(week()));
        assertEquals("ruhig geblieben", d.rowSubhead(3));
        // the counter runs from the last consume; the newer day without consume does not reset it
        assertEquals("10", text(d.main, R.id.sobriety_counter_text));
        // Ten days falls in the 7 to 13 bracket checked in the motivational test, so msg_7 is
        // formatted with 10.
        assertEquals(d.main.getString(R.string.sobriety_motivational_msg_7, 10), text(d.main, R.id.sobriety_motivational_text));
        assertEquals(10, prefs().getInt("PREF_LONGEST_CONSUME_PAUSE", -1));

        List<Class<?>> screens = Arrays.asList(EditGoalActivity.class, EditWeeklyReportActivity.class,
                EditNoConsumeActivity.class, EditSobrietyEntryActivity.class, ConsumeEntryDetailActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // Rows are clicked in the order listed above. getNextStartedActivity takes each intent
            // off the queue, so every pass sees only its own click.
            click(d.rows().getChildAt(i));
            Intent opened = shadowOf(d.main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void weeklyReportStoresTheFiveAnswersAndTheirSum() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.abstinence_mode_title);
        d.refresh();
        // Refreshing in the same week must not add a second report. The unanswered report's title
        // ends in " Wochenreflexion".
        assertEquals(1, d.db.getWeeklyReportDao().countOf());
        assertEquals(Arrays.asList(week() + " Wochenreflexion"), d.rowTitles());

        Activity report = d.openRow(0);
        int[] bars = {R.id.question_0_seekbar, R.id.question_1_seekbar, R.id.question_2_seekbar,
                R.id.question_3_seekbar, R.id.question_4_seekbar};
        // Sum is 3 + 10 + 0 + 7 + 5 = 25 out of 5 · 10 = 50. question1 and question3 are the
        // second and fourth bars, holding 10 and 7.
        int[] answers = {3, 10, 0, 7, 5};
        for (int i = 0; i < 5; i++) {
            ((BubbleSeekBar) report.findViewById(bars[i])).setProgress(answers[i]);
        }
        // Saving must store the answers and close the form.
        click(report.findViewById(R.id.fab));
        assertTrue(report.isFinishing());

        WeeklyReport stored = d.db.getWeeklyReportDao().queryForAll().get(0);
        assertEquals(25, stored.score);
        assertEquals(10, stored.question1);
        assertEquals(7, stored.question3);
        d.refresh();
        assertEquals(Arrays.asList(week() + " - 25 von 50 Punkten"), d.rowTitles());
        // Reopening the answered report must restore the stored bar values.
        Activity again = d.openRow(0);
        assertEquals(10, ((BubbleSeekBar) again.findViewById(R.id.question_1_seekbar)).getProgress());
    }

    @Test
    public void addEditAndDeleteASobrietyDayWithItsGoals() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.abstinence_mode_title);
        Activity add = d.add(R.string.fab_add_sobriety);
        // a new goal from the form shows up as a box when the form returns
        click(add.findViewById(R.id.add_new_goal));
        Activity goalForm = DiaryDriver.startNext(add);
        setText(goalForm, R.id.goal_edittext, "Sport machen");
        click(goalForm.findViewById(R.id.fab));
        DiaryDriver.refresh(add);
        GoalEntry goal = d.db.getGoalEntryDao().queryForAll().get(0);
        CheckBox box = add.findViewById(goal.id);
        // A goal with no duration chosen shows as "(Kurzfristiges Ziel)", the same label that
        // duration 0 gets in the empty-form test.
        assertEquals("Sport machen (Kurzfristiges Ziel)", box.getText().toString());
        // a tick survives the form's return
        box.setChecked(true);
        DiaryDriver.refresh(add);
        box = add.findViewById(goal.id);
        assertTrue(box.isChecked());

        setText(add, R.id.positives_edittext, "gut geschlafen");
        setText(add, R.id.learnings_edittext, "früh ins Bett");
        // The picked date must show in the form as "EEE, dd.MM.yyyy". The stored date is compared
        // only to the day, since its time of day may differ.
        Calendar day = daysAgo(3);
        pickDate(add.findViewById(R.id.add_sobriety_date), day);
        assertEquals(Utility.getDateString(day.getTimeInMillis(), "EEE, dd.MM.yyyy"), text(add, R.id.sobriety_date));
        box.setChecked(true);
        click(add.findViewById(R.id.fab));
        assertTrue(add.isFinishing());

        SobrietyEntry stored = d.db.getSobrietyEntryDao().queryForAll().get(0);
        assertEquals("gut geschlafen", stored.positives);
        assertEquals("früh ins Bett", stored.learnings);
        assertEquals(Utility.getDateString(day.getTimeInMillis(), "dd.MM.yyyy"), Utility.getDateString(stored.date, "dd.MM.yyyy"));
        // The ticked box must become exactly one link row between the day and the goal.
        assertEquals(1, d.db.getSobrietyGoalDao().countOf());

        // rows: the goal (now), this week's report, the day three days ago
        d.refresh();
        Activity edit = d.openRow(2);
        assertEquals("gut geschlafen", text(edit, R.id.positives_edittext));
        assertTrue(((CheckBox) edit.findViewById(goal.id)).isChecked());
        // Surrounding spaces must be trimmed on save, so " müde " is stored as "müde".
        setText(edit, R.id.negatives_edittext, " müde ");
        ((CheckBox) edit.findViewById(goal.id)).setChecked(false);
        // the cleared box stays cleared when the form returns
        DiaryDriver.refresh(edit);
        assertFalse(((CheckBox) edit.findViewById(goal.id)).isChecked());
        click(edit.findViewById(R.id.fab));
        assertEquals("müde", d.db.getSobrietyEntryDao().queryForId(stored.id).negatives);
        // Clearing the box on edit must remove the link row again.
        assertEquals(0, d.db.getSobrietyGoalDao().countOf());

        d.refresh();
        Activity delete = d.openRow(2);
        click(delete.findViewById(R.id.fab_delete));
        // The first delete is declined, so the dialog's message is checked and the entry stays.
        // The second delete is confirmed, which removes the entry and closes the form.
        assertEquals(delete.getString(R.string.WollenSieLoeschen), shadowOf(answer(false)).getMessage().toString());
        assertEquals(1, d.db.getSobrietyEntryDao().countOf());
        click(delete.findViewById(R.id.fab_delete));
        answer(true);
        assertEquals(0, d.db.getSobrietyEntryDao().countOf());
        assertTrue(delete.isFinishing());
    }

    @Test
    public void addEditAndDeleteAGoal() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.abstinence_mode_title);
        Activity add = d.add(R.string.fab_add_goal);
        // The text is saved trimmed. The long radio button stores duration 2 and medium stores 1,
        // shown as "Langfristiges Ziel" for duration 2.
        setText(add, R.id.goal_edittext, " Weniger Stress ");
        ((RadioButton) add.findViewById(R.id.goal_duration_long)).setChecked(true);
        click(add.findViewById(R.id.fab));
        GoalEntry stored = d.db.getGoalEntryDao().queryForAll().get(0);
        assertEquals("Weniger Stress", stored.goal);
        assertEquals(2, stored.duration);

        d.refresh();
        assertEquals("Weniger Stress", d.rowTitles().get(0));
        assertEquals("Langfristiges Ziel", d.rowSubhead(0));
        Activity edit = d.openRow(0);
        assertEquals("Weniger Stress", text(edit, R.id.goal_edittext));
        assertTrue(((RadioButton) edit.findViewById(R.id.goal_duration_long)).isChecked());
        setText(edit, R.id.goal_edittext, "Mehr Schlaf");
        ((RadioButton) edit.findViewById(R.id.goal_duration_medium)).setChecked(true);
        click(edit.findViewById(R.id.fab));
        stored = d.db.getGoalEntryDao().queryForId(stored.id);
        assertEquals("Mehr Schlaf", stored.goal);
        assertEquals(1, stored.duration);

        d.refresh();
        Activity delete = d.openRow(0);
        click(delete.findViewById(R.id.fab_delete));
        // Confirming the dialog removes the goal.
        answer(true);
        assertEquals(0, d.db.getGoalEntryDao().countOf());
    }

    @Test
    public void motivationalTextFollowsTheDayBoundsAndTheLongestPauseOnlyRises() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.abstinence_mode_title);
        ConsumeEntry last = consume(d, 20, 0);
        // The day counts sit on the bracket edges: 2 gives msg_0, 3 gives msg_3, 13 gives msg_7,
        // 14 gives msg_14, 59 gives msg_45, 60 gives msg_60. The last value, 7, drops back to
        // msg_7.
        int[] days = {2, 3, 13, 14, 59, 60, 7};
        int[] messages = {R.string.sobriety_motivational_msg_0, R.string.sobriety_motivational_msg_3,
                R.string.sobriety_motivational_msg_7, R.string.sobriety_motivational_msg_14,
                R.string.sobriety_motivational_msg_45, R.string.sobriety_motivational_msg_60,
                R.string.sobriety_motivational_msg_7};
        for (int i = 0; i < days.length; i++) {
            // The one consume entry is moved further back each pass, so the counter always counts
            // from this date.
            last.setDate(System.currentTimeMillis() - days[i] * DAY - 1000);
            d.db.getConsumeEntryDao().update(last);
            d.refresh();
            assertEquals(String.valueOf(days[i]), text(d.main, R.id.sobriety_counter_text));
            assertEquals(d.main.getString(messages[i], days[i]), text(d.main, R.id.sobriety_motivational_text));
        }
        // After falling from 60 to 7 days the stored longest pause must still be 60.
        assertEquals(60, prefs().getInt("PREF_LONGEST_CONSUME_PAUSE", -1));
    }

    @Test
    public void aNewReportComesOnlyWhenTheNewestIsFromAnotherWeek() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.abstinence_mode_title);
        WeeklyReport thisWeek = d.db.getWeeklyReportDao().queryForAll().get(0);
        // Eight days back is always an earlier calendar week, so the next refresh must add a new
        // report.
        thisWeek.setDate(System.currentTimeMillis() - 8 * DAY);
        d.db.getWeeklyReportDao().update(thisWeek);
        d.refresh();
        assertEquals(2, d.db.getWeeklyReportDao().countOf());
        // A second refresh must not add a report, because the newest one is now from this week.
        d.refresh();
        assertEquals(2, d.db.getWeeklyReportDao().countOf());
        // The trailing space keeps, for example, "KW 1" from matching a "KW 12" title.
        assertTrue(d.rowTitles().get(0).startsWith(week() + " "));
    }

    @Test
    public void emptyFormsAreStoredAndShownWithPlaceholders() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.abstinence_mode_title);
        Activity goalForm = d.add(R.string.fab_add_goal);
        click(goalForm.findViewById(R.id.fab));
        // A goal saved with no radio button chosen gets duration 0.
        assertEquals(0, d.db.getGoalEntryDao().queryForAll().get(0).duration);

        Activity dayForm = d.add(R.string.fab_add_sobriety);
        // The goal saved just before is the first row in a fresh database, so its box has view id
        // 1. Its empty text shows as "Keine Beschreibung vorhanden".
        assertEquals("Keine Beschreibung vorhanden (Kurzfristiges Ziel)", ((CheckBox) dayForm.findViewById(1)).getText().toString());
        click(dayForm.findViewById(R.id.fab));
        assertEquals(1, d.db.getSobrietyEntryDao().countOf());

        d.refresh();
        // Rows whose text fields were left empty show the no-additional-information string in
        // place of that text.
        String none = d.main.getString(R.string.diary_no_additional_information);
        assertEquals(none, d.rowSubhead(0));
        assertEquals(none, d.rowTitles().get(1));
    }

    @Test
    public void editScreensWithoutAnIdCloseCancelled() {
        // Clears OpenHelperManager's static helper before the screens are built.
        OpenHelperManager.setHelper(null);
        for (Class<? extends Activity> screen : Arrays.asList(EditSobrietyEntryActivity.class, EditGoalActivity.class)) {
            // Android calls no other lifecycle method after finish() in onCreate
            Activity activity = Robolectric.buildActivity(screen).create().get();
            assertTrue(activity.isFinishing());
            // Opened with no entry id, both screens must finish in onCreate with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
    }
}
