/*
 * Shows one diary entry, looked up by its id, as a detail screen. The screen holds a curve loaded
 * by LoadJSON, with a zero line and a marker for how many hours have passed since the entry,
 * followed by an amount tier and the entry's date, type, reason, side-consume literal and note.
 * Callers open it through start, which puts the id into the intent. onResume reads the id, loads
 * the entry through the lazily opened DBConnector, and then either fills the views through
 * initializeUI or finishes. onCreate binds the views and click handlers with ButterKnife, and
 * initializeUI needs that binding to have run first.
 */
package de.zendaro.crystalapp.consumediary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.information.InformationConsumeReasonsActivity;
import de.zendaro.crystalapp.information.InformationMixConsumeActivity;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONException;

public class ConsumeEntryDetailActivity extends NavigationBaseActivity {

    // DEBUG
    private static final String LOG_TAG = ConsumeEntryDetailActivity.class.getSimpleName();

    /**
     * Intent extra key that start writes the entry id under and onResume reads it from.
     */
    private static final String PARAM_ID = "PARAM_ID";

    /**
     * -1 means no id was supplied; any other value is used as a database id.
     */
    private int id = -1;
    /**
     * Queried again on every resume rather than once in onCreate, so it reflects the database row
     * as of the latest resume.
     */
    private ConsumeEntry consumeEntry;

    /**
     * Opened by getHelper on first use and reused after that.
     */
    private DBConnector dbConnector;

    /**
     * Opening the screen through this helper ensures the id always travels under PARAM_ID.
     */
    public static void start(int id, Context context) {
        Intent intent = new Intent(context, ConsumeEntryDetailActivity.class);
        intent.putExtra(PARAM_ID, id);
        context.startActivity(intent);
    }

