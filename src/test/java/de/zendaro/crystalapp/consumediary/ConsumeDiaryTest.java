/*
 * Robolectric tests that drive the consume diary screens from end to end. Each test seeds
 * ConsumeEntry rows straight through the DAO of a DBConnector that is registered as the ORMLite
 * helper. It then builds the screen under test, often the main activity followed by the intents it
 * launches, and clicks views and dialog buttons. It asserts the shown texts, view visibility,
 * launched intents and stored rows. Every date is an offset from the now captured in setUp, and
 * each click helper idles the looper so posted work has run before the next assertion.
 */
package de.zendaro.crystalapp.consumediary;

import static de.zendaro.crystalapp.TestSupport.dialog;
import static de.zendaro.crystalapp.TestSupport.follow;
import static de.zendaro.crystalapp.TestSupport.idle;
import static de.zendaro.crystalapp.TestSupport.nextIntent;
import static de.zendaro.crystalapp.TestSupport.releaseHelper;
import static de.zendaro.crystalapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.hookedonplay.decoviewlib.DecoView;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.information.InformationConsumeReasonsActivity;
import de.zendaro.crystalapp.information.InformationCrystalAndEffectsFragment;
import de.zendaro.crystalapp.information.InformationCrystalPhaseDetailActivity;
import de.zendaro.crystalapp.information.InformationMixConsumeActivity;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.model.TransientConsumeStages;
import de.zendaro.crystalapp.util.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The Robolectric runner supplies the Android framework on the JVM, so activities come from
 * Robolectric.buildActivity and dialogs are inspected through their shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumeDiaryTest {

    /**
     * Millisecond units for the seeded dates. DAY stays in long arithmetic because HOUR is a long
     * literal, giving 86,400,000.
     */
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;
    /**
     * Preference key where the diary keeps its longest pause in whole days; longestPause reads it,
     * and the empty-diary test presets it.
     */
    private static final String PREF = ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE;

    /**
     * A fresh connector per test, so generated ids start at 1; tests that call queryForId(1) or
     * queryForId(2) rely on this.
     */
    private DBConnector db;
    /**
     * One reference time per test, so all offsets line up. The screens read the clock a little
     * later, which is why boundary cases carry an extra HOUR.
     */
    private long now;

    @Before
    public void setUp() {
        // Runs before the helper is swapped and before any screen is built, so the first main
        // activity in a test starts from the reset state.
        diaryFirst();
        // The screens share ORMLite's one helper, which would outlive this test's database.
        db = new DBConnector(RuntimeEnvironment.getApplication());
        OpenHelperManager.setHelper(db);
        // Captured after the helper is in place; every store call and every expected date string
        // is measured from this value.
        now = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        // Resets the main screen again, so state left by this test's screens does not reach the
        // next test.
        diaryFirst();
        // Passes db to the shared TestSupport routine once no more screens will use it.
        releaseHelper(db);
    }

    /** The app's own request with no screen (0); it clears the main screen's remembered page. */
    private static void diaryFirst() {
        // The anonymous wrapper's empty startActivity drops the intent that start builds, so no
        // activity is launched and only the side effect of calling start with 0 remains.
        CrystalMainActivity.start(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
            }
        }, 0);
    }

    // ---- helpers ----

    private ConsumeEntry store(int amount, long date, int type, int reason, int side, String note) throws Exception {
        // Writes an entry directly, bypassing the screens. ORMLite's create fills the generated id
        // into e, which the tests then compare with PARAM_ID extras.
        ConsumeEntry e = new ConsumeEntry();
        e.setAmount(amount);
        e.setDate(date);
        // The date and the timestamp get the same value, so whichever of the two a screen reads,
        // it sees the seeded time.
        e.setTimeStamp(date);
        e.setConsumeType(type);
        e.setConsumeReason(reason);
        e.setSideConsume(side);
        e.setNote(note);
        // An amount of 0 gives a row that the diary treats as a no-consume day: it opens
        // EditNoConsumeActivity and is left out of the arc and the tip.
        db.getConsumeEntryDao().create(e);
        return e;
    }

    /**
     * Shorthand with type, reason and side all 0 and an empty note; the diary shows a 20 mg row of
     * this kind as "20mg (Keine Angabe)".
     */
    private ConsumeEntry store(int amount, long date) throws Exception {
        return store(amount, date, 0, 0, 0, "");
    }

    /** ButterKnife's click listeners stay shut until the looper has run again. */
    private static void click(View v) {
        // performClick returns false when no listener ran, so a view whose binding is missing
        // fails here instead of doing nothing.
        assertTrue(v.performClick());
        idle();
    }

    /**
     * Opens the list dialog behind the button, then taps the item at that index. For example, item
     * 3 of the amount list leads to "20 mg", as the add test asserts.
     */
    private static void chooseItem(Activity a, int button, int item) {
        click(a.findViewById(button));
        shadowOf(dialog()).clickOnItem(item);
        // Lets work posted by the item handler finish, so the label the test reads next is already
        // updated.
        idle();
    }

    /**
     * Picks a day and not a time. The Calendar uses the default time zone, and its month is
     * 0-based, which is the form updateDate takes.
     */
    private static void pickDate(Activity a, long date) {
        click(a.findViewById(R.id.add_consume_date));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        // The cast fails if the date button opened any dialog other than a date picker, which
        // makes a wrong wiring visible.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Only the positive button applies the picked date; without this click the screen keeps
        // its previous date.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Follows the path to a typed amount: open the amount list, press its positive button to get
     * the input dialog, fill input_field, then confirm. "60" shows "60 mg", while "" leaves the
     * earlier amount in place.
     */
    private static void customAmount(Activity a, String text) {
        click(a.findViewById(R.id.add_consume_size));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        AlertDialog input = dialog();
        ((TextView) input.findViewById(R.id.input_field)).setText(text);
        click(input.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Day-level formatting, so comparisons ignore the time of day that a picked date or a stored
     * timestamp carries. The pattern matches what the screens show in consume_date.
     */
    private static String day(long date) {
        return Utility.getDateString(date, "EEE, dd.MM.yyyy");
    }

    /**
     * setup takes the activity through create, start and resume, and idle then flushes work those
     * steps posted, such as deferred fragment work.
     */
    private CrystalMainActivity main() {
        CrystalMainActivity main = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Reaches an add screen the way a user does: FAB, then the bottom sheet found by its tag, then
     * the chosen action in the sheet's dialog. TestSupport.follow then yields the launched
     * activity of the given type.
     */
    private static <T extends Activity> T openFromFab(CrystalMainActivity main, int action, Class<T> type) {
        click(main.findViewById(R.id.action_fab_add));
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fab menu bottom sheet");
        click(sheet.getDialog().findViewById(action));
        return follow(main, type);
    }

    /**
     * One child per diary entry, newest first, as the first test shows with its two rows.
     */
    private static ViewGroup rows(Activity main) {
        return main.findViewById(R.id.container_consume_diary);
    }

    /**
     * Used both for reading back saved rows and, through delete(all()), for emptying the table
     * between cases.
     */
    private List<ConsumeEntry> all() throws Exception {
        return db.getConsumeEntryDao().queryForAll();
    }

    /**
     * Falls back to 0 when the key is unset, which is also the value the diary writes for an empty
     * diary.
     */
    private int longestPause() {
        return Utility.getPreferences(RuntimeEnvironment.getApplication()).getInt(PREF, 0);
    }

    // ---- job 1: the consume diary ----

    @Test
    public void diaryShowsPausePhaseTipAndEntriesNewestFirst() throws Exception {
        // The last real consume lies 3 days and 1 hour back; the no-consume entry a day later does
        // not restart the pause, so the counter shows "3".
        ConsumeEntry consume = store(20, now - 3 * DAY - HOUR);
        ConsumeEntry free = store(0, now - DAY, 0, 0, 0, "ohne");
        CrystalMainActivity main = main();

        assertEquals("3", text(main, R.id.consume_diary_day_counter));
        assertEquals(main.getString(R.string.CurrentPhase_2), text(main, R.id.consume_diary_current_stage));
        assertEquals(main.getString(R.string.LaengsteKonsumpause_Tage, 3), text(main, R.id.consume_diary_longest_pause));
        // The record equals the current 3-day pause, because no longer pause was seen before.
        assertEquals(3, longestPause());

        View tip = main.findViewById(R.id.container_consume_stage);
        assertEquals(View.VISIBLE, tip.getVisibility());
        String tipTitle = ((TextView) tip.findViewById(R.id.title)).getText().toString();
        List<String> phase2 = new ArrayList<>();
        // The tip title is checked for membership among the stage names listed under the phase-2
        // category, not against one fixed name.
        for (TransientConsumeStages s : LoadJSON.loadConsumeStages(main)) {
            if (s.getCategory().equalsIgnoreCase("Runterkommen")) phase2.add(s.getName());
        }
        assertTrue(tipTitle, phase2.contains(tipTitle));
        click(tip);
        // The detail screen gets the phase heading as PARAM_TITLE and the tip's own title as
        // PARAM_SUBTITLE.
        Intent detail = nextIntent(main, InformationCrystalPhaseDetailActivity.class);
        assertEquals(main.getString(R.string.CrystalPhase2), detail.getStringExtra("PARAM_TITLE"));
        assertEquals(tipTitle, detail.getStringExtra("PARAM_SUBTITLE"));

        ViewGroup rows = rows(main);
        assertEquals(2, rows.getChildCount());
        // The newer no-consume row (one day back) comes before the consume row (three days back);
        // each row opens the screen that fits its kind, with the entry id as PARAM_ID.
        assertEquals("ohne", ((TextView) rows.getChildAt(0).findViewById(R.id.descr)).getText().toString());
        assertEquals("20mg (Keine Angabe)", ((TextView) rows.getChildAt(1).findViewById(R.id.descr)).getText().toString());
        click(rows.getChildAt(0));
        assertEquals(free.getId(), nextIntent(main, EditNoConsumeActivity.class).getIntExtra("PARAM_ID", -1));
        click(rows.getChildAt(1));
        assertEquals(consume.getId(), nextIntent(main, ConsumeEntryDetailActivity.class).getIntExtra("PARAM_ID", -1));
        click(main.findViewById(R.id.container_consume_diagram));
        nextIntent(main, ConsumeHistoryActivity.class);
    }

    @Test
    public void diaryEmptyViewAndOnlyNoConsumeEntries() throws Exception {
        // commit writes synchronously, so the preset 7 is stored before the screen reads it. The
        // empty diary then brings the record back to 0.
        Utility.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt(PREF, 7).commit();
        CrystalMainActivity main = main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_empty_consume_diary).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.scrollview).getVisibility());
        assertEquals(0, longestPause());

        // no-consume days alone: rows, but neither arc nor tip
        store(0, now - DAY);
        // A new main activity is built so the diary reads the entry just stored.
        main = main();
        assertEquals(View.GONE, main.findViewById(R.id.container_empty_consume_diary).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container_consume_diagram).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container_consume_stage).getVisibility());
        assertEquals(1, rows(main).getChildCount());
    }

    @Test
    public void phaseBandsAndLongestPauseRecord() throws Exception {
        // Pairs of time since the only consume and the expected phase text. The extra HOUR keeps
        // each case an hour clear of its whole-day mark. Worked example: 5 days and 1 hour gives
        // phase 3, while 4 days and 1 hour still gives phase 2.
        Object[][] cases = {
                {HOUR, R.string.CurrentPhase_1},
                {3 * HOUR, R.string.CurrentPhase_2},
                {4 * DAY + HOUR, R.string.CurrentPhase_2},
                {5 * DAY + HOUR, R.string.CurrentPhase_3},
                {12 * DAY + HOUR, R.string.CurrentPhase_4},
                {20 * DAY + HOUR, R.string.CurrentPhase_5},
                {21 * DAY + HOUR, R.string.CurrentPhase_No},
        };
        for (Object[] c : cases) {
            // Empties the table so exactly one entry decides each case.
            db.getConsumeEntryDao().delete(all());
            store(10, now - (Long) c[0]);
            CrystalMainActivity main = main();
            assertEquals(main.getString((Integer) c[1]), text(main, R.id.consume_diary_current_stage));
            // the tip card is there exactly while a phase applies
            assertEquals(c[1].equals(R.string.CurrentPhase_No) ? View.GONE : View.VISIBLE,
                    main.findViewById(R.id.container_consume_stage).getVisibility());
        }
        // After the last case, 21 days and 1 hour counts as 21 whole days; this is the largest
        // pause seen, so it becomes the record.
        assertEquals(21, longestPause());

        // a newer consume starts a shorter pause; the record stays
        store(10, now - 2 * DAY);
        ActivityController<CrystalMainActivity> controller = Robolectric.buildActivity(CrystalMainActivity.class).setup();
        CrystalMainActivity main = controller.get();
        assertEquals("2", text(main, R.id.consume_diary_day_counter));
        assertEquals(main.getString(R.string.LaengsteKonsumpause_Tage, 21), text(main, R.id.consume_diary_longest_pause));
        // a return to the diary draws the arc afresh: background and pause, no stale series
        controller.pause().resume();
        // mSeries is DecoView's private series list, read through reflection. A count above 2
        // would mean the series from the first resume were still there.
        Field series = DecoView.class.getDeclaredField("mSeries");
        series.setAccessible(true);
        assertEquals(2, ((List<?>) series.get(main.findViewById(R.id.dynamicArcView))).size());
    }

    // ---- job 2: add consume ----

    @Test
    public void addConsumeFromTheFabStoresTheEntry() throws Exception {
        AddConsumeActivity add = openFromFab(main(), R.id.action_add_consume, AddConsumeActivity.class);
        // The title check confirms the FAB action led to the add-consume screen.
        assertEquals("Konsum eintragen", add.getTitle().toString());
        // Item choices map to stored constants, as the assertions below show: amount item 3 gives
        // 20, type item 3 gives smoking ("Rauchen"), reason item 2 gives curiosity, and side item
        // 1 gives alcohol.
        chooseItem(add, R.id.add_consume_size, 3);
        chooseItem(add, R.id.add_consume_type, 3);
        chooseItem(add, R.id.add_consume_reason, 2);
        chooseItem(add, R.id.add_side_consume, 1);
        pickDate(add, now - 2 * DAY);
        ((TextView) add.findViewById(R.id.note_edittext)).setText("Notiz");
        assertEquals("20 mg", text(add, R.id.consume_size));
        assertEquals("Rauchen", text(add, R.id.consume_type));
        assertEquals(day(now - 2 * DAY), text(add, R.id.consume_date));
        click(add.findViewById(R.id.fab));

        assertTrue(add.isFinishing());
        // Only this single entry exists, so get(0) is the row the save wrote.
        ConsumeEntry e = all().get(0);
        assertEquals(20, e.getAmount());
        assertEquals(ConsumeEntry.CONSUME_TYPE_SMOKING, e.getConsumeType());
        assertEquals(ConsumeEntry.CONSUME_REASON_CURIOSITY, e.getConsumeReason());
        assertEquals(ConsumeEntry.SIDE_CONSUME_ALKOHOL, e.getSideConsume());
        assertEquals("Notiz", e.getNote());
        // The date is compared by day only, because the picker sets the day and leaves the time of
        // day to the screen.
        assertEquals(day(now - 2 * DAY), day(e.getDate()));
    }

    @Test
    public void amountDefaultCustomValueEstimateAndEmptyInput() throws Exception {
        // untouched amount, or the amount list opened and cancelled: the 5 mg shown
        AddConsumeActivity add = Robolectric.buildActivity(AddConsumeActivity.class).setup().get();
        click(add.findViewById(R.id.add_consume_size));
        dialog().cancel();
        click(add.findViewById(R.id.fab));
        // Saving with the default, even after the list was opened and cancelled, stores 5 mg.
        assertEquals(5, all().get(0).getAmount());

        add = Robolectric.buildActivity(AddConsumeActivity.class).setup().get();
        // the estimate shows a picture and keeps the amount
        click(add.findViewById(R.id.add_consume_size));
        AlertDialog list = dialog();
        click(list.getButton(AlertDialog.BUTTON_NEGATIVE));
        // The list's negative button opens a second, different dialog, the estimate aid, and the
        // amount stays as it was.
        assertTrue(dialog() != list && dialog().isShowing());
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        customAmount(add, "60");
        assertEquals("60 mg", text(add, R.id.consume_size));
        // an empty value (a slip) keeps the amount entered before
        customAmount(add, "");
        assertEquals("60 mg", text(add, R.id.consume_size));
        click(add.findViewById(R.id.fab));
        // Id 2, because the first activity in this test already saved row 1.
        assertEquals(60, db.getConsumeEntryDao().queryForId(2).getAmount());
    }

    @Test
    public void overdoseWarningPastFiftyMgADayOrThreeEntriesAWeek() throws Exception {
        store(30, now - HOUR);
        AddConsumeActivity add = Robolectric.buildActivity(AddConsumeActivity.class).setup().get();
        // Exactly 50 mg is not past the limit, so the save closes the screen at once.
        chooseItem(add, R.id.add_consume_size, 3);          // 30 + 20 = 50: not past the limit
        AlertDialog before = dialog();
        click(add.findViewById(R.id.fab));
        assertTrue(add.isFinishing());
        // The latest dialog is still the amount list, so the save opened no warning.
        assertTrue(dialog() == before);

        add = Robolectric.buildActivity(AddConsumeActivity.class).setup().get();
        // The untouched default adds 5 mg to the stored 50 mg, making 55 mg.
        click(add.findViewById(R.id.fab));                  // + 5 = 55 mg
        assertEquals(add.getString(R.string.overdose_msg_title), shadowOf(dialog()).getTitle().toString());
        // With the warning shown the screen stays open; only its positive button closes it.
        assertFalse(add.isFinishing());
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(add.isFinishing());

        // the week counts entries: three are allowed, an entry over 7 days ago does not count
        db.getConsumeEntryDao().delete(all());
        // Entries 2 and 3 days back count toward the week, while the one 8 days back does not.
        store(5, now - 2 * DAY);
        store(5, now - 3 * DAY);
        store(5, now - 8 * DAY);
        store(0, now - 4 * DAY);
        add = Robolectric.buildActivity(AddConsumeActivity.class).setup().get();
        click(add.findViewById(R.id.fab));
        // The first save brings the week to three consumes and closes. The second, below, adds a
        // fourth and raises the warning.
        assertTrue(add.isFinishing());
        add = Robolectric.buildActivity(AddConsumeActivity.class).setup().get();
        click(add.findViewById(R.id.fab));
        assertFalse(add.isFinishing());
        assertEquals(add.getString(R.string.overdose_msg_title), shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void addConsumeWarnsOnlyOnADayWithANoConsumeEntry() throws Exception {
        // On this screen only no-consume entries clash: they lie today and 2 days back, while the
        // real consume lies 3 days back.
        store(0, now);
        store(0, now - 2 * DAY);
        store(10, now - 3 * DAY);
        AddConsumeActivity add = Robolectric.buildActivity(AddConsumeActivity.class).setup().get();
        // The default date is today, which has a no-consume entry, so the warning shows as soon as
        // the screen opens.
        assertEquals(View.VISIBLE, add.findViewById(R.id.wrong_entry_view).getVisibility());
        pickDate(add, now - 3 * DAY);
        assertEquals(View.GONE, add.findViewById(R.id.wrong_entry_view).getVisibility());
        pickDate(add, now - 2 * DAY);
        assertEquals(View.VISIBLE, add.findViewById(R.id.wrong_entry_view).getVisibility());
        // 5 days back holds no entry at all, so the warning hides again.
        pickDate(add, now - 5 * DAY);
        assertEquals(View.GONE, add.findViewById(R.id.wrong_entry_view).getVisibility());
    }

    // ---- job 3: add no-consume day ----

    @Test
    public void addNoConsumeDayWithItsWarning() throws Exception {
        store(10, now - HOUR);
        AddNoConsumeActivity add = openFromFab(main(), R.id.action_add_no_consume, AddNoConsumeActivity.class);
        // today already has an entry
        assertEquals(View.VISIBLE, add.findViewById(R.id.wrong_entry_view).getVisibility());
        // For a no-consume day, any entry on the picked day clashes; 4 days back has none.
        pickDate(add, now - 4 * DAY);
        assertEquals(View.GONE, add.findViewById(R.id.wrong_entry_view).getVisibility());
        ((TextView) add.findViewById(R.id.note_edittext)).setText("gut");
        click(add.findViewById(R.id.fab));

        assertTrue(add.isFinishing());
        // Id 2, because the seeded consume is row 1.
        ConsumeEntry e = db.getConsumeEntryDao().queryForId(2);
        assertEquals(0, e.getAmount());
        // Saved with amount 0 and the no-consume entry type, with the note and the picked day.
        assertEquals(ConsumeEntry.ENTRY_TYPE_NO_CONSUME, e.getType());
        assertEquals("gut", e.getNote());
        assertEquals(day(now - 4 * DAY), day(e.getDate()));
    }

    // ---- job 4: entry detail ----

    @Test
    public void detailShowsCurvePositionTextsAndButtons() throws Exception {
        // The consume lies 5 days back, so the detail places it at 5 × 24 = 120 hours on the
        // curve.
        store(30, now - 5 * DAY, ConsumeEntry.CONSUME_TYPE_SMOKING, ConsumeEntry.CONSUME_REASON_CURIOSITY,
                ConsumeEntry.SIDE_CONSUME_ALKOHOL, "Notiz");
        CrystalMainActivity main = main();
        click(rows(main).getChildAt(0));
        ConsumeEntryDetailActivity detail = follow(main, ConsumeEntryDetailActivity.class);

        LineChart chart = detail.findViewById(R.id.lineChart);
        // One chart point per value in the diagram JSON, so the curve shows the whole loaded
        // series.
        assertEquals(LoadJSON.loadConsumeDiagramValues(detail).size(), chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(1, chart.getXAxis().getLimitLines().size());
        assertEquals(120f, chart.getXAxis().getLimitLines().get(0).getLimit(), 0f);
        assertEquals("<< deine Position", chart.getXAxis().getLimitLines().get(0).getLabel());
        assertEquals("30 mg", text(detail, R.id.title_amount));
        // 30 mg falls in the band from 26 to 35 mg, so tier 2 texts are shown.
        assertEquals(detail.getString(R.string.amountSubtitle_2), text(detail, R.id.subtitle_amount));
        assertEquals(detail.getString(R.string.amountDescr_2), text(detail, R.id.descr_amount));
        assertEquals(day(now - 5 * DAY), text(detail, R.id.consume_date));
        assertEquals("Rauchen", text(detail, R.id.consume_type));
        assertEquals("Neugier", text(detail, R.id.consume_reason));
        assertEquals("Alkohol", text(detail, R.id.consume_extra));
        assertEquals("Notiz", text(detail, R.id.consume_note));

        click(detail.findViewById(R.id.action_show_consume_reasons));
        nextIntent(detail, InformationConsumeReasonsActivity.class);
        click(detail.findViewById(R.id.action_show_mix_consume));
        nextIntent(detail, InformationMixConsumeActivity.class);
        click(detail.findViewById(R.id.action_consume_edit));
        // The edit button passes the entry's id, which is 1 as the only row.
        assertEquals(1, nextIntent(detail, EditConsumeActivity.class).getIntExtra("PARAM_ID", -1));
        // back from the edit: the emptied note and the new date show, with one position line
        ConsumeEntry edited = db.getConsumeEntryDao().queryForId(1);
        edited.setNote("");
        edited.setDate(now - 2 * DAY);
        db.getConsumeEntryDao().update(edited);
        detail.onResume();
        assertEquals(detail.getString(R.string.consume_no_notes), text(detail, R.id.consume_note));
        assertEquals(1, chart.getXAxis().getLimitLines().size());
        // The line moves to 2 × 24 = 48 hours, and the count stays 1, so the old line was removed
        // rather than kept.
        assertEquals(48f, chart.getXAxis().getLimitLines().get(0).getLimit(), 0f);
        click(detail.findViewById(R.id.action_show_consume_stages));
        CrystalMainActivity phases = follow(detail, CrystalMainActivity.class);
        // Lets the fragment transaction commit before contentArea is inspected.
        idle();
        assertTrue(phases.getSupportFragmentManager().findFragmentById(R.id.contentArea) instanceof InformationCrystalAndEffectsFragment);
    }

    @Test
    public void detailAmountTiersAndMarkerRange() throws Exception {
        // Amount bands at their edges: up to 15 mg gives tier 0, 16 to 25 tier 1, 26 to 35 tier 2,
        // and 36 mg or more tier 3.
        int[][] tiers = {{15, R.string.amountSubtitle_0}, {16, R.string.amountSubtitle_1}, {25, R.string.amountSubtitle_1},
                {26, R.string.amountSubtitle_2}, {35, R.string.amountSubtitle_2}, {36, R.string.amountSubtitle_3}};
        for (int[] t : tiers) {
            // Entries pile up across the loop, but each screen loads only its own id from the
            // PARAM_ID extra.
            ConsumeEntry e = store(t[0], now - 16 * DAY);
            ConsumeEntryDetailActivity detail = Robolectric.buildActivity(ConsumeEntryDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ConsumeEntryDetailActivity.class).putExtra("PARAM_ID", e.getId())).setup().get();
            assertEquals(detail.getString(t[1]), text(detail, R.id.subtitle_amount));
            // 384 h lies past the curve's 360 h: no marker
            assertTrue(((LineChart) detail.findViewById(R.id.lineChart)).getXAxis().getLimitLines().isEmpty());
        }
        // back on a screen whose entry is gone, it closes
        ConsumeEntry gone = store(15, now - DAY);
        ActivityController<ConsumeEntryDetailActivity> detail = Robolectric.buildActivity(ConsumeEntryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumeEntryDetailActivity.class).putExtra("PARAM_ID", gone.getId())).setup();
        // The row is deleted behind the open screen; the pause and resume that follow make it
        // reload and close.
        db.getConsumeEntryDao().delete(gone);
        assertTrue(detail.pause().resume().get().isFinishing());
    }

    // ---- job 5: edit and delete ----

    @Test
    public void editConsumeShowsStoredValuesSavesChecksAndDeletesAfterConfirmation() throws Exception {
        // The 30 mg entry an hour back is not edited; it supplies the earlier amount for the
        // 24-hour limit.
        store(30, now - HOUR);
        ConsumeEntry e = store(20, now - 2 * HOUR, ConsumeEntry.CONSUME_TYPE_SNIFFING, ConsumeEntry.CONSUME_REASON_PARTY,
                ConsumeEntry.SIDE_CONSUME_CANNABIS, "alt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditConsumeActivity.class).putExtra("PARAM_ID", e.getId());
        EditConsumeActivity edit = Robolectric.buildActivity(EditConsumeActivity.class, intent).setup().get();
        assertEquals("20 mg", text(edit, R.id.consume_size));
        assertEquals("Sniffing", text(edit, R.id.consume_type));
        assertEquals("Party, Freizeitveranstaltung", text(edit, R.id.consume_reason));
        assertEquals("Cannabis", text(edit, R.id.side_consume));
        assertEquals("alt", text(edit, R.id.note_edittext));

        // 30 + 25 = 55 mg in 24 hours: the edit is saved and warned about
        chooseItem(edit, R.id.add_consume_size, 4);
        chooseItem(edit, R.id.add_consume_reason, 7);
        ((TextView) edit.findViewById(R.id.note_edittext)).setText("neu");
        click(edit.findViewById(R.id.fab));
        assertEquals(edit.getString(R.string.overdose_msg_title), shadowOf(dialog()).getTitle().toString());
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(edit.isFinishing());
        ConsumeEntry read = db.getConsumeEntryDao().queryForId(e.getId());
        assertEquals(25, read.getAmount());
        assertEquals(ConsumeEntry.CONSUME_REASON_SEX, read.getConsumeReason());
        assertEquals(ConsumeEntry.SIDE_CONSUME_CANNABIS, read.getSideConsume());
        assertEquals("neu", read.getNote());
        // Still two rows, so saving an edit updates the row in place instead of adding one.
        assertEquals(2, all().size());

        // a smaller amount on another day closes without a warning
        edit = Robolectric.buildActivity(EditConsumeActivity.class, intent).setup().get();
        chooseItem(edit, R.id.add_consume_size, 0);
        // A different day, so this entry no longer shares a 24-hour window with the 30 mg entry.
        pickDate(edit, now - 3 * DAY);
        click(edit.findViewById(R.id.fab));
        assertTrue(edit.isFinishing());
        assertEquals(day(now - 3 * DAY), day(db.getConsumeEntryDao().queryForId(e.getId()).getDate()));

        edit = Robolectric.buildActivity(EditConsumeActivity.class, intent).setup().get();
        click(edit.findViewById(R.id.fab_delete));
        // The negative button of the delete confirmation keeps the row.
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, all().size());
        click(edit.findViewById(R.id.fab_delete));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(db.getConsumeEntryDao().queryForId(e.getId()));
        // getFlags is compared for equality, so FLAG_ACTIVITY_CLEAR_TOP must be the only flag on
        // the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(edit, CrystalMainActivity.class).getFlags());
    }

    @Test
    public void editNoConsumeFromTheDiaryWarnsSavesAndDeletes() throws Exception {
        ConsumeEntry free = store(0, now - 2 * DAY, 0, 0, 0, "frei");
        store(10, now - 3 * DAY);
        CrystalMainActivity main = main();
        // Row 0 is the no-consume entry, since it is newer (2 days back) than the consume (3 days
        // back).
        click(rows(main).getChildAt(0));
        EditNoConsumeActivity edit = follow(main, EditNoConsumeActivity.class);
        assertEquals("frei", text(edit, R.id.note_edittext));
        assertEquals(day(now - 2 * DAY), text(edit, R.id.consume_date));
        // the entry itself is no clash; another entry on the day is
        assertEquals(View.GONE, edit.findViewById(R.id.wrong_entry_view).getVisibility());
        // 3 days back holds the seeded consume, which clashes with a no-consume day.
        pickDate(edit, now - 3 * DAY);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.wrong_entry_view).getVisibility());
        pickDate(edit, now - DAY);
        assertEquals(View.GONE, edit.findViewById(R.id.wrong_entry_view).getVisibility());
        ((TextView) edit.findViewById(R.id.note_edittext)).setText("ganz frei");
        click(edit.findViewById(R.id.fab));
        assertTrue(edit.isFinishing());
        ConsumeEntry read = db.getConsumeEntryDao().queryForId(free.getId());
        assertEquals("ganz frei", read.getNote());
        assertEquals(0, read.getAmount());
        assertEquals(day(now - DAY), day(read.getDate()));

        // Opened again directly by intent, so the delete flow starts from a freshly built screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNoConsumeActivity.class).putExtra("PARAM_ID", free.getId());
        edit = Robolectric.buildActivity(EditNoConsumeActivity.class, intent).setup().get();
        click(edit.findViewById(R.id.fab_delete));
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(edit.isFinishing());
        click(edit.findViewById(R.id.fab_delete));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(edit.isFinishing());
        assertNull(db.getConsumeEntryDao().queryForId(free.getId()));
        // Only the seeded consume from 3 days back remains.
        assertEquals(1, all().size());
    }

    // ---- job 6: statistics ----

    @Test
    public void historyFromTheArcShowsFiguresAndPagesTheBarChart() throws Exception {
        // Two sniffing consumes on the same day, a larger smoking consume 5 days back, a
        // no-consume day 1 day back, and an older consume 12 days back.
        store(20, now - 2 * DAY, ConsumeEntry.CONSUME_TYPE_SNIFFING, ConsumeEntry.CONSUME_REASON_FRIENDS, 0, "");
        store(15, now - 2 * DAY, ConsumeEntry.CONSUME_TYPE_SNIFFING, 0, 0, "");
        store(40, now - 5 * DAY, ConsumeEntry.CONSUME_TYPE_SMOKING, ConsumeEntry.CONSUME_REASON_FRIENDS, 0, "");
        store(0, now - DAY);
        store(10, now - 12 * DAY);
        CrystalMainActivity main = main();
        click(main.findViewById(R.id.container_consume_diagram));
        ConsumeHistoryActivity history = follow(main, ConsumeHistoryActivity.class);

        // The counter starts from the consume 2 days back; the no-consume day after it does not
        // restart it.
        assertEquals("2", text(history, R.id.consume_diary_day_counter));
        assertEquals(history.getString(R.string.CurrentPhase_2), text(history, R.id.consume_diary_current_stage));
        // The record is 2 even though 7 days separate the 12-day and 5-day entries, so only
        // current pauses feed it.
        assertEquals(history.getString(R.string.LaengsteKonsumpause_Tage, 2), text(history, R.id.consume_diary_longest_pause));
        // 20 + 15 + 40 + 0 + 10 = 85.
        assertEquals("Gesamtmenge: 85 mg", text(history, R.id.consume_amount_sumedup));
        // The 5-day-back date is the most intense, with 40 mg against the 35 mg of the day 2 days
        // back.
        assertEquals(day(now - 5 * DAY), text(history, R.id.consume_intensive_day));
        // 85 mg over four days with entries (the no-consume day counts)
        assertEquals("Durchschnitt pro Tag: 21 mg", text(history, R.id.consume_amount_mean));
        assertEquals("Größte Einzelmenge: 40 mg", text(history, R.id.consume_biggest_amount_in_one_entry));
        // "Keine Angabe" ties with Freundeskreis and gives way to it
        assertEquals("Freundeskreis", text(history, R.id.consume_most_frequent_reason));
        assertEquals("Sniffing", text(history, R.id.consume_most_frequent_type));

        BarChart chart = history.findViewById(R.id.barchart);
        // The first page spans from 9 days back to today, ten bars in all. Bar i stands for 9 − i
        // days back, so the 40 mg lands at index 4 and 20 + 15 = 35 mg at index 7.
        assertEquals(history.getString(R.string.Konsum, Utility.getDateString(now - 9 * DAY, "EE, dd.MM."), day(now)),
                text(history, R.id.barchart_interval));
        assertEquals(bars(0, 0, 0, 0, 40, 0, 0, 35, 0, 0), values(chart));
        View later = history.findViewById(R.id.barchart_swipe_right);
        // On the newest page the button to move later is hidden.
        assertEquals(View.INVISIBLE, later.getVisibility());

        // One page back spans from 18 days back to 9 days back. The 10 mg entry 12 days back lands
        // at index 18 − 12 = 6.
        click(history.findViewById(R.id.barchart_swipe_left));
        assertEquals(history.getString(R.string.Konsum, Utility.getDateString(now - 18 * DAY, "EE, dd.MM."), day(now - 9 * DAY)),
                text(history, R.id.barchart_interval));
        assertEquals(bars(0, 0, 0, 0, 0, 0, 10, 0, 0, 0), values(chart));
        // The first bar's x label is the page's first day, formatted "dd.MM".
        assertEquals(Utility.getDateString(now - 18 * DAY, "dd.MM"), chart.getData().getXVals().get(0));
        assertEquals(View.VISIBLE, later.getVisibility());

        click(later);
        // Moving later again restores the first page's values and hides the button once more.
        assertEquals(bars(0, 0, 0, 0, 40, 0, 0, 35, 0, 0), values(chart));
        assertEquals(View.INVISIBLE, later.getVisibility());
    }

    /**
     * Boxes the floats into a list, so assertEquals compares them one by one with the chart
     * values.
     */
    private static List<Float> bars(float... v) {
        List<Float> out = new ArrayList<>();
        for (float f : v) out.add(f);
        return out;
    }

    /**
     * Reads the y values of the chart's first data set in entry order, one value per bar.
     */
    private static List<Float> values(BarChart chart) {
        List<Float> out = new ArrayList<>();
        for (Entry e : chart.getData().getDataSetByIndex(0).getYVals()) out.add(e.getVal());
        return out;
    }
}
