/*
 * Shows statistics and charts built from every stored consume entry. onCreate loads all entries
 * through the database helper and sorts them by date, oldest first. It then finds the newest entry
 * with a non-zero amount and counts the whole days since it. initUI uses these results to fill the
 * text views, the arc gauge and a ten-bar chart. The order of these steps matters because each one
 * reads the field the step before it set. The two arrow buttons move the chart's window and
 * rebuild both its data and its caption.
 */
package de.zendaro.crystalapp.consumediary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.util.RoundedCornerBarBarChartRenderer;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsumeHistoryActivity extends NavigationBaseActivity {

    /**
     * Milliseconds in 24 hours. Day counts divide by this, so they count elapsed 24-hour spans,
     * not calendar days: 36 hours ago gives 1.
     */
    private static final long ONE_DAY = 86400000L;
    private static final int STAGE_1 = 1;
    private static final int STAGE_2 = 2;
    private static final int STAGE_3 = 3;
    private static final int STAGE_4 = 4;
    private static final int STAGE_5 = 5;
    /**
     * Also serves as the "nothing found" marker for secondIndex in getMostFrequentReason and
     * getMostFrequentType.
     */
    private static final int STAGE_NO = -1;

    @BindView(R.id.dynamicArcView) DecoView arcView;
    @BindView(R.id.consume_diary_current_stage) TextView currentStage;
    @BindView(R.id.consume_diary_day_counter) TextView dayCounter;
    @BindView(R.id.consume_diary_longest_pause) TextView longestPause;
    @BindView(R.id.consume_intensive_day) TextView mostIntensiveDay;
    @BindView(R.id.consume_amount_sumedup) TextView amountSum;
    @BindView(R.id.consume_amount_mean) TextView amountMean;
    @BindView(R.id.consume_biggest_amount_in_one_entry) TextView biggestInOneEvent;
    @BindView(R.id.consume_most_frequent_reason) TextView frequentReason;
    @BindView(R.id.consume_most_frequent_type) TextView frequentType;
    @BindView(R.id.barchart) BarChart barChart;
    @BindView(R.id.barchart_interval) TextView barChartInterval;


    /**
     * Set by calculateDaysBetweenTodayAndLastConsume. It drives the day counter, the stage text,
     * the arc animation and the highlight color.
     */
    private int daysBetweenTodayAndLastConsume;
    /**
     * Newest entry whose amount is non-zero. Entries with amount 0 are never chosen.
     */
    private ConsumeEntry latestConsumeEntry;
    /**
     * Chart window offset in steps of 9 days. With value k the bars run from 9k days ago to 9(k-1)
     * days ago, so 1 ends today. Neighbouring windows share one day.
     */
    private int dayIntervalToShow = 1;
    /**
     * Sorted by ascending date in onCreate; getMeanAmountPerConsumeDay depends on that order. If
     * the query throws, the initial empty list is kept.
     */
    private List<ConsumeEntry> consumeEntries = new ArrayList<>();

    /**
     * Launches this screen from any context with a plain explicit intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ConsumeHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_history);
        ButterKnife.bind(this);
        DBConnector db = OpenHelperManager.getHelper(this, DBConnector.class);
        if (db != null) {
            try {
                consumeEntries = db.getConsumeEntryDao().queryForAll();
                // Ascending order lets getMeanAmountPerConsumeDay count distinct days by comparing
                // each entry only with the previous day it opened.
                Collections.sort(consumeEntries, new Comparator<ConsumeEntry>() {
                    @Override
                    public int compare(ConsumeEntry consumeEntry, ConsumeEntry t1) {
                        return Long.compare(consumeEntry.getDate(), t1.getDate());
                    }
                });
            } catch (SQLException ex) {
                Log.e("MPAndroidChart", ex.getMessage());
            }
        }
        findLatestConsumeEntry();
        calculateDaysBetweenTodayAndLastConsume();
        initUI();
    }

    /**
     * Keeps the entry with the largest date among entries with a non-zero amount. Because of the
     * strict comparison, a tie keeps the entry met first. onCreate ignores the return value and
     * reads the field instead.
     */
    private ConsumeEntry findLatestConsumeEntry() {
        for (ConsumeEntry entry : consumeEntries) {
            if ((latestConsumeEntry == null || latestConsumeEntry.getDate() < entry.getDate()) && entry.getAmount() != 0)
                latestConsumeEntry = entry;
        }
        return latestConsumeEntry;
    }

    private void calculateDaysBetweenTodayAndLastConsume() {
        // Integer division truncates, so 47 hours since the entry's date gives 1. This uses
        // getDate, while getCurrentStage uses getTimeStamp.
        daysBetweenTodayAndLastConsume = (int) ((System.currentTimeMillis() - latestConsumeEntry.getDate()) / ONE_DAY);
    }

    private void initUI() {
        dayCounter.setText(String.valueOf(daysBetweenTodayAndLastConsume));
        // Grey background ring whose value is fixed at the range maximum, so it is drawn full.
        arcView.addSeries(new SeriesItem.Builder(ContextCompat.getColor(this, R.color.lighter_gray))
                .setRange(0, ConsumeDiaryFragment.ADVISED_MIN_PAUSE_INTERVAL, ConsumeDiaryFragment.ADVISED_MIN_PAUSE_INTERVAL)
                .setLineWidth(64f)
                .build());

        // Red progress ring that starts at 0. The event below animates it, and it needs the index
        // returned when the series is added.
        SeriesItem progressSeries = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.dismiss_red))
                .setRange(0, ConsumeDiaryFragment.ADVISED_MIN_PAUSE_INTERVAL, 0)
                .setLineWidth(64f)
                .build();

        int seriesIndex = arcView.addSeries(progressSeries);

        int highlightColor = selectHighlightColor(daysBetweenTodayAndLastConsume);
        // After a 2000 ms delay, moves the progress ring to the day count and recolors it by the
        // thresholds in selectHighlightColor.
        arcView.addEvent(new DecoEvent.Builder(daysBetweenTodayAndLastConsume)
                .setIndex(seriesIndex)
                .setDelay(2000L)
                .setColor(ContextCompat.getColor(this, highlightColor))
                .build());

        currentStage.setText(getCurrentStage(daysBetweenTodayAndLastConsume));
        longestPause.setText(getLongestPause());
        amountSum.setText(getAmountSum());
        mostIntensiveDay.setText(getMostIntensiveDay());
        amountMean.setText(getMeanAmountPerConsumeDay());
        biggestInOneEvent.setText(getBiggestAmountOnOneEvent());
        frequentReason.setText(getMostFrequentReason());
        frequentType.setText(getMostFrequentType());
        // Configures the renderer and axes before any data is set; the two update calls then fill
        // the first window and its caption.
        setupBarChart();
        updateBarChart();
        updateBarChartInterval();
    }

    /**
     * Checks thresholds in order and returns the first match. Phase 1 needs day 0 and a timestamp
     * less than two hours old. Day 0 with an older timestamp falls through to the "up to 4" rule.
     * Example: 10 days matches "up to 12" and returns CurrentPhase_4, while anything above 20
     * returns CurrentPhase_No.
     */
    private String getCurrentStage(final int daysBetweenTodayAndLastConsume) {
        if (daysBetweenTodayAndLastConsume == 0 && System.currentTimeMillis() - latestConsumeEntry.getTimeStamp() < 2 * DateUtils.HOUR_IN_MILLIS) //less than 2 hours
            return getString(R.string.CurrentPhase_1);

        if (daysBetweenTodayAndLastConsume <= 4)
            return getString(R.string.CurrentPhase_2);

        if (daysBetweenTodayAndLastConsume <= 8)
            return getString(R.string.CurrentPhase_3);

        if (daysBetweenTodayAndLastConsume <= 12)
            return getString(R.string.CurrentPhase_4);

        if (daysBetweenTodayAndLastConsume <= 20)
            return getString(R.string.CurrentPhase_5);

        return getString(R.string.CurrentPhase_No);
    }

    private String getLongestPause() {
        SharedPreferences preferences = Utility.getPreferences(this);
        // Defaults to 0 when the preference key is absent.
        int longestPause = preferences.getInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, 0);
        return getString(R.string.LaengsteKonsumpause_Tage, longestPause);
    }

    /**
     * Adds up every entry's amount, including zero amounts, as an int.
     */
    private String getAmountSum() {
        int sum = 0;
        for (ConsumeEntry entry : consumeEntries) {
            sum += entry.getAmount();
        }
        return getString(R.string.Gesamtmenge_X, Integer.toString(sum));
    }

    /**
     * Totals the amounts per calendar day, then returns a day whose total equals the maximum. When
     * several days tie, the last one visited in HashMap order wins, and that order is unspecified.
     */
    private String getMostIntensiveDay() {
        HashMap<String, Integer> days = new HashMap<>();
        for (ConsumeEntry entry : consumeEntries) {
            // The key holds the full date, so the same weekday in different weeks stays separate.
            String date = Utility.getDateString(entry.getDate(), "EEE, dd.MM.yyyy");
            if (days.containsKey(date))
                days.put(date, days.get(date) + entry.getAmount());
            else
                days.put(date, entry.getAmount());
        }
        int max = Collections.max(days.values());
        String mostIntensiveDay = "";
        for (Map.Entry<String, Integer> entry : days.entrySet()) {
            if (entry.getValue() == max)
                mostIntensiveDay = entry.getKey();
        }

        return mostIntensiveDay.isEmpty() ? getString(R.string.hyphen) : mostIntensiveDay;

    }

    /**
     * Mean per consume day is the total amount divided by the number of distinct calendar days,
     * using integer division. Example: amounts 3 and 5 on one day plus 4 on the next give 12 / 2 =
     * 6. A new day is counted only when an entry differs from the last date that opened a day, so
     * this relies on the sorted list.
     */
    private String getMeanAmountPerConsumeDay() {
        long lastentryDate = 0;
        int consumeDays = 0;
        int sumAmount = 0;
        for (ConsumeEntry entry : consumeEntries) {
            sumAmount += entry.getAmount();
            if (!sameDay(lastentryDate, entry.getDate())) {
                lastentryDate = entry.getDate();
                consumeDays++;
            }
        }
        // Reuses sumAmount for the mean; when there are no consume days it returns 0 instead of
        // dividing.
        sumAmount = consumeDays > 0 ? sumAmount / consumeDays : 0;

        return getString(R.string.Durchschnitt_X, Integer.toString(sumAmount));
    }

    /**
     * Starts at 0, so negative amounts never win and an empty list shows 0.
     */
    private String getBiggestAmountOnOneEvent() {
        int max = 0;
        for (ConsumeEntry entry : consumeEntries) {
            if (max < entry.getAmount())
                max = entry.getAmount();
        }
        return getString(R.string.GroessterKonsum_X, Integer.toString(max));
    }

    /**
     * Counts reason codes in nine slots indexed directly by the code, so codes must lie in 0..8.
     * Because the first pass uses <=, later slots win ties: counts [2,0,2,0,…] give index 2. With
     * no entries every count is 0, and index ends at 8. Example of the second pass: counts
     * [5,1,0,…] return reason 1.
     */
    private String getMostFrequentReason() {
        int[] reasons = new int[9];
        for (ConsumeEntry entry : consumeEntries) {
            reasons[entry.getConsumeReason()]++;
        }
        int index = 0;
        int highest = 0;
        for (int i = 0; i < reasons.length; i++) {
            if (highest <= reasons[i]) {
                highest = reasons[i];
                index = i;
            }
        }
        // if the first reason wins, prefer any other reason that occurred at least once
        int secondIndex = STAGE_NO;
        if (index == 0) {
            // Starting at 1 skips slots with a zero count. secondIndex therefore stays STAGE_NO
            // unless some other reason occurred.
            highest = 1;
            for (int i = 1; i < reasons.length; i++) {
                if (highest <= reasons[i]) {
                    highest = reasons[i];
                    secondIndex = i;
                }
            }
        }
        if (index == 0 && secondIndex != STAGE_NO)
            return ConsumeEntry.getConsumeReasonLiterals()[secondIndex];

        return ConsumeEntry.getConsumeReasonLiterals()[index];
    }

    /**
     * Same procedure as getMostFrequentReason over six type slots, so codes must lie in 0..5. With
     * no entries the index ends at 5.
     */
    private String getMostFrequentType() {
        int[] types = new int[6];
        for (ConsumeEntry entry : consumeEntries) {
            types[entry.getConsumeType()]++;
        }
        int index = 0;
        int highest = 0;
        for (int i = 0; i < types.length; i++) {
            if (highest <= types[i]) {
                highest = types[i];
                index = i;
            }
        }
        // if the first type wins, prefer any other type that occurred at least once
        int secondIndex = STAGE_NO;
        if (index == 0) {
            highest = 1;
            for (int i = 1; i < types.length; i++) {
                if (highest <= types[i]) {
                    highest = types[i];
                    secondIndex = i;
                }
            }
        }
        if (index == 0 && secondIndex != STAGE_NO)
            return ConsumeEntry.getConsumeTypeLiterals()[secondIndex];

        return ConsumeEntry.getConsumeTypeLiterals()[index];
    }

    /**
     * Draws rounded bars, turns off the description, legend and touch, and starts the Y-axis at -1
     * with its labels hidden. Date labels go below the bars, rotated 90 degrees.
     */
    private void setupBarChart() {
        barChart.setRenderer(new RoundedCornerBarBarChartRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.setNoDataText(getString(R.string.NochKeineDatenVorhanden));
        barChart.setDescription("");
        barChart.getLegend().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.animateY(1500);
        barChart.setTouchEnabled(false);

        barChart.getAxisLeft().setEnabled(true);
        barChart.getAxisLeft().setAxisMinValue(-1);
        barChart.getAxisLeft().setDrawLabels(false);
        barChart.getAxisLeft().setDrawGridLines(true);
        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getAxisRight().setEnabled(false);


        XAxis xaxis = barChart.getXAxis();
        xaxis.setDrawGridLines(false);
        xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xaxis.setTextSize(12);
        xaxis.setTextColor(ContextCompat.getColor(this, R.color.descr_gray));
        // Skipping 0 labels shows the date under each of the ten bars.
        xaxis.setLabelsToSkip(0);
        xaxis.setLabelRotationAngle(90);
        xaxis.setDrawAxisLine(false);

    }

    /**
     * Rebuilds the data for the current dayIntervalToShow; invalidate forces a redraw.
     */
    private void updateBarChart() {
        BarData data = getBarData();
        barChart.setData(data);
        barChart.invalidate();
    }

    private void updateBarChartInterval() {
        // Uses the same window bounds as getBarData. Example: dayIntervalToShow 2 gives 18 days
        // ago through 9 days ago.
        long fromDate = System.currentTimeMillis() - 9 * (dayIntervalToShow) * ONE_DAY;
        long toDate = System.currentTimeMillis() - 9 * (dayIntervalToShow - 1) * ONE_DAY;
        barChartInterval.setText(getString(R.string.Konsum, Utility.getDateString(fromDate, "EE, dd.MM."), Utility.getDateString(toDate, "EEE, dd.MM.yyyy")));

    }


    /**
     * Same calendar day in the default time zone, comparing year and day of year. 0 stands for the
     * epoch date.
     */
    private boolean sameDay(long date1, long date2) {

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(new Date(date1));
        cal2.setTime(new Date(date2));
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Builds ten bars, i = 0..9, each for the day fromDate plus i days. Each bar sums the amounts
     * of entries on that calendar day, so every bar scans the whole list. Days are counted back
     * from the current time, which means the window moves as the clock advances.
     */
    private BarData getBarData() {
        ArrayList<BarEntry> barentries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        long fromDate = System.currentTimeMillis() - 9 * (dayIntervalToShow) * ONE_DAY;

        for (int i = 0; i <= 9; i++) {
            long date = fromDate + (i) * ONE_DAY;
            int amount = 0;
            for (ConsumeEntry entry : consumeEntries) {
                if (isConsumeEntryAtDate(entry, date)) {
                    amount += entry.getAmount();
                }
            }
            barentries.add(new BarEntry(amount, i));
            labels.add(Utility.getDateString(date, "dd.MM"));
        }

        BarDataSet set1 = new BarDataSet(barentries, "# mg");
        set1.setDrawValues(true);
        set1.setValueTextSize(11);
        set1.setColors(ColorTemplate.JOYFUL_COLORS);
        // Hides the value on empty days and shows other values as a whole number with " mg".
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value == 0 ? "" : Integer.toString((int) value) + " mg";
            }
        });
        set1.setValueTextColor(ContextCompat.getColor(this, R.color.descr_gray));

        return new BarData(labels, set1);
    }

    /**
     * True when both times fall on the same year and day of year in the default time zone.
     */
    private boolean isConsumeEntryAtDate(ConsumeEntry consumeEntry, long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(consumeEntry.getDate());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(date);

        return (calendar.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR))
                && (calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR));

    }

    /**
     * Moves the window 9 days further back, with no upper limit. It shows the right arrow because
     * moving forward is now possible.
     */
    @OnClick({R.id.barchart_swipe_left})
    public void onBarChartLeftClick() {
        dayIntervalToShow++;
        updateBarChart();
        updateBarChartInterval();
        findViewById(R.id.barchart_swipe_right).setVisibility(View.VISIBLE);
    }

    /**
     * Never lets the offset drop below 1, and hides this arrow once the newest window is shown
     * again.
     */
    @OnClick({R.id.barchart_swipe_right})
    public void onBarChartRightClick(View view) {
        if (dayIntervalToShow != 1) {
            dayIntervalToShow--;
            updateBarChart();
            updateBarChartInterval();
        }
        if (dayIntervalToShow == 1) view.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps the day count to a color resource: up to 2 is red, 3–10 purple, 11–14 deeppurple, 15–20
     * indigo, and anything later the accent color.
     */
    private int selectHighlightColor(final int days) {
        if (days <= 2) return R.color.dismiss_red;
        if (days <= 10) return R.color.purple;
        if (days <= 14) return R.color.deeppurple;
        if (days <= 20) return R.color.indigo;
        return R.color.colorAccent;
    }

}
