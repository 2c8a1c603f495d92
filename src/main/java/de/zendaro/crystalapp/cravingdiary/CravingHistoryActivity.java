/*
 * Shows recorded cravings as a ten-day bar chart, plus a list of up to five triggers whose
 * descriptions and tips expand on tap. onCreate binds the views, configures the chart and draws it
 * while the entry list is still empty. onResume then loads all craving entries and the triggers
 * from the database, fills the trigger rows and redraws. Each bar is the strongest craving of one
 * day. The left and right buttons move the window back or forward by nine days through
 * dayIntervalToShow, which both getBarData and updateBarChartInterval read. Trigger rows are five
 * fixed slots, and slots without a trigger are hidden.
 */
package de.zendaro.crystalapp.cravingdiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.CravingEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.Trigger;
import de.zendaro.crystalapp.util.RoundedCornerBarBarChartRenderer;
import de.zendaro.crystalapp.util.Utility;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class CravingHistoryActivity extends AppCompatActivity {

    /**
     * Milliseconds in 24 hours; day positions come from subtracting whole multiples of this from
     * the current time.
     */
    private static final long ONE_DAY = 86400000L;

    private static final String LOG_TAG = CravingHistoryActivity.class.getCanonicalName();

    private DBConnector dbConnector;

    @BindView(R.id.barchart)
    BarChart barChart;
    @BindView(R.id.barchart_interval)
    TextView barChartInterval;

    @BindViews({R.id.trigger_0_description, R.id.trigger_1_description, R.id.trigger_2_description, R.id.trigger_3_description, R.id.trigger_4_description})
    List<TextView> triggerDescriptions;

    @BindViews({R.id.trigger_0_tipp, R.id.trigger_1_tipp, R.id.trigger_2_tipp, R.id.trigger_3_tipp, R.id.trigger_4_tipp})
    List<TextView> triggerTipps;
    /**
     * Triggers shown in the five slots, highest occurrence first; it is set in onResume and read
     * by setExpandables.
     */
    private List<Trigger> triggerSet;

    @BindViews({R.id.trigger_0, R.id.trigger_1, R.id.trigger_2, R.id.trigger_3, R.id.trigger_4})
    List<TextView> triggerButtons;

    @BindViews({R.id.trigger_0_expandable, R.id.trigger_1_expandable, R.id.trigger_2_expandable, R.id.trigger_3_expandable, R.id.trigger_4_expandable})
    List<ExpandableLinearLayout> triggerExpandables;

    @BindViews({R.id.trigger_0_divider, R.id.trigger_1_divider, R.id.trigger_2_divider, R.id.trigger_3_divider, R.id.trigger_4_divider})
    List<View> triggerDividers;

    /**
     * Starts empty, so the first draw in onCreate shows zero-height bars; onResume replaces it
     * with every stored entry, or with an empty list if the query fails.
     */
    private List<CravingEntry> cravingEntries = new ArrayList<>();
    /**
     * Page of the chart window, 1 for the latest days; page n starts n*9 days before now. It never
     * drops below 1 because the right button only decrements above 1.
     */
    private int dayIntervalToShow = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, CravingHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craving_history);
        // Binding must come before setupBarChart, which uses the bound barChart field.
        ButterKnife.bind(this);
        setupBarChart();
        // Draws with the still-empty cravingEntries; the real data arrives in onResume.
        updateBarChart();
        updateBarChartInterval();
    }

    private void setupBarChart() {

        RoundedCornerBarBarChartRenderer roundedRenderer = new RoundedCornerBarBarChartRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler());
        barChart.setRenderer(roundedRenderer);

        barChart.setNoDataText(getString(R.string.NochKeineDatenVorhanden));
        barChart.setDescription("");
        barChart.getLegend().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.animateY(1500);
        // Touch is off, so the window moves only through the two swipe buttons.
        barChart.setTouchEnabled(false);

        barChart.getAxisLeft().setEnabled(true);
        // The 0 to 3 range matches bar heights of stored strength plus one, so a day with a strong
        // craving fills the axis.
        barChart.getAxisLeft().setAxisMinValue(0);
        barChart.getAxisLeft().setAxisMaxValue(3);
        barChart.getAxisLeft().setDrawLabels(true);
        barChart.getAxisLeft().setDrawGridLines(true);
        barChart.getAxisLeft().setDrawAxisLine(true);
        // Only the whole levels 1, 2 and 3 get a name; 0 and any other tick get an empty label, so
        // empty days show no level.
        barChart.getAxisLeft().setValueFormatter((value, axis) -> {
            switch ((int)value) {
                case 1:
                    return "LEICHT";
                case 2:
                    return "MITTEL";
                case 3:
                    return "STARK";
                default:
                    return "";
            }
        });

        barChart.getAxisRight().setEnabled(false);

        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setTextSize(12);
        barChart.getXAxis().setTextColor(ContextCompat.getColor(this, R.color.descr_gray));
        // Skipping no labels and turning them upright lets all ten dd.MM dates fit under the bars.
        barChart.getXAxis().setLabelsToSkip(0);
        barChart.getXAxis().setLabelRotationAngle(90f);
        barChart.getXAxis().setDrawAxisLine(false);
    }

    private void updateBarChart() {
        BarData barData = getBarData();
        barChart.setData(barData);
        barChart.invalidate();
    }

    private void updateBarChartInterval() {
        // The int product dayIntervalToShow * 9 is widened to long when multiplied by ONE_DAY.
        // Example: with dayIntervalToShow 2, start is 18 days ago and end is 9 days ago, the same
        // first and last days that getBarData plots.
        long startDay = System.currentTimeMillis() - dayIntervalToShow * 9 * ONE_DAY;
        long endDay = System.currentTimeMillis() - (dayIntervalToShow-1) * 9 * ONE_DAY;
        String start = Utility.getDateString(startDay, "EE, dd.MM.");
        String end = Utility.getDateString(endDay, "EEE, dd.MM.yyyy");

        // Both formatted dates go into the Konsum string resource as format arguments.
        barChartInterval.setText(getString(R.string.Konsum, start, end));
    }

    /**
     * Builds ten bars, one per day from startDay through startDay plus nine days. Each bar is as
     * high as that day's strongest entry plus one, or 0 if the day has no entry, and carries a
     * dd.MM label at the same index.
     */
    private BarData getBarData() {
        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        int startIndex = 0;
        int endIndex = 9;

        long startDay = System.currentTimeMillis() - dayIntervalToShow * 9 * ONE_DAY;

        // i runs from 0 to 9 inclusive, giving ten days; on page 1 the last bar is the current
        // day, and one page's first day is the next page's last day.
        for (int i = startIndex; i <= endIndex; i++) {

            long currDay = startDay + i * ONE_DAY;
            float strength = 0;

            // Every entry is checked against every day, so the work grows with the number of
            // entries times ten.
            for (CravingEntry cravingEntry : cravingEntries) {
                if (isCravingEntryAtDate(cravingEntry, currDay)) {
                    // value 0 = leicht
                    // value 1 = mittel
                    // value 2 = stark
                    int value = cravingEntry.strength;
                    // Keeps the maximum. Entries of strength 0 and 2 on the same day give a bar of
                    // 3, and a day with only strength 0 gives 1, so it still differs from an empty
                    // day.
                    if (value + 1 > strength) strength = value + 1;
                }
            }

            yVals.add(new BarEntry(strength, i));
            xVals.add(Utility.getDateString(currDay, "dd.MM"));
        }

        BarDataSet set = new BarDataSet(yVals, "");
        set.setValueTextSize(11);
        set.setColor(ContextCompat.getColor(this, R.color.craving_blue));

        // Returning an empty string hides the value text above each bar; the left axis already
        // names the level.
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });

        set.setValueTextColor(ContextCompat.getColor(this, R.color.descr_gray));

        // BarData pairs xVals with the set's entries by index, which is why both lists are filled
        // in the same loop.
        return new BarData(xVals, set);
    }

    /**
     * Two timestamps count as the same day when year and day of year match in the device's default
     * calendar and time zone, whatever their time of day.
     */
    private boolean isCravingEntryAtDate(CravingEntry cravingEntry, long date) {
        Calendar entryCal = Calendar.getInstance();
        entryCal.setTimeInMillis(cravingEntry.getDate());

        Calendar currDayCal = Calendar.getInstance();
        currDayCal.setTimeInMillis(date);

        int currDayInYear = currDayCal.get(Calendar.DAY_OF_YEAR);
        int currYear = currDayCal.get(Calendar.YEAR);

        int entryDayOfYear = entryCal.get(Calendar.DAY_OF_YEAR);
        int entryYear = entryCal.get(Calendar.YEAR);

        return entryDayOfYear == currDayInYear && entryYear == currYear;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The helper is fetched on each resume and is also read by createDataSet.
        dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);

        // Without a helper, the previous entries and triggers stay in place and only the chart is
        // redrawn.
        if (dbConnector != null) {
            try {
                this.cravingEntries = dbConnector.getCravingEntryDao().queryForAll();
            } catch (SQLException e) {
                Timber.d("Couldn't query craving entries");
                this.cravingEntries = new ArrayList<>();
            }
            // createDataSet reads dbConnector, so it must follow the assignment above;
            // setExpandables then needs the triggerSet that createDataSet returns.
            this.triggerSet = createDataSet();
            setExpandables();
        }

        updateBarChart();
    }

    /**
     * Returns at most five triggers with an occurrence above zero, most frequent first; on a query
     * error it logs and returns an empty list.
     */
    private List<Trigger> createDataSet() {
        List<Trigger> tempList = new ArrayList<Trigger>();

        if (dbConnector != null) {
            Dao<Trigger, Integer> triggerDao = dbConnector.getTriggerDao();
            try {
                tempList = getTriggersSortedByOccurrence(triggerDao);
                tempList = getTopFiveOrLess(tempList);
            } catch (SQLException e){
                Timber.d(e);
            }
        }
        return tempList;
    }

    private void setExpandables() {
        // Slot i shows triggerSet entry i, and the five bound lists share this index, so their
        // order must agree across the layout ids.
        for(int i = 0; i < 5; ++i) {
            if(i >= triggerSet.size()){
                triggerButtons.get(i).setVisibility(View.GONE);
                triggerExpandables.get(i).setVisibility(View.GONE);
                triggerDividers.get(i).setVisibility(View.GONE);
            } else {
                triggerButtons.get(i).setVisibility(View.VISIBLE);
                triggerExpandables.get(i).setVisibility(View.VISIBLE);
                triggerDividers.get(i).setVisibility(View.VISIBLE);
                Trigger trigger = triggerSet.get(i);
                triggerButtons.get(i).setText(trigger.name);
                // The trigger's own triggerIndex, not the slot number i, picks the description and
                // tip texts.
                triggerDescriptions.get(i).setText(getTriggerDescription(trigger.triggerIndex));
                triggerTipps.get(i).setText(getTriggerTipps(trigger.triggerIndex));
            }
        }
    }

    private List<Trigger> getTriggersSortedByOccurrence(Dao<Trigger, Integer> triggerDao) throws SQLException {
        QueryBuilder<Trigger, Integer> qb = triggerDao.queryBuilder();
        // false sorts in descending order, so the most frequent trigger comes first; the gt filter
        // drops triggers that were never recorded.
        qb.orderBy(Trigger.TRIGGER_OCCURRENCE_COLUMN_NAME, false);

        Where<Trigger, Integer> where = qb.where();
        where.gt(Trigger.TRIGGER_OCCURRENCE_COLUMN_NAME, 0);

        return qb.query();
    }

    @NonNull
    private List<Trigger> getTopFiveOrLess(List<Trigger> tempList) {
        // subList gives a view over the first five items of the query result rather than a new
        // list.
        return tempList.size() > 5 ? tempList.subList(0, 5) : tempList;
    }

    @OnClick(R.id.barchart_swipe_left)
    public void onBarChartLeftClick() {
        dayIntervalToShow++;
        updateBarChart();
        updateBarChartInterval();
        // After going back at least one page, moving forward is possible again, so the right
        // button is shown.
        findViewById(R.id.barchart_swipe_right).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.barchart_swipe_right)
    public void onBarChartRightClick(View swipeRight) {
        // On page 1 nothing changes. The check below hides the button once the newest page is
        // reached, so going from page 2 to page 1 both redraws and hides it.
        if (dayIntervalToShow != 1) {
            dayIntervalToShow--;
            updateBarChart();
            updateBarChartInterval();
        }
        if(dayIntervalToShow == 1) {
            swipeRight.setVisibility(View.INVISIBLE);
        }
    }

    private boolean sameDay(long date1, long date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(new Date(date1));
        cal2.setTime(new Date(date2));
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    @OnClick({R.id.trigger_0, R.id.trigger_1, R.id.trigger_2, R.id.trigger_3, R.id.trigger_4})
    public void onTriggerClicked(TextView v) {
        // The clicked view is one of triggerButtons, and its position selects the matching
        // expandable.
        int index = triggerButtons.indexOf(v);
        ExpandableLinearLayout expandable = triggerExpandables.get(index);
        boolean wasExpanded = expandable.isExpanded();
        expandable.toggle();
        // The icon depends on the state before the toggle: a row that was open gets the down icon,
        // and one that was closed gets the left icon.
        if(wasExpanded){
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_down_craving_blue_24dp), null);
        } else {
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_left_craving_blue_24dp), null);
        }
    }

    /**
     * Maps a trigger index from 0 to 9 to its description string id; any other index gets the
     * error text.
     */
    private int getTriggerDescription(int index) {
        switch (index){
            case 0:
                return R.string.trigger_0_description;
            case 1:
                return R.string.trigger_1_description;
            case 2:
                return R.string.trigger_2_description;
            case 3:
                return R.string.trigger_3_description;
            case 4:
                return R.string.trigger_4_description;
            case 5:
                return R.string.trigger_5_description;
            case 6:
                return R.string.trigger_6_description;
            case 7:
                return R.string.trigger_7_description;
            case 8:
                return R.string.trigger_8_description;
            case 9:
                return R.string.trigger_9_description;
            default:
                return R.string.trigger_description_error;
        }
    }

    /**
     * Same mapping as getTriggerDescription, but to the tip strings.
     */
    private int getTriggerTipps(int index) {
        switch (index){
            case 0:
                return R.string.trigger_0_tipp;
            case 1:
                return R.string.trigger_1_tipp;
            case 2:
                return R.string.trigger_2_tipp;
            case 3:
                return R.string.trigger_3_tipp;
            case 4:
                return R.string.trigger_4_tipp;
            case 5:
                return R.string.trigger_5_tipp;
            case 6:
                return R.string.trigger_6_tipp;
            case 7:
                return R.string.trigger_7_tipp;
            case 8:
                return R.string.trigger_8_tipp;
            case 9:
                return R.string.trigger_9_tipp;
            default:
                return R.string.trigger_tipp_error;
        }
    }

}
