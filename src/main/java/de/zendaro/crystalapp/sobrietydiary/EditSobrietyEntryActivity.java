/*
 * Edits or deletes one stored sobriety entry and its links to goals. onCreate loads the entry by
 * the id in the intent and fills the text fields and the date. Each onResume rebuilds one checkbox
 * per stored goal. A box is ticked from the SobrietyGoal link rows, or from its own tick if it was
 * already on screen. Saving writes the entry, then creates or deletes link rows so they match the
 * boxes. Deleting removes the entry's link rows before the entry itself. The date picker changes
 * selectedDate, and the new-goal button opens AddGoalActivity; the next onResume then shows the
 * added goal.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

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

public class EditSobrietyEntryActivity extends AppCompatActivity
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Extra key written by start and read in onCreate.
     */
    private static final String PARAM_ID = "PARAM_ID";
    private static final String LOG_TAG = EditSobrietyEntryActivity.class.getCanonicalName();

    @BindView(R.id.sobriety_date)
    TextView sobrietyDate;
    @BindView(R.id.date_text)
    TextView dateTextView;
    @BindView(R.id.positives_edittext)
    TextView positiveField;
    @BindView(R.id.negatives_edittext)
    TextView negativeField;
    @BindView(R.id.learnings_edittext)
    TextView learningsField;
    @BindView(R.id.goal_list_container)
    LinearLayout goalContainer;

    /**
     * Date that is shown and saved. onDateSet changes only year, month and day, so the time of day
     * from the stored date is kept.
     */
    private final Calendar selectedDate = Calendar.getInstance();
    private DBConnector dbConnector;
    private SobrietyEntry sobrietyEntry = null;

    /**
     * -1 means no id was passed; onCreate then finishes with RESULT_CANCELED.
     */
    private int id = -1;
    /**
     * Goals currently shown as boxes. onSaveClick loops over this list and looks up each box by
     * goal id, so the list and the boxes must match.
     */
    private List<GoalEntry> goalEntries;


    public static void start(int id, Context context) {
        Intent intent = new Intent(context, EditSobrietyEntryActivity.class);
        intent.putExtra(PARAM_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sobriety);
        ButterKnife.bind(this);

        // A missing key gives getInt's default of 0, not -1.
        if (getIntent() != null && getIntent().getExtras() != null)
            id = getIntent().getExtras().getInt(PARAM_ID);
        if (id != -1) {
            try {
                sobrietyEntry = getHelper().getSobrietyEntryDao().queryForId(id);
            } catch (SQLException e) {
                Snackbar.make(sobrietyDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
                Log.d(LOG_TAG, "onCreate :: cannot load consume entry with id " + id);
                Log.e(LOG_TAG, e.getMessage());
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        } else {
            Snackbar.make(sobrietyDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the consume diary id");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The text fields are filled only here, so the user's edits survive the goal rebuild in
        // onResume.
        positiveField.setText(sobrietyEntry.positives);
        negativeField.setText(sobrietyEntry.negatives);
        learningsField.setText(sobrietyEntry.learnings);
        selectedDate.setTimeInMillis(sobrietyEntry.getDate());
        // Shows the date in the pattern given here, for example a stored date of the 5th of March
        // 2021 as day name, 05.03.2021.
        sobrietyDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
    }

    /**
     * The ORMLite helper is fetched once and reused for every DAO call in this activity.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }


    /**
     * onResume runs after onCreate and again on return from AddGoalActivity, so the goal list is
     * rebuilt each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fillGoals();
    }

    private void fillGoals() {
        goalEntries = new ArrayList<>();
        List<GoalEntry> checkedGoals = new ArrayList<>();
        try {
            // Loads every goal for the boxes, then the goals already linked to this entry.
            goalEntries = getHelper().getGoalEntryDao().queryForAll();
            checkedGoals = lookupGoalsForSobriety(sobrietyEntry);
        } catch (SQLException e) {
            Timber.d("Error during load of goals for sobriety day creation");
            // Without the links the boxes cannot be ticked right, so none is shown and a save
            // leaves the stored links alone.
            goalEntries = new ArrayList<>();
        }

        // Boxes already shown keep their ticks, so a return from adding a goal loses no choice.
        List<Integer> shownIds = new ArrayList<>();
        List<Integer> checkedIds = new ArrayList<>();
        // The loop relies on every child being a CheckBox whose id is a goal id, as set further
        // down.
        for (int i = 0; i < goalContainer.getChildCount(); i++) {
            shownIds.add(goalContainer.getChildAt(i).getId());
            if (((CheckBox) goalContainer.getChildAt(i)).isChecked()) {
                checkedIds.add(goalContainer.getChildAt(i).getId());
            }
        }
        // The container is cleared before the boxes are rebuilt from the goals just queried.
        goalContainer.removeAllViews();
        if (!goalEntries.isEmpty()) {
            goalContainer.setVisibility(View.VISIBLE);
            // Converts 8 dp to pixels for the current screen. At density 2.0 that is 16 px.
            int paddingPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            for (GoalEntry goal : goalEntries) {
                CheckBox checkBox = new CheckBox(new ContextThemeWrapper(EditSobrietyEntryActivity.this, R.style.FABSaveNoConsume));
                checkBox.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                // The box id is set to the goal id so that onSaveClick can find the box again with
                // findViewById.
                checkBox.setId(goal.getId());
                // A goal with no text still gets a label: a fixed placeholder followed by its
                // subhead.
                if (TextUtils.isEmpty(goal.goal))
                    checkBox.setText("Keine Beschreibung vorhanden (" + goal.getSubhead() + ")");
                else
                    checkBox.setText(goal.goal + " (" + goal.getSubhead() + ")");

                // A box already on screen keeps its current tick. A new box takes its tick from
                // the stored links. For example, goal 7 unticked on screen stays unticked even if
                // a link exists.
                if (shownIds.contains(goal.getId()) ? checkedIds.contains(goal.getId()) : checkedGoals.contains(goal)) {
                    checkBox.setChecked(true);
                }
                goalContainer.addView(checkBox);
            }
        }
    }

    /**
     * The prepared query has one argument, at position 0, which is the entry whose links are
     * wanted.
     */
    private List<GoalEntry> lookupGoalsForSobriety(SobrietyEntry sobrietyEntry) throws SQLException {
        PreparedQuery<GoalEntry> preparedQuery = makeGoalsForSobrietyQuery();
        preparedQuery.setArgumentHolderValue(0, sobrietyEntry);
        return getHelper().getGoalEntryDao().query(preparedQuery);
    }

    /**
     * Builds a two-step query. The inner query selects the goal ids from SobrietyGoal rows for one
     * entry. The outer query returns the goals whose id is in that set.
     */
    private PreparedQuery<GoalEntry> makeGoalsForSobrietyQuery() throws SQLException {
        QueryBuilder<SobrietyGoal, Integer> sobrietyGoalQb = getHelper().getSobrietyGoalDao().queryBuilder();
        sobrietyGoalQb.selectColumns(SobrietyGoal.GOAL_ID);
        // The SelectArg is left empty here and is filled per call by lookupGoalsForSobriety.
        SelectArg sobrietyIdArg = new SelectArg();
        sobrietyGoalQb.where().eq(SobrietyGoal.SOBRIETY_ID, sobrietyIdArg);

        QueryBuilder<GoalEntry, Integer> qb = getHelper().getGoalEntryDao().queryBuilder();
        qb.where().in(GoalEntry.ID_COLUMN_NAME, sobrietyGoalQb);
        return qb.prepare();
    }

    @OnClick(R.id.fab)
    public void onSaveClick() {
        Log.d(LOG_TAG, "saveSobriety()");
        try {
            // The date, which onDateSet may have changed, is written together with the three
            // trimmed text fields.
            sobrietyEntry.setDate(selectedDate.getTimeInMillis());
            sobrietyEntry.setPositives(positiveField.getText().toString().trim());
            sobrietyEntry.setNegatives(negativeField.getText().toString().trim());
            sobrietyEntry.setLearnings(learningsField.getText().toString().trim());

            // The entry must be written before its links, because the links below use its id.
            getHelper().getSobrietyEntryDao().createOrUpdate(sobrietyEntry);

            // For each goal, the link is created only if the box is ticked and no link exists, and
            // deleted only if the box is unticked and a link exists. In every other case nothing
            // changes, so repeated saves add no duplicate links.
            for (GoalEntry goalEntry : goalEntries) {
                CheckBox checkBox = goalContainer.findViewById(goalEntry.id);
                // Finds this entry's link to this goal, if one exists, or null.
                SobrietyGoal existingLink = getHelper().getSobrietyGoalDao().queryBuilder().where().eq(SobrietyGoal.SOBRIETY_ID, sobrietyEntry.id)
                        .and().eq(SobrietyGoal.GOAL_ID, goalEntry.id).queryForFirst();
                if (checkBox.isChecked() && existingLink == null) {
                    SobrietyGoal sobrietyGoal = new SobrietyGoal(sobrietyEntry, goalEntry);

                    getHelper().getSobrietyGoalDao().createIfNotExists(sobrietyGoal);
                } else if (existingLink != null && !checkBox.isChecked()) {
                    getHelper().getSobrietyGoalDao().delete(existingLink);
                }
            }

            setResult(RESULT_OK);
            finish();
        } catch (SQLException e) {
            Snackbar.make(sobrietyDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: cannot update consume entry with id " + id);
            Log.e(LOG_TAG, e.getMessage());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @OnClick(R.id.fab_delete)
    public void onDeleteClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.Achtung));
        builder.setMessage(getString(R.string.WollenSieLoeschen));
        builder.setPositiveButton(getString(android.R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        deleteEntry();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(android.R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    private void deleteEntry() {
        Log.d(LOG_TAG, "deleteEntry()");
        try {
            // Removes every link row for this entry first, so no link refers to the entry once it
            // is deleted.
            DeleteBuilder<SobrietyGoal, Integer> deleteBuilder = getHelper().getSobrietyGoalDao().deleteBuilder();
            deleteBuilder.where().eq(SobrietyGoal.SOBRIETY_ID, sobrietyEntry.id);
            deleteBuilder.delete();
            getHelper().getSobrietyEntryDao().delete(sobrietyEntry);

            setResult(RESULT_OK);
            finish();
        } catch (SQLException e) {
            Log.d(LOG_TAG, "onDeleteClick :: exception during delete of sobrietyEntry with id " + id);
            Log.e(LOG_TAG, e.getMessage());
            Snackbar.make(sobrietyDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the picker on the currently selected day.
     */
    @OnClick(R.id.add_sobriety_date)
    public void onSobrietyDateClicked(View v) {
        DatePickerDialogFragment newFragment = DatePickerDialogFragment
                .newInstance(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, day);
        // The label is refreshed right away, but the entry changes only when it is saved.
        sobrietyDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
    }

    /**
     * AddGoalActivity is started without waiting for a result; the next onResume picks up the new
     * goal.
     */
    @OnClick(R.id.add_new_goal)
    public void onNewGoalClicked(){
        AddGoalActivity.start(this);
    }
}
