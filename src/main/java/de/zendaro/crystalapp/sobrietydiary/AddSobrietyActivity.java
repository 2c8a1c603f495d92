/*
 * Records one sobriety diary entry: a date picked by the user, free text for positives, negatives
 * and learnings, and ticks for any stored goals. onResume rebuilds the goal checkboxes from the
 * database and gives each one the id of its goal. saveSobrietyEntry later finds them again by that
 * id and creates one SobrietyGoal link per ticked goal. selectedDate is the state shared by the
 * date picker callback, the date label and the saved entry. A new goal added through
 * AddGoalActivity appears when this screen resumes.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.GoalEntry;
import de.zendaro.crystalapp.model.SobrietyEntry;
import de.zendaro.crystalapp.model.SobrietyGoal;
import de.zendaro.crystalapp.util.DatePickerDialogFragment;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class AddSobrietyActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    private static final String LOG_TAG = AddSobrietyActivity.class.getCanonicalName();

    @BindView(R.id.date_text) TextView dateTextView;
    @BindView(R.id.goal_list_container) LinearLayout goalContainer;
    @BindView(R.id.learnings_edittext) TextView learningsField;
    @BindView(R.id.negatives_edittext) TextView negativesField;
    @BindView(R.id.positives_edittext) TextView positivesField;
    @BindView(R.id.sobriety_date) TextView sobrietyDate;

    private DBConnector dbConnector;
    /**
     * Starts at the current date and time; onDateSet changes only year, month and day, so the time
     * of day at which the screen opened is kept.
     */
    private final Calendar selectedDate = Calendar.getInstance();
    /**
     * Filled by fillGoals in onResume, which runs before the fab can be tapped, so
     * saveSobrietyEntry sees a list, which is empty if the query failed.
     */
    private List<GoalEntry> goalEntries;

    private SobrietyEntry sobrietyEntry = null;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddSobrietyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sobriety);
        ButterKnife.bind(this);

        sobrietyDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveSobrietyEntry();
                }
            });
        }

        // sobrietyEntry starts null, so each onCreate builds a new entry, and its date is replaced
        // by selectedDate on save.
        if (sobrietyEntry == null) {
            sobrietyEntry = new SobrietyEntry();
            sobrietyEntry.setDate(System.currentTimeMillis());
        }
    }

    private void saveSobrietyEntry() {
        Log.d(LOG_TAG, "saveSobrietyEntry()");
        try {
            // timeStamp records when the entry was saved, while date holds the day the entry is
            // about, taken from selectedDate.
            sobrietyEntry.setTimeStamp(System.currentTimeMillis());
            sobrietyEntry.setDate(selectedDate.getTimeInMillis());
            sobrietyEntry.setPositives(positivesField.getText().toString());
            sobrietyEntry.setNegatives(negativesField.getText().toString());
            sobrietyEntry.setLearnings(learningsField.getText().toString());
            // If a link insert below throws, the entry itself is already stored, the error is
            // logged and the screen stays open.
            getHelper().getSobrietyEntryDao().createOrUpdate(sobrietyEntry);
            // link every checked goal to this entry
            for (GoalEntry goalEntry : goalEntries){
                // The lookup works because fillGoals gave each checkbox its goal's id, and
                // goalEntries and the checkboxes come from the same fillGoals call.
                final CheckBox checkBox = (CheckBox) goalContainer.findViewById(goalEntry.id);
                if (checkBox.isChecked()) {
                    getHelper().getSobrietyGoalDao().create(new SobrietyGoal(sobrietyEntry, goalEntry));
                }
            }
            setResult(RESULT_OK);
            finish();
        } catch (SQLException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows goals added via AddGoalActivity. The rebuilt checkboxes
        // keep the ticks they had.
        fillGoals();
    }

    private void fillGoals() {
        goalEntries = new ArrayList<>();
        try {
            goalEntries = getHelper().getGoalEntryDao().queryForAll();
        } catch (SQLException e) {
            Timber.d("Error during load of goals for sobriety day creation");
        }
        // Example: if goals 4 and 9 were shown and 9 was ticked, checkedIds becomes [9], and after
        // a reload that adds goal 12 only the checkbox with id 9 is ticked.
        List<Integer> checkedIds = new ArrayList<>();
        for (int i = 0; i < goalContainer.getChildCount(); i++) {
            if (((CheckBox) goalContainer.getChildAt(i)).isChecked()) {
                checkedIds.add(goalContainer.getChildAt(i).getId());
            }
        }
        goalContainer.removeAllViews();
        if (!goalEntries.isEmpty()) {
            goalContainer.setVisibility(View.VISIBLE);
            // Converts 8 dp to pixels for the current screen density, for example 16 px at a
            // density of 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
                                                                                             .getDisplayMetrics());
            for (GoalEntry goalEntry : goalEntries){
                final CheckBox checkBox = new CheckBox(new ContextThemeWrapper(this, R.style.FABSaveNoConsume));
                checkBox.setPadding(padding, padding, padding, padding);
                // The checkbox id is the goal's id, which saveSobrietyEntry uses to look it up.
                checkBox.setId(goalEntry.getId());
                checkBox.setChecked(checkedIds.contains(goalEntry.getId()));
                // A goal with null or empty text gets a fixed fallback label, still followed by
                // its subhead in parentheses.
                if (TextUtils.isEmpty(goalEntry.goal)) {
                    checkBox.setText("Keine Beschreibung vorhanden (" + goalEntry.getSubhead() + ")");
                } else {
                    checkBox.setText(goalEntry.goal + " (" + goalEntry.getSubhead() + ")");
                }
                goalContainer.addView(checkBox);
            }
        }
    }

    @OnClick(R.id.add_sobriety_date)
    public void onSobrietyDateClicked(View view) {
        final int year = selectedDate.get(Calendar.YEAR);
        final int month = selectedDate.get(Calendar.MONTH);
        final int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // The picker opens preset to the current selection; Calendar.MONTH is zero-based, like the
        // month that onDateSet receives.
        DatePickerDialogFragment newFragment = DatePickerDialogFragment.newInstance(year, month, day);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The label is refreshed at once, but the entry only takes the new date on save.
        sobrietyDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
    }

    @OnClick(R.id.add_new_goal)
    public void onNewGoalClicked() {
        // A goal saved there appears in the checklist when this activity resumes and fillGoals
        // reloads.
        AddGoalActivity.start(this);
    }

}
