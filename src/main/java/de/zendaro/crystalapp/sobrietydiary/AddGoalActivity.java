/*
 * Lets the user enter a goal text and pick a duration, then saves them as a GoalEntry and closes.
 * goalEntry is created in onCreate with the current time. saveGoal fills it from the text field
 * and the radio group, writes it with createOrUpdate and returns RESULT_OK to the caller. If the
 * write throws SQLException, the error is logged and the screen stays open with the input intact.
 * The up arrow in the action bar acts like the back key.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.GoalEntry;

import java.sql.SQLException;

public class AddGoalActivity extends AppCompatActivity {

    private static final String LOG_TAG = AddGoalActivity.class.getCanonicalName();

    @BindView(R.id.goal_edittext) TextView goalField;
    @BindView(R.id.goal_duration_group) RadioGroup goalDurationGroup;

    private DBConnector dbConnector;

    private GoalEntry goalEntry = null;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddGoalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goal);
        ButterKnife.bind(this);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveGoal();
                }
            });
        }

        // goalEntry starts null, so this branch runs on every onCreate and the screen edits a
        // fresh entry.
        if (goalEntry == null) {
            goalEntry = new GoalEntry();
            goalEntry.setDate(System.currentTimeMillis());
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void saveGoal() {
        Log.d(LOG_TAG, "saveGoal()");
        try {
            // the duration is stored as the position of the checked radio button
            final int radioId = goalDurationGroup.getCheckedRadioButtonId();
            final View radioButton = goalDurationGroup.findViewById(radioId);
            // Example: with three radio buttons and the second one checked, indexOfChild returns
            // 1, which is stored as the duration, so the stored value depends on the order of the
            // buttons in the layout, not on their ids.
            final int durationChecked = goalDurationGroup.indexOfChild(radioButton);
            goalEntry.setDuration(durationChecked);
            // The date is stamped again at save time, replacing the time set in onCreate.
            goalEntry.setDate(System.currentTimeMillis());
            goalEntry.setGoal(goalField.getText().toString().trim());
            getHelper().getGoalEntryDao().createOrUpdate(goalEntry);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        final int menuItemId = item.getItemId();
        switch (menuItemId) {
            case android.R.id.home:
                // This finishes without calling setResult, so the caller gets RESULT_CANCELED.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
