/*
 * Robolectric tests for the craving diary, driven through DiaryDriver, which opens the main
 * activity in craving mode and exposes its database and diary rows. Tests seed cravings and their
 * trigger links straight through the DAOs, call refresh to rebuild the list and pie chart, and
 * then check rows, the pie of the five most frequent triggers, the add/edit/delete screens and the
 * history chart. The history bars hold one value per day over ten-day pages, with arrows that move
 * between pages. The last test builds the edit screen without an id to check that it closes at
 * once.
 */
package de.zendaro.crystalapp.cravingdiary;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.text;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.answer;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.daysAgo;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.pickDate;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.setText;
import static de.zendaro.crystalapp.sobrietydiary.DiaryDriver.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.CravingEntry;
import de.zendaro.crystalapp.model.CravingTrigger;
import de.zendaro.crystalapp.sobrietydiary.DiaryDriver;
import de.zendaro.crystalapp.util.Utility;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class CravingDiaryTest {

    /**
     * Milliseconds in one day, used to place cravings a whole number of days before now.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Stores the entry first so it gets its id, then links each trigger index by loading that
     * trigger and creating a CravingTrigger row that points at both.
     */
    private static CravingEntry craving(DiaryDriver d, long date, int strength, int... triggers) throws Exception {
        CravingEntry entry = new CravingEntry();
        entry.setDate(date);
        entry.strength = strength;
        d.db.getCravingEntryDao().create(entry);
        for (int trigger : triggers) {
            d.db.getCravingTriggerDao().create(new CravingTrigger(d.db.getTriggerDao().queryForId(trigger), entry));
        }
        return entry;
    }

    /**
     * Collects the trigger indexes linked to one craving; the TreeSet makes the comparison ignore
     * link order and duplicates.
     */
    private static TreeSet<Integer> triggersOf(DiaryDriver d, int cravingId) throws Exception {
        TreeSet<Integer> triggers = new TreeSet<>();
        for (CravingTrigger link : d.db.getCravingTriggerDao().queryForEq(CravingTrigger.CRAVING_ID, cravingId)) {
            triggers.add(link.trigger.triggerIndex);
        }
        return triggers;
    }

    /**
     * Reads the y values of the history bar chart's first data set, one per day, oldest first.
     */
    private static List<Float> bars(Activity history) {
        List<Float> values = new ArrayList<>();
        for (BarEntry bar : ((BarChart) history.findViewById(R.id.barchart)).getData().getDataSetByIndex(0).getYVals()) {
            values.add(bar.getVal());
        }
        return values;
    }

    /**
     * The interval label shows the start date without a year and the end date with one, so each is
     * formatted the same way and looked for as a substring.
     */
    private static void assertInterval(Activity history, long from, long to) {
        String interval = text(history, R.id.barchart_interval);
        assertTrue(interval, interval.contains(Utility.getDateString(from, "EE, dd.MM.")));
        assertTrue(interval, interval.contains(Utility.getDateString(to, "EEE, dd.MM.yyyy")));
    }

    @Test
    public void cravingDiaryListsEntriesAndPiesTheFiveMostFrequentTriggers() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.craving_mode_title);
        // Choosing the craving mode stores 2 under the diary-mode preference key; -1 would mean no
        // value was stored.
        assertEquals(2, Utility.getPreferences(d.main).getInt(d.main.getString(R.string.pref_diary_mode_key), -1));
        assertEquals(View.GONE, d.main.findViewById(R.id.container_empty_sobriety_diary).getVisibility());
        // Opening the diary already creates one weekly report, which is the extra row counted
        // below.
        assertEquals(1, d.db.getWeeklyReportDao().countOf());

        // trigger 1 in six cravings, 4 in five, 8 in four, 3 in three, 9 in two, 0 in one
        int[] byFrequency = {1, 4, 8, 3, 9, 0};
        List<CravingEntry> cravings = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Craving i gets the first 6 - i triggers: i = 0 gets all six and i = 5 only trigger
            // 1, so the trigger at position k of byFrequency appears in 6 - k cravings.
            cravings.add(craving(d, System.currentTimeMillis() - i * DAY, 1, Arrays.copyOf(byFrequency, 6 - i)));
        }
        d.refresh();

        PieChart pie = d.main.findViewById(R.id.craving_diagram);
        List<String> names = new ArrayList<>();
        // The pie labels are the names of the five most frequent triggers, in falling frequency;
        // trigger 0, which appears only once, is left out.
        for (int trigger : Arrays.copyOf(byFrequency, 5)) {
            names.add(d.db.getTriggerDao().queryForId(trigger).name);
        }
        assertEquals(names, pie.getData().getXVals());
        List<Float> counts = new ArrayList<>();
        for (Entry slice : pie.getData().getDataSetByIndex(0).getYVals()) {
            counts.add(slice.getVal());
        }
        assertEquals(Arrays.asList(6f, 5f, 4f, 3f, 2f), counts);
        ViewGroup legend = d.main.findViewById(R.id.craving_diagram_legend);
        for (int i = 0; i < 5; i++) {
            assertEquals(names.get(i), ((TextView) legend.getChildAt(i)).getText().toString());
        }
        // INVISIBLE rather than GONE keeps the empty text's space in the layout.
        assertEquals(View.INVISIBLE, d.main.findViewById(R.id.craving_diagram_empty).getVisibility());

        // newest first: today's craving, this week's report, then one craving a day back
        assertEquals(7, d.rows().getChildCount());
        assertTrue(d.rowTitles().get(1).startsWith("KW "));
        // The last row is the oldest craving, five days back, which is cravings.get(5); clicking
        // it passes that entry's id as PARAM_ID.
        click(d.rows().getChildAt(6));
        Intent opened = shadowOf(d.main).getNextStartedActivity();
        assertEquals(EditCravingEntryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(cravings.get(5).id, opened.getIntExtra("PARAM_ID", -1));

        // With cravings present, the header starts the history screen.
        click(d.main.findViewById(R.id.container_craving_header));
        assertEquals(CravingHistoryActivity.class.getName(), shadowOf(d.main).getNextStartedActivity().getComponent().getClassName());

        // fewer triggers after an edit: the legend hides the names it no longer shows
        DeleteBuilder<CravingTrigger, Integer> unlink = d.db.getCravingTriggerDao().deleteBuilder();
        // Deletes every link except those to triggers 1 and 4, leaving only two pie slices.
        unlink.where().notIn(CravingTrigger.TRIGGER_ID, 1, 4);
        unlink.delete();
        d.refresh();
        assertEquals(View.VISIBLE, legend.getChildAt(1).getVisibility());
        // The legend keeps its child views and hides the ones past the shown slices instead of
        // removing them.
        assertEquals(View.GONE, legend.getChildAt(2).getVisibility());
    }

    @Test
    public void addEditAndDeleteACravingWithItsTriggers() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.craving_mode_title);
        Activity add = d.add(R.string.fab_add_craving);
        // The surrounding spaces check that notes are trimmed before they are saved.
        setText(add, R.id.craving_notes_edittext, " nach Streit ");
        // The strong button is stored as strength 2, as asserted below; medium is stored as 1.
        click(add.findViewById(R.id.craving_strong_button));
        assertTrue(add.findViewById(R.id.craving_strong_button).isSelected());
        ((CheckBox) add.findViewById(3)).setChecked(true);
        ((CheckBox) add.findViewById(1)).setChecked(true);
        Calendar day = daysAgo(2);
        // Only the calendar day is compared after saving, so the time of day picked here does not
        // matter.
        pickDate(add.findViewById(R.id.add_craving_date), day);
        click(add.findViewById(R.id.fab));
        // Saving with the fab finishes the add screen.
        assertTrue(add.isFinishing());

        CravingEntry stored = d.db.getCravingEntryDao().queryForAll().get(0);
        assertEquals("nach Streit", stored.notes);
        assertEquals(2, stored.strength);
        assertEquals(Utility.getDateString(day.getTimeInMillis(), "dd.MM.yyyy"), Utility.getDateString(stored.date, "dd.MM.yyyy"));
        assertEquals(new TreeSet<>(Arrays.asList(1, 3)), triggersOf(d, stored.id));

        // rows: this week's report, then the craving two days ago
        d.refresh();
        // Row 0 is this week's report, so the craving is row 1.
        Activity edit = d.openRow(1);
        assertEquals("nach Streit", text(edit, R.id.craving_notes_edittext));
        assertTrue(edit.findViewById(R.id.craving_strong_button).isSelected());
        assertFalse(edit.findViewById(R.id.craving_small_button).isSelected());
        // The checkbox views use the trigger indexes as their ids, so id 1 is trigger 1.
        assertTrue(((CheckBox) edit.findViewById(1)).isChecked());
        assertFalse(((CheckBox) edit.findViewById(8)).isChecked());
        click(edit.findViewById(R.id.craving_medium_button));
        // The strength buttons are exclusive: selecting medium deselects strong.
        assertFalse(edit.findViewById(R.id.craving_strong_button).isSelected());
        ((CheckBox) edit.findViewById(1)).setChecked(false);
        ((CheckBox) edit.findViewById(8)).setChecked(true);
        click(edit.findViewById(R.id.fab));
        assertEquals(1, d.db.getCravingEntryDao().queryForId(stored.id).strength);
        // Unchecking 1 and checking 8 replaces the links, leaving triggers 3 and 8.
        assertEquals(new TreeSet<>(Arrays.asList(3, 8)), triggersOf(d, stored.id));

        d.refresh();
        Activity delete = d.openRow(1);
        click(delete.findViewById(R.id.fab_delete));
        // Declining the confirmation leaves the entry in place.
        answer(false);
        assertEquals(1, d.db.getCravingEntryDao().countOf());
        click(delete.findViewById(R.id.fab_delete));
        answer(true);
        assertEquals(0, d.db.getCravingEntryDao().countOf());
        // Deleting the entry also removes all its trigger links.
        assertEquals(0, d.db.getCravingTriggerDao().countOf());
    }

    @Test
    public void cravingHistoryShowsTheStrongestCravingPerDayPagedAndTheTopTriggers() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.craving_mode_title);
        long now = System.currentTimeMillis();
        // Two cravings today with strengths 0 and 2 and one three days ago with strength 1;
        // trigger 5 is used twice and trigger 2 once.
        craving(d, now, 0, 5);
        craving(d, now, 2, 5);
        craving(d, now - 3 * DAY, 1, 2);
        d.refresh();
        click(d.main.findViewById(R.id.container_craving_header));
        Activity history = startNext(d.main);

        // Ten bars, oldest first, ending today. Each day holds its strongest craving plus one:
        // today max(0, 2) + 1 = 3, three days ago at index 6 1 + 1 = 2, and empty days 0.
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 2f, 0f, 0f, 3f), bars(history));
        // The first page runs from nine days ago up to today.
        assertInterval(history, now - 9 * DAY, now);

        View right = history.findViewById(R.id.barchart_swipe_right);
        // The left arrow moves back one page, after which the right arrow appears so the newer
        // page can be reached again.
        click(history.findViewById(R.id.barchart_swipe_left));
        assertEquals(View.VISIBLE, right.getVisibility());
        assertInterval(history, now - 18 * DAY, now - 9 * DAY);
        // The last bar of the older page falls on a day with no craving.
        assertEquals(0f, bars(history).get(9), 0f);
        click(right);
        // The right arrow is hidden again on the newest page, whose last bar is today's 3.
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(3f, bars(history).get(9), 0f);

        // Trigger 5 is linked twice, so it heads the list, with its description and tip shown from
        // the matching string resources.
        assertEquals("Freundeskreis", text(history, R.id.trigger_0));
        assertEquals(history.getString(R.string.trigger_5_description), text(history, R.id.trigger_0_description));
        assertEquals(history.getString(R.string.trigger_5_tipp), text(history, R.id.trigger_0_tipp));
        assertEquals("Leistungsanforderungen", text(history, R.id.trigger_1));
        // Only two distinct triggers were used, so the third slot is hidden.
        assertEquals(View.GONE, history.findViewById(R.id.trigger_2).getVisibility());
        ExpandableLinearLayout first = history.findViewById(R.id.trigger_0_expandable);
        assertFalse(first.isExpanded());
        // Clicking a trigger's title expands its description section.
        click(history.findViewById(R.id.trigger_0));
        assertTrue(first.isExpanded());
    }

    @Test
    public void headerOpensTheHistoryOnlyWithCravingsAndNoTriggerShowsTheEmptyText() throws Exception {
        DiaryDriver d = new DiaryDriver(R.string.craving_mode_title);
        d.refresh();
        // With no cravings the history icon is hidden and clicking the header starts nothing.
        assertEquals(View.INVISIBLE, d.main.findViewById(R.id.craving_history_image).getVisibility());
        click(d.main.findViewById(R.id.container_craving_header));
        assertNull(shadowOf(d.main).getNextStartedActivity());

        // a craving saved with nothing filled in
        Activity add = d.add(R.string.fab_add_craving);
        // Saving with nothing filled in still stores an entry, with strength 0 and empty notes.
        click(add.findViewById(R.id.fab));
        CravingEntry stored = d.db.getCravingEntryDao().queryForAll().get(0);
        assertEquals(0, stored.strength);
        assertEquals("", stored.notes);

        d.refresh();
        // A craving with no triggers shows the empty text and hides the diagram container.
        assertEquals(View.VISIBLE, d.main.findViewById(R.id.craving_diagram_empty).getVisibility());
        assertEquals(View.INVISIBLE, d.main.findViewById(R.id.craving_diagram_container).getVisibility());
        assertEquals(View.VISIBLE, d.main.findViewById(R.id.craving_history_image).getVisibility());
        // A row with no notes and no triggers shows the stock no-information subhead.
        assertEquals(d.main.getString(R.string.diary_no_additional_information), d.rowSubhead(0));
        click(d.main.findViewById(R.id.container_craving_header));
        assertEquals(CravingHistoryActivity.class.getName(), shadowOf(d.main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editScreenWithoutAnIdClosesCancelled() {
        // Clears the helper held by OpenHelperManager, so this activity does not reuse a database
        // helper left by an earlier test.
        OpenHelperManager.setHelper(null);
        // Android calls no other lifecycle method after finish() in onCreate
        Activity activity = Robolectric.buildActivity(EditCravingEntryActivity.class).create().get();
        assertTrue(activity.isFinishing());
        // Without an id to load, the screen reports RESULT_CANCELED to its caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