    @BindView(R.id.scrollview)
    View contentArea;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.title_amount)
    TextView amountTitle;
    @BindView(R.id.subtitle_amount)
    TextView amountSubtitle;
    @BindView(R.id.descr_amount)
    TextView amountDescr;

    @BindView(R.id.consume_date)
    TextView consumeDate;
    @BindView(R.id.consume_type)
    TextView consumeType;
    @BindView(R.id.consume_reason)
    TextView consumeReason;
    @BindView(R.id.consume_extra)
    TextView consumeExtension;
    @BindView(R.id.consume_note)
    TextView consumeNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_entry_detail);
        // Binding must come after setContentView, because ButterKnife looks the annotated views up
        // in the layout that was just inflated. Every later use of the view fields depends on
        // this.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading happens in onResume rather than onCreate, so the entry and the chart are rebuilt
        // each time the screen comes back to the front.
        if((getIntent() != null) && (getIntent().getExtras() != null)) {
            // If extras exist but lack PARAM_ID, Bundle.getInt yields 0, and 0 is then passed to
            // the query as an id.
            id = getIntent().getExtras().getInt(PARAM_ID);
        }

        if(id != -1) {
            try {
                // queryForId returns null when no row matches; the screen then closes below.
                consumeEntry = getHelper().getConsumeEntryDao().queryForId(id);
            } catch (SQLException e) {
                // When the query fails, the user sees a short error, the result is set to
                // cancelled and the activity finishes.
                Snackbar.make(contentArea, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
                Log.d(LOG_TAG, "onCreate :: cannot load consume entry with id " + id);
                Log.e(LOG_TAG, e.getMessage());
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            Snackbar.make(contentArea, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the consume entry id");
            setResult(RESULT_CANCELED);
            finish();
        }

        // Without a loaded entry there is nothing to show
        if(consumeEntry != null) {
            initializeUI();
        } else {
            finish();
        }
    }

    /**
     * Gets the ORMLite helper from OpenHelperManager on the first call and caches it in
     * dbConnector, so repeated resumes reuse the same instance.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Configures the chart, loads its data and fills the text views from consumeEntry, so
     * consumeEntry must be non-null when this is called. Each call replaces the chart data through
     * setData instead of adding to it.
     */
    private void initializeUI() {
        lineChart.setNoDataText(getString(R.string.NochKeineDatenVorhanden));
        lineChart.setDescription("");
        lineChart.getLegend().setEnabled(false);

        lineChart.getAxisLeft().setDrawLabels(false);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getAxisLeft().setDrawGridLines(true);
        lineChart.getAxisLeft().setEnabled(false);

        lineChart.setDrawGridBackground(false);

        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        lineChart.animateY(1500);

        // Axis Design
        float size = 14;
        lineChart.getAxisLeft().setTextSize(size);
        lineChart.getAxisLeft().setTextColor(ContextCompat.getColor(this, R.color.descr_gray));

        lineChart.getXAxis().setTextSize(size);
        lineChart.getXAxis().setTextColor(ContextCompat.getColor(this, R.color.descr_gray));

        lineChart.setTouchEnabled(false); // Scrollen

        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawLabels(false);

        lineChart.setDescription("0 h bis 21 Tage");
        lineChart.setDescriptionColor(ContextCompat.getColor(this, R.color.descr_gray));
        lineChart.setDescriptionTextSize(size);

        // Zeichnet Standard Linie; initializeUI runs on every resume, so the old lines go first
        lineChart.getAxisLeft().removeAllLimitLines();
        lineChart.getXAxis().removeAllLimitLines();
        // A horizontal reference at y = 0 on the left axis, drawn in dark gray.
        LimitLine zeroLine = new LimitLine(0f);
        zeroLine.setLineColor(Color.DKGRAY);
        lineChart.getAxisLeft().addLimitLine(zeroLine);

        // Wenn der Wert außerhalb des Datenumfangs liegt, dann wird die Linie nicht gezeichnet
        long elapsedTime = System.currentTimeMillis() - consumeEntry.getDate();
        // Integer division truncates, so an entry made 90 minutes ago gives 5,400,000 / 3,600,000
        // = 1 hour.
        int hoursAgoConsumed = (int)(elapsedTime / DateUtils.HOUR_IN_MILLIS);

        // 360 hours is 15 days. For example, an entry from 30 hours ago places the red marker at x
        // = 30, while one from 400 hours ago gets no marker.
        if(hoursAgoConsumed <= 360) {
            LimitLine positionLine = new LimitLine(hoursAgoConsumed);
            positionLine.setLineColor(Color.RED);
            positionLine.setLabel("<< deine Position");
            positionLine.setTextSize(11);
            positionLine.setTextColor(ContextCompat.getColor(this, R.color.descr_gray));

            lineChart.getXAxis().addLimitLine(positionLine);
        }

        //messdaten
        ArrayList<Entry> yValues = new ArrayList<>();

        // If parsing fails, the error is only logged and yValues stays the empty list created
        // above, so the chart receives an empty data set.
        try {
            yValues = LoadJSON.loadConsumeDiagramValues(this);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        // This LineData constructor takes one x label per value. Filling the list with empty
        // strings gives each point a slot with no visible text, which matches the hidden x-axis
        // labels.
        ArrayList<String> xLabel = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            xLabel.add("");
        }

        //dataset für linechart
        LineDataSet dataSet = new LineDataSet(yValues, "Konsumverlauf");

        //dataSet weiter gestylt
        dataSet.setLineWidth(2f);
        dataSet.setDrawFilled(true);
        dataSet.setColors(ColorTemplate.PASTEL_COLORS);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCubic(true); //zum  verschönern
        dataSet.setCubicIntensity(0);

        LineData lineData = new LineData(xLabel, dataSet);
        lineData.setDrawValues(false); // entfernt die Zahlen
        lineChart.setData(lineData);

        lineChart.invalidate();

        // content
        amountTitle.setText(getString(R.string.amountTitle, Integer.toString(consumeEntry.getAmount())));

        // Amount tiers with inclusive upper bounds: up to 15 is tier 0, 16 to 25 is tier 1, 26 to
        // 35 is tier 2, and 36 or more is tier 3. For example, 30 selects subtitle and description
        // _2.
        if(consumeEntry.getAmount() <= 15) {
            amountSubtitle.setText(getString(R.string.amountSubtitle_0));
            amountDescr.setText(getString(R.string.amountDescr_0));
        } else if(consumeEntry.getAmount() <= 25) {
            amountSubtitle.setText(getString(R.string.amountSubtitle_1));
            amountDescr.setText(getString(R.string.amountDescr_1));
        } else if(consumeEntry.getAmount() <= 35) {
            amountSubtitle.setText(getString(R.string.amountSubtitle_2));
            amountDescr.setText(getString(R.string.amountDescr_2));
        } else {
            amountSubtitle.setText(getString(R.string.amountSubtitle_3));
            amountDescr.setText(getString(R.string.amountDescr_3));
        }

        // Uses the same millisecond timestamp as the hours calculation above, formatted with the
        // given weekday-and-date pattern.
        consumeDate.setText(Utility.getDateString(consumeEntry.getDate(), "EEE, dd.MM.yyyy"));
        consumeType.setText(consumeEntry.getConsumeTypeLiteral());
        consumeReason.setText(consumeEntry.getConsumeReasonLiteral());
        consumeExtension.setText(consumeEntry.getSideConsumeLiteral());
        // An empty note shows the layout's own text.
        consumeNote.setText(TextUtils.isEmpty(consumeEntry.getNote()) ? getString(R.string.consume_no_notes) : consumeEntry.getNote());

    }

    /**
     * Called through the click listener that the binding class attaches to the matching button.
     */
    @OnClick(R.id.action_show_consume_reasons)
    public void onShowConsumeReasons() {
        InformationConsumeReasonsActivity.start(this);
    }

    @OnClick(R.id.action_show_mix_consume)
    public void onShowMixConsume() {
        InformationMixConsumeActivity.start(this);
    }

    /**
     * Passes the nav_effects id to the main activity's start method along with this context.
     */
    @OnClick(R.id.action_show_consume_stages)
    public void onShowConsumeStages() {
        CrystalMainActivity.start(this, R.id.nav_effects);
    }

    /**
     * Passes the id of the entry loaded in onResume, so the editor opens the same row that is
     * shown here. This relies on consumeEntry having been loaded.
     */
    @OnClick(R.id.action_consume_edit)
    public void onEditConsumeClick() {
        EditConsumeActivity.start(consumeEntry.getId(), this);
    }
}
