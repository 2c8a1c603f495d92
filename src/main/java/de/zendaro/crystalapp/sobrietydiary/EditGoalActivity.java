/*
 * Edits or deletes one stored goal, chosen by an int id passed in the launch intent. start puts
 * the id into the intent. onCreate loads the goal through the goal DAO, shows its text and checks
 * the radio button whose child index equals the stored duration. Saving reads the checked button's
 * index back as the duration, stamps the current time and writes the goal with createOrUpdate.
 * Deleting asks for confirmation first. A successful save or delete finishes with RESULT_OK. A
 * missing id or a failed load finishes with RESULT_CANCELED.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.GoalEntry;

import java.sql.SQLException;

public class EditGoalActivity extends AppCompatActivity {

    /**
     * Extra key shared by start and onCreate, so the two must use the same constant.
     */
    private static final String PARAM_ID = "PARAM_ID";
    private static final String LOG_TAG = EditGoalActivity.class.getCanonicalName();
    private DBConnector dbConnector;

    @BindView(R.id.goal_duration_group)
    RadioGroup goalDurationGroup;
    @BindView(R.id.goal_edittext)
    TextView goalField;

    private GoalEntry goalEntry = null;
    /**
     * -1 marks that no id has been read yet, and onCreate treats it as a missing parameter.
     */
    private int id = -1;


    public static void start(int id, Context context) {
        Intent intent = new Intent(context, EditGoalActivity.class);
        intent.putExtra(PARAM_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_goal);
        ButterKnife.bind(this);

        // Bundle.getInt returns 0 when the key is absent, so extras without this key give id 0,
        // not -1.
        if (getIntent() != null && getIntent().getExtras() != null)
            id = getIntent().getExtras().getInt(PARAM_ID);
        if (id != -1) {
            try {
                // queryForId yields the row with this primary key; the fields below are filled
                // from it.
                goalEntry = getHelper().getGoalEntryDao().queryForId(id);
            } catch (SQLException e) {
                // The snackbar is anchored on a bound view, so it needs ButterKnife.bind to have
                // run, which it has by this point.
                Snackbar.make(goalField, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
                Log.d(LOG_TAG, "onCreate :: cannot load consume entry with id " + id);
                Log.e(LOG_TAG, e.getMessage());
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        } else {
            Snackbar.make(goalField, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the consume diary id");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // Duration is stored as a child index of the radio group. For example, duration 2 checks
        // the third child.
        goalField.setText(goalEntry.goal);
        int checkedDuration = goalEntry.duration;
        int radioButtonId = goalDurationGroup.getChildAt(checkedDuration).getId();
        goalDurationGroup.check(radioButtonId);
    }

    /**
     * The ORMLite helper is fetched on first use and then reused for every later DAO call in this
     * activity.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    @OnClick(R.id.fab)
    public void onSaveClick() {
        Log.d(LOG_TAG, "saveGoal()");
        try {
            // These three steps turn the checked button back into its child index. Checking the
            // third button gives 2, which matches what onCreate reads.
            int radioButtonID = goalDurationGroup.getCheckedRadioButtonId();
            View radioButton = goalDurationGroup.findViewById(radioButtonID);
            int position = goalDurationGroup.indexOfChild(radioButton);

            goalEntry.setDuration(position);
            // The goal's date is overwritten with the current time on every save, not only when
            // the goal is created.
            goalEntry.setDate(System.currentTimeMillis());
            goalEntry.setGoal(goalField.getText().toString().trim());

            // createOrUpdate writes over the existing row because the loaded goal keeps its id.
            getHelper().getGoalEntryDao().createOrUpdate(goalEntry);

            setResult(RESULT_OK);
            finish();
        } catch (SQLException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Deletion goes through a cancellable yes/no dialog; only the positive button reaches
     * deleteEntry.
     */
    @OnClick(R.id.fab_delete)
    public void onDeleteClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.Achtung));
        builder.setMessage(getString(R.string.WollenSieLoeschen));
        builder.setPositiveButton(getString(android.R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // deleteEntry finishes the activity when it succeeds. The dialog is
                        // dismissed after that in either case.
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

    /**
     * Removes the loaded goal row. On error the activity stays open and shows a snackbar.
     */
    private void deleteEntry() {
        Log.d(LOG_TAG, "deleteEntry()");
        try {
            getHelper().getGoalEntryDao().delete(goalEntry);

            setResult(RESULT_OK);
            finish();
        } catch (SQLException e) {
            Log.d(LOG_TAG, "onDeleteClick :: exception during delete of sobrietyEntry with id " + id);
            Log.e(LOG_TAG, e.getMessage());
            Snackbar.make(goalField, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
        }
    }
}
