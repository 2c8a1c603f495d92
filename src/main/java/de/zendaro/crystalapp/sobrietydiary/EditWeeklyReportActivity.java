/*
 * Lets the user fill in or revise a weekly report as five seek-bar answers and stores it through
 * the ORMLite weekly report DAO. start puts a report id into the intent, and onCreate loads that
 * report when the id is non-negative. If there is no id, the query fails or it finds nothing,
 * onCreate uses a fresh WeeklyReport instead. Stored answers are copied onto the bars only when
 * the loaded score is zero or more. The floating button runs saveWeeklyReport, which writes the
 * bar positions back into the same report object, recomputes its score, stores it with
 * createOrUpdate and finishes with RESULT_OK.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.xw.repo.BubbleSeekBar;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.WeeklyReport;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class EditWeeklyReportActivity extends AppCompatActivity {

    /**
     * Intent extra key that both start and onCreate use; the id only arrives if both read and
     * write under this key.
     */
    private static final String PARAM_ID = "PARAM_ID";

    private final static String LOG_TAG = EditWeeklyReportActivity.class.getCanonicalName();

    @BindView(R.id.scroll_container)
    NestedScrollView scrollView;

    @BindView(R.id.question_0_seekbar)
    BubbleSeekBar question0SeekBar;

    @BindView(R.id.question_1_seekbar)
    BubbleSeekBar question1SeekBar;

    @BindView(R.id.question_2_seekbar)
    BubbleSeekBar question2SeekBar;

    @BindView(R.id.question_3_seekbar)
    BubbleSeekBar question3SeekBar;

    @BindView(R.id.question_4_seekbar)
    BubbleSeekBar question4SeekBar;

    /**
     * Holds the same five bars as the individual fields, in question order 0 to 4.
     */
    @BindViews({R.id.question_0_seekbar,R.id.question_1_seekbar,R.id.question_2_seekbar,R.id.question_3_seekbar,R.id.question_4_seekbar})
    List<BubbleSeekBar> questionSeekBars;

    private final Calendar selectedDate = Calendar.getInstance();

    /**
     * The report being edited; after onCreate it is never null, and save writes through this
     * object.
     */
    private WeeklyReport weeklyReport = null;

    /**
     * Set on first use by getHelper and reused for every DAO call.
     */
    private DBConnector dbConnector;


    /**
     * A negative reportID makes onCreate start a new, empty report.
     */
    public static void start(int reportID, Context context) {
        Intent starter = new Intent(context, EditWeeklyReportActivity.class);
        starter.putExtra(PARAM_ID, reportID);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_report);

        // Must come after setContentView so the bound fields point at the inflated views that the
        // code below dereferences.
        ButterKnife.bind(this);

        // -1 is the default when the extra is absent, and the check below treats it as "no stored
        // report".
        int reportId = getIntent().getIntExtra(PARAM_ID, -1);
        if (reportId >= 0) {
            try {
                weeklyReport = getHelper().getWeeklyReportDao().queryForId(reportId);
            } catch (SQLException e) {
                // A failed query is only logged; weeklyReport stays null and the fallback below
                // creates a new report.
                Timber.e(e);
            }
        }

        // queryForId returns null for an id with no row, so an unknown id also ends up here.
        if(weeklyReport == null){
            weeklyReport = new WeeklyReport();
        } else if(weeklyReport.score >= 0){
            // Only reports with a score of zero or more get their answers shown; otherwise the
            // bars keep their layout defaults.
            setSeekbar();
        }

        //solve issue where bubbles are not positioned correctly when nesting seekbar
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // On every scroll of the enclosing NestedScrollView, each bar recomputes where its
            // bubble is drawn.
            question0SeekBar.correctOffsetWhenContainerOnScrolling();
            question1SeekBar.correctOffsetWhenContainerOnScrolling();
            question2SeekBar.correctOffsetWhenContainerOnScrolling();
            question3SeekBar.correctOffsetWhenContainerOnScrolling();
            question4SeekBar.correctOffsetWhenContainerOnScrolling();
        });

        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // If the layout has no fab, no click listener is set and nothing in this activity calls
        // saveWeeklyReport.
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveWeeklyReport();
                }
            });
        }
    }

    /**
     * Opens the helper through OpenHelperManager on the first call and returns the cached one
     * afterwards.
     */
    private DBConnector getHelper() {
        if(dbConnector == null){
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Index order must match saveWeeklyReport, so that answer N always goes to bar N and back.
     */
    private void setSeekbar(){
        question0SeekBar.setProgress(weeklyReport.question0);
        question1SeekBar.setProgress(weeklyReport.question1);
        question2SeekBar.setProgress(weeklyReport.question2);
        question3SeekBar.setProgress(weeklyReport.question3);
        question4SeekBar.setProgress(weeklyReport.question4);
    }

    private void saveWeeklyReport() {
        Log.d(LOG_TAG, "saveWeeklyReport()");
        try {
            // The answers are read before scoring, so calculateScore sees the values now on
            // screen.
            weeklyReport.question0 = question0SeekBar.getProgress();
            weeklyReport.question1 = question1SeekBar.getProgress();
            weeklyReport.question2 = question2SeekBar.getProgress();
            weeklyReport.question3 = question3SeekBar.getProgress();
            weeklyReport.question4 = question4SeekBar.getProgress();

            weeklyReport.score = weeklyReport.calculateScore();

            // createOrUpdate inserts a new report or updates the existing row, so one path serves
            // both new and loaded reports.
            getHelper().getWeeklyReportDao().createOrUpdate(weeklyReport);

            setResult(RESULT_OK);
            finish();
        }
        catch (SQLException ex) {
            // On failure the activity stays open and no result is set.
            Log.e(LOG_TAG, ex.getMessage());
        }
    }

}
