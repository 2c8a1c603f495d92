/*
 * Shows one diary list that mixes consume, sobriety, goal and weekly report entries, newest first,
 * with a day counter since the last consume entry. onResume does all loading: it fetches the four
 * kinds through DBConnector, may create and store a report for the current week, and then either
 * renders the rows and counter or shows the empty state. The rows are rebuilt on each resume.
 * Tapping a row opens the screen that matches its type, passing the entry id. Computing the
 * counter also raises the stored longest-pause preference, which the empty branch resets to zero.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.consumediary.ConsumeDiaryFragment;
import de.zendaro.crystalapp.consumediary.ConsumeEntryDetailActivity;
import de.zendaro.crystalapp.consumediary.EditNoConsumeActivity;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.DiaryEntryInterface;
import de.zendaro.crystalapp.model.WeeklyReport;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class SobrietyDiaryFragment extends Fragment {

    private static final String LOG_TAG = "SobrietyDiaryFragment";

    @BindView(R.id.container_empty_sobriety_diary)
    LinearLayout containerEmptySobrietyDiary;

    @BindView(R.id.container_sobriety_diary)
    LinearLayout containerSobrietyDiary;

    @BindView(R.id.container_sobriety_header)
    LinearLayout headerContainer;

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.sobriety_counter_text)
    AppCompatTextView sobrietyCounterText;

    @BindView(R.id.sobriety_motivational_text)
    AppCompatTextView sobrietyMotivationalText;

    private View view;

    private DBConnector dbConnector;

    /**
     * Replaced with a new list on each onResume; initializeSobrietyDiary and
     * findLatestConsumeEntry read it, so they run only after it is filled.
     */
    private List<DiaryEntryInterface> sobrietyEntries = null;

    /**
     * Sorts by getDate, larger first: with dates 300 and 100, the entry at 300 compares as -1 and
     * comes first.
     */
    private Comparator<DiaryEntryInterface> entryComparator = (DiaryEntryInterface b1, DiaryEntryInterface b2)

            -> ((b1.getDate() == b2.getDate()) ? 0 : ((b1.getDate() > b2.getDate()) ? -1 : 1 ));

    public static SobrietyDiaryFragment newInstance() {
        return new SobrietyDiaryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.content_sobriety_diary, container, false);
        // Binds the fields to this inflated view; onResume relies on them being set.
        ButterKnife.bind(this, view);

        getActivity().setTitle(getString(R.string.nav_abstinence_diary));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(LOG_TAG, "ConsumeDiaryFragment#onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetched again on each resume; if it is null, all loading is skipped and the views keep
        // their previous state.
        dbConnector = OpenHelperManager.getHelper(getActivity(), DBConnector.class);
        if (dbConnector != null) {
            try {
                Log.d(LOG_TAG, "onResume: loading consume entries");

                // A fresh list, so entries from an earlier resume are not counted twice.
                sobrietyEntries = new ArrayList<>();

                // get all consume, sobriety and goal entries
                sobrietyEntries.addAll(dbConnector.getConsumeEntryDao().queryForAll());
                sobrietyEntries.addAll(dbConnector.getSobrietyEntryDao().queryForAll());
                sobrietyEntries.addAll(dbConnector.getGoalEntryDao().queryForAll());

                //check if new weekly report can be used
                List<WeeklyReport> weeklyReports = dbConnector.getWeeklyReportDao().queryForAll();
                // This sorts weeklyReports in place, newest first, and adds a report created in
                // this call, before they join the combined list.
                checkForCurrentWeekReport(weeklyReports);

                // Added last, after the check above may have created a report, so a report made in
                // this pass shows up right away.
                sobrietyEntries.addAll(weeklyReports);

                // if any entries exist
                if (!sobrietyEntries.isEmpty()) {

                    // From here on, rows and header are shown instead of the empty placeholder.
                    Log.d(LOG_TAG, "onResume: found " + sobrietyEntries.size() + " consume entries, rendering...");

                    containerEmptySobrietyDiary.setVisibility(View.GONE);

                    scrollView.setVisibility(View.VISIBLE);
                    headerContainer.setVisibility(View.VISIBLE);

                    // Rows are built before the counter; both read sobrietyEntries, and the
                    // counter's scan does not depend on the sort.
                    initializeSobrietyDiary();
                    initializeSobrietyCounter();
                } else {
                    //no more entries, counter needs to be reset from zero.
                    Utility.getPreferences(getActivity()).edit().putInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, 0).apply();

                    containerEmptySobrietyDiary.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            } catch (SQLException ex) {
                // An SQL failure is only logged, and the visible views are left unchanged.
                Log.e(LOG_TAG, ex.getMessage());
            }
        } else {
            Log.d(LOG_TAG, "onResume: Can not access DBConnector");
        }
    }

    /**
     * Check if new report can be used. Add report if need.
     *
     * @param weeklyReports all stored weekly reports
     * @return the given list of weekly reports
     */
    private List<WeeklyReport> checkForCurrentWeekReport(List<WeeklyReport> weeklyReports) throws SQLException {

        // Stays null when no new report is needed.
        WeeklyReport newWeeklyReport = null;

        // With no stored reports at all, a first report is always created.
        if (weeklyReports.size() == 0) {
            newWeeklyReport = new WeeklyReport();
        } else {
            // After sorting newest first, index 0 holds the most recent report.
            Collections.sort(weeklyReports, entryComparator);
            Calendar lastReportTimeStamp = Calendar.getInstance();
            lastReportTimeStamp.setTimeInMillis((weeklyReports.get(0).getDate()));

            Calendar currentTimeStamp = Calendar.getInstance();

            // check if current calendar week is in top report
            if (lastReportTimeStamp.get(Calendar.WEEK_OF_YEAR) != currentTimeStamp.get(Calendar.WEEK_OF_YEAR)) {
                // Only week-of-year numbers are compared, not years: a report from week 10 of an
                // earlier year and today in week 10 count as the same week, so no report is
                // created.
                newWeeklyReport = new WeeklyReport();
            }
        }

        if(newWeeklyReport != null) {
            // Stored first, then inserted at index 0; being the newest report, it keeps the list
            // ordered newest first.
            dbConnector.getWeeklyReportDao().create(newWeeklyReport);
            weeklyReports.add(0, newWeeklyReport);
        }

        // Returns the same list object it was given, now sorted and with the new report.
        return weeklyReports;
    }

    /**
     * Sets up the list of all Results that have been created.
     */
    private void initializeSobrietyDiary() {
        // Emptied first so rows from an earlier resume are not duplicated.
        containerSobrietyDiary.setVisibility(View.VISIBLE);
        containerSobrietyDiary.removeAllViews();


        // Sorts the combined list of all four kinds, so rows appear newest first across types.
        Collections.sort(sobrietyEntries,entryComparator);

        // create a row view for each entry
        for (DiaryEntryInterface diaryEntry : sobrietyEntries) {

            // inflate row layout
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One row is inflated for each entry and added to the container at the end of the
            // loop.
            View view = inflater.inflate(R.layout.view_consume_diary_item_layout_new, null);

            // show a different title if no additional info was given
            if (TextUtils.isEmpty(diaryEntry.getTitle())) {
                ((TextView) view.findViewById(R.id.title)).setText(getString(R.string.diary_no_additional_information));
            } else {
                ((TextView) view.findViewById(R.id.title)).setText(diaryEntry.getTitle());
            }

            //Correct icon in view item
            switch (diaryEntry.getType()) {
                // The icon depends on the entry type; a type outside these cases keeps the
                // layout's default icon.
                case ConsumeEntry.ENTRY_TYPE_CONSUME:
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_crystal_blue));
                    break;
                case ConsumeEntry.ENTRY_TYPE_NO_CONSUME:
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_medal_green));
                    break;
                case ConsumeEntry.ENTRY_TYPE_SOBRIETY:
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_abstinence_48dp));
                    break;
                case ConsumeEntry.ENTRY_TYPE_GOAL:
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_goal_48dp));
                    break;
                case ConsumeEntry.ENTRY_TYPE_REPORT:
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_weekly_report_48dp));
                    break;
            }

            // show a different subhead if no additional info was given
            if (TextUtils.isEmpty(diaryEntry.getSubhead())) {
                ((TextView) view.findViewById(R.id.descr)).setText(getString(R.string.diary_no_additional_information));
            } else {
                ((TextView) view.findViewById(R.id.descr)).setText(diaryEntry.getSubhead());
            }

            // set clicklistener to start detail view
            view.setOnClickListener(v -> {

                // Each target screen gets the entry id; for reports this is the id that
                // EditWeeklyReportActivity loads in onCreate.
                switch (diaryEntry.getType()) {
                    case ConsumeEntry.ENTRY_TYPE_CONSUME:
                        ConsumeEntryDetailActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_SOBRIETY:
                        EditSobrietyEntryActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_NO_CONSUME:

                        EditNoConsumeActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_GOAL:

                        EditGoalActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_REPORT:

                        EditWeeklyReportActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    default:
                        // Types outside these five cases are only logged, and the tap does
                        // nothing.
                        Timber.d("Got an click-event for a non-valid element");
                }
            });

            // add entry to list
            containerSobrietyDiary.addView(view);
        }
    }

    /**
     * Sets up the sobriety counter
     */
    private void initializeSobrietyCounter() {

        // find latest consume entry as reference for abstinence data
        ConsumeEntry latestConsumeEntry = findLatestConsumeEntry();

        // Without any consume entry the counter shows a dash, and the motivational text is not
        // set.
        if (latestConsumeEntry != null) {

            // Whole days, rounded down: 2.9 days since the last consume entry shows 2.
            int daysSinceLastConsume = (int) ((System.currentTimeMillis() - latestConsumeEntry.getDate()) / DateUtils.DAY_IN_MILLIS);

            sobrietyCounterText.setText(String.valueOf(daysSinceLastConsume));
            // The day count both picks the message and is formatted into it.
            sobrietyMotivationalText.setText(getString(getMotivationalMessageRes(daysSinceLastConsume), daysSinceLastConsume));

        } else {

            sobrietyCounterText.setText(getString(R.string.sobriety_counter_dash));
        }
    }

    /**
     * Get latest consume entry or null if nothing exists
     *
     * @return latest ConsumeEntry or null if nothing exists
     */
    private ConsumeEntry findLatestConsumeEntry() {

        // Order-independent scan: an entry replaces the current one only if it is a consume entry
        // and newer. With consume at 100, sobriety at 200 and consume at 150, the result is the
        // entry at 150.
        ConsumeEntry latestConsumeEntry = null;

        for (DiaryEntryInterface diaryEntry : sobrietyEntries) {

            // look for latest consume entry
            if (latestConsumeEntry == null || latestConsumeEntry.getDate() < diaryEntry.getDate()) {
                if (diaryEntry.getType() == ConsumeEntry.ENTRY_TYPE_CONSUME) {
                    latestConsumeEntry = (ConsumeEntry) diaryEntry;
                }
            }
        }

        if(latestConsumeEntry == null){
            return null;
        }

        // Same whole-day rounding as the counter, so the stored pause matches the number shown.
        int daysSinceLastConsume = (int) ((System.currentTimeMillis() - latestConsumeEntry.getDate()) / DateUtils.DAY_IN_MILLIS);
        int longestPause = Utility.getPreferences(getContext()).getInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, 0);

        // The stored longest pause only ever grows here; commit writes it synchronously.
        if(daysSinceLastConsume > longestPause){
            Utility.getPreferences(getContext()).edit().putInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, daysSinceLastConsume).commit();
        }

        return latestConsumeEntry;
    }

    /**
     * Returns the motivational message
     *
     * @param abstinenceDays int with current days of abstinence
     * @return string resource id of the motivational message
     */
    @StringRes
    private int getMotivationalMessageRes(int abstinenceDays) {

        // Picks the highest threshold reached: 10 days is below 14, so it gives msg_7; 60 days or
        // more gives msg_60.
        if (abstinenceDays < 3) {

            return R.string.sobriety_motivational_msg_0;
        } else if (abstinenceDays < 7) {

            return R.string.sobriety_motivational_msg_3;
        } else if (abstinenceDays < 14) {

            return R.string.sobriety_motivational_msg_7;
        } else if (abstinenceDays < 21) {

            return R.string.sobriety_motivational_msg_14;
        } else if (abstinenceDays < 31) {

            return R.string.sobriety_motivational_msg_21;
        } else if (abstinenceDays < 45) {

            return R.string.sobriety_motivational_msg_31;
        } else if (abstinenceDays < 60) {

            return R.string.sobriety_motivational_msg_45;
        } else {

            return R.string.sobriety_motivational_msg_60;
        }
    }
}
