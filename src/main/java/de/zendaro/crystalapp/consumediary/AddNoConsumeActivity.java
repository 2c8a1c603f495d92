/*
 * Records a day without consumption. The user may change the day through a date picker and add a
 * note, and the floating button stores the entry with amount zero through the ORMLite DAO, then
 * closes. Whenever the selected day changes, all stored entries are scanned, and a notice is shown
 * if that day already holds any entry.
 */
package de.zendaro.crystalapp.consumediary;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.util.DatePickerDialogFragment;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * AddNoConsumeActivity
 * <p>
 * Used for adding entries without consumption to the consume diary
 */
public class AddNoConsumeActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    private static final String LOG_TAG = AddNoConsumeActivity.class.getCanonicalName();

    @BindView(R.id.consume_date) TextView consumeDate;
    @BindView(R.id.note_edittext) EditText noteField;
    @BindView(R.id.date_text) TextView dateTextView;
    @BindView(R.id.wrong_entry_view) View wrongEntryText;

    /**
     * Only its year, month and day change, so the saved date keeps the time of day at which the
     * activity was opened.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    private DBConnector dbConnector;
    private ConsumeEntry consumeEntry = null;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddNoConsumeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_no_consume);

        ButterKnife.bind(this);

        consumeDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the consume screen there is no overdose check here; saveConsume
                    // closes the activity itself.
                    saveConsume();
                }
            });
        }

        if (consumeEntry == null) {
            consumeEntry = new ConsumeEntry();
            consumeEntry.setDate(System.currentTimeMillis());
        }

        toggleWarning();
    }

    private void saveConsume() {
        Log.d(LOG_TAG, "saveConsume()");
        try {
            // Amount zero marks a no-consume day; the consume screen's same-day warning and its
            // totals both rely on this value.
            consumeEntry.setAmount(0);
            consumeEntry.setTimeStamp(System.currentTimeMillis());
            consumeEntry.setDate(selectedDate.getTimeInMillis());
            consumeEntry.setNote(noteField.getText().toString());
            getHelper().getConsumeEntryDao().createOrUpdate(consumeEntry);
            setResult(RESULT_OK);
            // The screen finishes only after a successful write, so on a SQLException it stays
            // open with the user's input intact.
            finish();
        } catch (SQLException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Same scan as on the consume screen, but it matches entries of any amount, since any other
     * entry on that day conflicts with a day without consumption; days are compared by formatted
     * date string.
     */
    private void toggleWarning() {
        wrongEntryText.setVisibility(View.GONE);

        // Check for other entries on the same day and display warning
        DBConnector dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        List<ConsumeEntry> entries = new ArrayList<>();
        if (dbConnector != null) {
            try {
                entries = dbConnector.getConsumeEntryDao().queryForAll();
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }
        for (ConsumeEntry consumeEntry : entries) {
            String curDate = Utility.getDateString(consumeEntry.getDate(), "EEE, dd.MM.yyyy");
            String selectDate = Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy");
            if (curDate.equals(selectDate)) {
                wrongEntryText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Cached helper used for saving; toggleWarning asks OpenHelperManager for its helper directly.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }

        return dbConnector;
    }

    @OnClick(R.id.add_consume_date)
    public void onConsumeDateClick(View view) {
        DatePickerDialogFragment.newInstance(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
        ).show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        consumeDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
        toggleWarning();
    }
}
