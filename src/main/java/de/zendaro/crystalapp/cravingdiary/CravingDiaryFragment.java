/*
 * Shows one newest-first diary mixing consume, sobriety, goal, craving and weekly-report entries,
 * plus a pie chart of the up to five most frequent craving triggers. Everything is reloaded in
 * onResume, so coming back from an edit screen refreshes the view: entries from all five tables
 * are merged, a report for the current week is inserted if missing, the rows are rebuilt and the
 * chart recomputed. The chart path first writes each trigger's count of CravingTrigger rows back
 * into the trigger table, then queries triggers with a positive count ordered by it. Tapping a row
 * opens the screen matching its entry type, and tapping the header opens the craving history when
 * at least one craving exists.
 */
package de.zendaro.crystalapp.cravingdiary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.consumediary.ConsumeDiaryFragment;
import de.zendaro.crystalapp.consumediary.ConsumeEntryDetailActivity;
import de.zendaro.crystalapp.consumediary.EditNoConsumeActivity;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.CravingEntry;
import de.zendaro.crystalapp.model.CravingTrigger;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.DiaryEntryInterface;
import de.zendaro.crystalapp.model.Trigger;
import de.zendaro.crystalapp.model.WeeklyReport;
import de.zendaro.crystalapp.sobrietydiary.EditGoalActivity;
import de.zendaro.crystalapp.sobrietydiary.EditSobrietyEntryActivity;
import de.zendaro.crystalapp.sobrietydiary.EditWeeklyReportActivity;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class CravingDiaryFragment extends Fragment {

    private static final String LOG_TAG = "CravingDiaryFragment";

    public static CravingDiaryFragment newInstance() {
        return new CravingDiaryFragment();
    }

    /**
     * Root of the inflated layout, kept for the fragment's lifetime.
     */
    private View view;
    @BindView(R.id.container_craving_header) LinearLayout headerContainer;
    @BindView(R.id.scrollview) ScrollView scrollView;
    @BindView(R.id.container_sobriety_diary) LinearLayout containerSobrietyDiary;
    @BindView(R.id.container_empty_sobriety_diary) LinearLayout containerEmptySobrietyDiary;

    @BindView(R.id.craving_diagram) PieChart pieChart;
    @BindView(R.id.craving_diagram_container) LinearLayout diagramContainer;
    @BindView(R.id.craving_diagram_legend) LinearLayout legendContainer;
    @BindView(R.id.craving_history_image) ImageView historyImage;
    @BindView(R.id.craving_diagram_empty) TextView emptyMsg;

    /**
     * Merged list of every diary kind; it is replaced with a fresh list on each resume.
     */
    private List<DiaryEntryInterface> cravingDiaryEntries = null;
    /**
     * Count of craving entries alone, used to show the history image and to gate the header click;
     * stays 0 until the first successful load.
     */
    private int cravingEntriesSize;

    private DBConnector dbConnector;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.content_craving_diary, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle(getString(R.string.nav_craving_diary));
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

        // Fetched again on every resume; the field is then read by checkForCurrentWeekReport and
        // createDataSet, which both rely on this call having run first.
        dbConnector = OpenHelperManager.getHelper(getActivity(), DBConnector.class);

        if (dbConnector != null) {
            try {
                Log.d(LOG_TAG, "onResume: loading consume entries");
                cravingDiaryEntries = new ArrayList<DiaryEntryInterface>();
                // Load order does not matter, because initializeCravingDiary sorts the merged list
                // by date before rendering.
                cravingDiaryEntries.addAll(dbConnector.getConsumeEntryDao().queryForAll());
                cravingDiaryEntries.addAll(dbConnector.getSobrietyEntryDao().queryForAll());
                cravingDiaryEntries.addAll(dbConnector.getGoalEntryDao().queryForAll());
                List<CravingEntry> cravings = dbConnector.getCravingEntryDao().queryForAll();
                cravingDiaryEntries.addAll(cravings);
                cravingEntriesSize = cravings.size();

                //add weekly report entries
                List<WeeklyReport> weeklyReports = dbConnector.getWeeklyReportDao().queryForAll();
                // This may insert the current week's report into the database and the list.
                weeklyReports = checkForCurrentWeekReport(weeklyReports);
                // Weekly reports are added after the check so a report just created for this week
                // also gets a row.
                cravingDiaryEntries.addAll(weeklyReports);

                if (!cravingDiaryEntries.isEmpty()) {
                    Log.d(LOG_TAG, "onResume: found " + cravingDiaryEntries.size() + " craving diary entries, rendering...");
                    containerEmptySobrietyDiary.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    headerContainer.setVisibility(View.VISIBLE);

                    // INVISIBLE rather than GONE keeps the image's space in the header, so the
                    // layout does not shift when cravings appear.
                    if(cravingEntriesSize!=0) {
                        historyImage.setVisibility(View.VISIBLE);
                    }
                    else {
                        historyImage.setVisibility(View.INVISIBLE);
                    }

                    // Both calls rebuild from scratch on every resume: the diary clears its
                    // container first and the chart replaces its data.
                    initializeCravingDiary();
                    initializeCravingDiagram();
                } else {
                    //We have no diary entries, so we cant have a craving pause
                    Utility.getPreferences(getActivity()).edit().putInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, 0).apply();

                    containerEmptySobrietyDiary.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        } else {
            Log.d(LOG_TAG, "onResume: Can not access DBConnector");
        }
    }

    /**
     * Sorts the reports newest first in place and compares the week of year of the latest one with
     * today's. When there are no reports or the weeks differ, a new WeeklyReport is inserted and
     * put at the front; e.g. latest report in week 12 and today in week 13 gives a new report,
     * while the same week returns the sorted list unchanged.
     */
    private List<WeeklyReport> checkForCurrentWeekReport(List<WeeklyReport> weeklyReports) throws SQLException {

        WeeklyReport weeklyreport = null;

        if (weeklyReports.size() == 0) {
            weeklyreport = new WeeklyReport();
        } else {
            Collections.sort(weeklyReports, entryComparator);

            Calendar weeklyReportCalendar = Calendar.getInstance();
            weeklyReportCalendar.setTimeInMillis(weeklyReports.get(0).getDate());

            Calendar calendar = Calendar.getInstance();

            //Latest report is not from the current week, so a new one is created
            if (weeklyReportCalendar.get(Calendar.WEEK_OF_YEAR) != calendar.get(Calendar.WEEK_OF_YEAR)) {
                weeklyreport = new WeeklyReport();
            }
        }

        if(weeklyreport!=null) {
            // The row is stored before it joins the list, so the diary only shows reports that
            // exist in the database; a failing insert throws back to onResume's catch before
            // anything is rendered.
            dbConnector.getWeeklyReportDao().create(weeklyreport);
            weeklyReports.add(0, weeklyreport);
        }

        return weeklyReports;
    }

    /**
     * Orders by descending date: for dates 100 and 200 it returns 1 when the first is 100, putting
     * 200 first; equal dates give 0, and Collections.sort is stable, so such entries keep their
     * load order.
     */
    private Comparator<DiaryEntryInterface> entryComparator = (diaryItem0, diaryItem1) -> {
        if (diaryItem0.getDate() == diaryItem1.getDate())
            return 0;
        else
            return (diaryItem0.getDate() > diaryItem1.getDate()) ? -1 : 1;
    };

    /**
     * Does nothing while no craving exists, since the history screen would have nothing to show.
     */
    @OnClick(R.id.container_craving_header)
    public void onCravingDiagramClick() {
        if(cravingEntriesSize!=0) {
            CravingHistoryActivity.start(getContext());
        }
    }

    /**
     * Removes old rows and adds one row per merged entry in newest-first order, each with a title,
     * a type icon, a subhead and a click handler.
     */
    private void initializeCravingDiary () {

        containerSobrietyDiary.setVisibility(View.VISIBLE);
        containerSobrietyDiary.removeAllViews();

        Collections.sort(cravingDiaryEntries, entryComparator);


        for (final DiaryEntryInterface diaryEntry : cravingDiaryEntries) {
            // Inflating with a null parent means the row's root layout attributes are not applied;
            // addView then gives the row the container's default layout parameters.
            final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View diaryItem = inflater.inflate(R.layout.view_consume_diary_item_layout_new, null);

            // An empty title or subhead is shown as the shared no-additional-information text
            // instead of a blank line.
            if(TextUtils.isEmpty(diaryEntry.getTitle())) {
                ((TextView) diaryItem.findViewById(R.id.title)).setText(getString(R.string.diary_no_additional_information));
            } else {
                ((TextView) diaryItem.findViewById(R.id.title)).setText(diaryEntry.getTitle());
            }

            // A type without a case keeps whatever icon the row layout defines.
            switch(diaryEntry.getType()) {
                case ConsumeEntry.ENTRY_TYPE_CONSUME:
                    ( (ImageView)diaryItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_crystal_blue));
                    break;
                case ConsumeEntry.ENTRY_TYPE_NO_CONSUME:
                    ( (ImageView)diaryItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_medal_green));
                    break;
                case ConsumeEntry.ENTRY_TYPE_SOBRIETY:
                    ( (ImageView)diaryItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_abstinence_48dp));
                    break;
                case ConsumeEntry.ENTRY_TYPE_CRAVING:
                    ( (ImageView)diaryItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_craving_48dp));
                    break;
                case ConsumeEntry.ENTRY_TYPE_GOAL:
                    ( (ImageView)diaryItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_goal_48dp));
                    break;
                case ConsumeEntry.ENTRY_TYPE_REPORT:
                    ( (ImageView)diaryItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_weekly_report_48dp));
                    break;
            }

            if(TextUtils.isEmpty(diaryEntry.getSubhead())) {
                ((TextView) diaryItem.findViewById(R.id.descr)).setText(getString(R.string.diary_no_additional_information));
            } else {
                ((TextView) diaryItem.findViewById(R.id.descr)).setText(diaryEntry.getSubhead());
            }

            // The lambda captures diaryEntry, so each row opens its own entry by id.
            diaryItem.setOnClickListener(view -> {
                // Each type opens its own edit or detail screen with the entry's id; an unknown
                // type is only logged.
                switch (diaryEntry.getType()) {
                    case ConsumeEntry.ENTRY_TYPE_CONSUME:
                        ConsumeEntryDetailActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_NO_CONSUME:
                        EditNoConsumeActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_SOBRIETY:
                        EditSobrietyEntryActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_CRAVING:
                        EditCravingEntryActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_GOAL:
                        EditGoalActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    case ConsumeEntry.ENTRY_TYPE_REPORT:
                        EditWeeklyReportActivity.start(diaryEntry.getId(), getActivity());
                        break;
                    default:
                        Timber.d("Got an click-event for a non-valid element");
                }
            });

            containerSobrietyDiary.addView(diaryItem);
        }
    }

    /**
     * Sets up a static pie chart with no touch, highlight, hole or slice labels, then shows the
     * chart and legend only when at least one trigger has been used; otherwise the empty message
     * takes its place.
     */
    private void initializeCravingDiagram () {
        pieChart.setDescription("");
        pieChart.setUsePercentValues(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.setTransparentCircleAlpha(0);

        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawSlicesUnderHole(false);

        List<Trigger> triggers = createDataSet();

        if (triggers.size() > 0) {
            emptyMsg.setVisibility(View.INVISIBLE);
            diagramContainer.setVisibility(View.VISIBLE);
            addDataSet(triggers);
            buildLegend(triggers);
        } else {
            diagramContainer.setVisibility(View.INVISIBLE);
            emptyMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an empty list when no helper is present or any query fails; the error is logged and
     * not rethrown, so the chart shows its empty message.
     */
    private List<Trigger> createDataSet () {

        List<Trigger> triggers = new ArrayList<>();

        if(dbConnector!=null) {
            QueryBuilder<CravingTrigger, Integer> queryBuilder = dbConnector.getCravingTriggerDao().queryBuilder();
            Dao<Trigger, Integer> triggerDao = dbConnector.getTriggerDao();

            try {
                // Counts must be written first, because the next query both sorts and filters on
                // the stored occurrence column.
                updateTriggerOccurrence(queryBuilder, triggerDao);

                triggers = getTriggersSortedByOccurrence(triggerDao);

                triggers = getTopFiveOrLess(triggers);

            } catch (SQLException e) {
                Timber.d(e);
            }
        }

        return triggers;
    }

    /**
     * Entry i carries trigger i's occurrence as its value and i as its x index, matching label i;
     * since the list is sorted descending, the largest slice comes first. Five colors cover the at
     * most five slices, in the same order as the legend texts.
     */
    private void addDataSet (List<Trigger> triggerList) {

        List<Entry> entries = new LinkedList<>();
        List<String> labels = new LinkedList<>();


        for (int i = 0; i < triggerList.size(); i++) {
            Trigger trigger = triggerList.get(i);
            entries.add(new Entry(trigger.occurrence, i));
            labels.add(trigger.name);
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextSize(12f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.trigger_1));
        colors.add(ContextCompat.getColor(getContext(), R.color.trigger_2));
        colors.add(ContextCompat.getColor(getContext(), R.color.trigger_3));
        colors.add(ContextCompat.getColor(getContext(), R.color.trigger_4));
        colors.add(ContextCompat.getColor(getContext(), R.color.trigger_5));

        dataSet.setColors(colors);

        Legend legend = pieChart.getLegend();
        // The chart's own legend is turned off because buildLegend fills the layout's text views
        // instead.
        legend.setEnabled(false);

        PieData data = new PieData(labels, dataSet);
        // Set after PieData is built, this formatter hides the numeric labels on the slices.
        dataSet.setValueFormatter(new NoValueFormatter());

        pieChart.setData(data);
        // Forces a redraw with the new data.
        pieChart.invalidate();
    }

    private void buildLegend (List<Trigger> triggers) {
        // Requires legendContainer to have at least as many TextView children as triggers, which
        // is at most five here. Children beyond the trigger count are hidden.
        for (int i = triggers.size(); i < legendContainer.getChildCount(); i++) {
            // Hiding leftovers matters on resume, when fewer triggers may appear than in the
            // previous rendering.
            legendContainer.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < triggers.size(); i++) {
            TextView legendEntry = (TextView) legendContainer.getChildAt(i);
            legendEntry.setText(triggers.get(i).name);
            legendEntry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Iterates every stored trigger, counts the CravingTrigger rows whose trigger id equals its
     * triggerIndex, and saves that count; e.g. a trigger linked to three cravings gets occurrence
     * 3, and one never checked gets 0.
     */
    private void updateTriggerOccurrence (QueryBuilder<CravingTrigger, Integer> queryBuilder, Dao<Trigger, Integer> triggerDao) throws SQLException {

        Iterator<Trigger> iterator = triggerDao.iterator();
        while (iterator.hasNext()) {

            //Update trigger occurrences
            Trigger trigger = iterator.next();
            trigger.occurrence = (int) queryBuilder.where().eq(CravingTrigger.TRIGGER_ID, trigger.triggerIndex).countOf();
            triggerDao.update(trigger);
        }
    }

    private List<Trigger> getTriggersSortedByOccurrence(Dao<Trigger, Integer> triggerDao) throws SQLException {
        // Orders triggers by stored occurrence, highest first, and drops those with a count of 0,
        // so unused triggers never reach the chart or legend.
        return triggerDao.queryBuilder().orderBy(Trigger.TRIGGER_OCCURRENCE_COLUMN_NAME, false).where().gt(Trigger.TRIGGER_OCCURRENCE_COLUMN_NAME, 0).query();
    }

    @NonNull
    private List<Trigger> getTopFiveOrLess(List<Trigger> triggers) {
        // Seven triggers give a subList view of indices 0 to 4, the five most frequent; five or
        // fewer are returned unchanged.
        return triggers.size() > 5 ? triggers.subList(0, 5) : triggers;
    }

    // Hides the value labels on the pie slices
    private static class NoValueFormatter implements ValueFormatter {

        @Override
        public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
            return "";
        }
    }
}
