/*
 * Lets the user record one consumption entry. Tapping a card opens a dialog that writes amount,
 * type, reason or side consumption straight into a single ConsumeEntry held by the activity, and a
 * date picker changes selectedDate. The floating button stores that entry through the ORMLite DAO.
 * It then sums the positive-amount entries of the last day and counts those of the last week, and
 * either closes or first shows a warning dialog. Each time the selected day changes, all stored
 * entries are scanned, and a notice is shown when that day already holds an entry with amount
 * zero.
 */
package de.zendaro.crystalapp.consumediary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.util.DatePickerDialogFragment;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * AddConsumeActivity
 * <p>
 * Used for adding consume entries to the consume diary
 */
public class AddConsumeActivity extends NavigationBaseActivity implements DatePickerDialog.OnDateSetListener {

    private static final String LOG_TAG = AddConsumeActivity.class.getSimpleName();

    /**
     * Limits used by checkForOverdose: more than 50 mg within the last 24 hours, or more than 3
     * positive-amount entries within the last 7 days, triggers the warning.
     */
    private static final int MAX_MG_CONSUME_PER_DAY = 50;
    private static final int MAX_CONSUME_PER_WEEK = 3;
    /**
     * Equals 86,400,000 ms, which fits in an int before widening; because it is long,
     * DAYS_PER_WEEK * MS_PER_DAY (604,800,000) is also computed in long arithmetic.
     */
    private static final long MS_PER_DAY = 24 * 60 * 60 * 1000;
    private static final int MINS_PER_DAY = 24 * 60;
    private static final int DAYS_PER_WEEK = 7;

    @BindView(R.id.consume_type) TextView consumeType;
    @BindView(R.id.consume_size) TextView consumeSize;
    @BindView(R.id.consume_date) TextView consumeDate;
    @BindView(R.id.consume_reason) TextView consumeReason;
    @BindView(R.id.side_consume) TextView sideConsume;
    @BindView(R.id.note_edittext) EditText noteField;
    @BindView(R.id.consume_size_card) View consumeSizeCard;
    @BindView(R.id.reason_card) View reasonCard;
    @BindView(R.id.side_consume_card) View sideConsumeCard;
    @BindView(R.id.date_text) TextView dateTextView;
    @BindView(R.id.consume_size_text) TextView consumeSizeTextView;
    @BindView(R.id.side_consume_text) TextView sideConsumeTextView;
    @BindView(R.id.reason_text) TextView reasonTextView;
    @BindView(R.id.wrong_entry_view) View wrongEntryText;

    /**
     * Holds the chosen day and starts at the current moment. onDateSet replaces only year, month
     * and day, so the time of day stays the activity's start time and is saved with the entry.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    private DBConnector dbConnector;
    /**
     * The single entry that every dialog edits and saveConsume writes. It is created in onCreate,
     * so the click handlers can assume it is non-null.
     */
    private ConsumeEntry consumeEntry = null;
    /**
     * Set once the user picks an amount; until then saveConsume stores the 5 mg default.
     */
    private boolean hasEditedAmount = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddConsumeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_consume);

        ButterKnife.bind(this);

        consumeDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving happens before the check, so the entry just stored is already
                    // counted. For example, two earlier 20 mg entries on the day plus a new 15 mg
                    // one give 55 mg, and the dialog shows.
                    saveConsume();
                    if (checkForOverdose()) {
                        showOverdoseDialog();
                    } else {
                        finish();
                    }
                }
            });
        }

        if (consumeEntry == null) {
            consumeEntry = new ConsumeEntry();
            consumeEntry.setDate(System.currentTimeMillis());
        }
        // Runs once for the initial date, today, as on the no-consume screen.
        toggleWarning();
    }

    /**
     * Copies the timestamp, selected date and note into the entry and writes its row. The activity
     * result becomes RESULT_OK only when the DAO call succeeds; a SQLException is only logged.
     */
    private void saveConsume() {
        Log.d(LOG_TAG, "saveConsume()");
        try {
            if (!hasEditedAmount) {
                consumeEntry.setAmount(5);
            }
            consumeEntry.setTimeStamp(System.currentTimeMillis());
            consumeEntry.setDate(selectedDate.getTimeInMillis());
            consumeEntry.setNote(noteField.getText().toString());
            // createOrUpdate inserts the entry on its first save and updates the same row when its
            // id already exists.
            getHelper().getConsumeEntryDao().createOrUpdate(consumeEntry);
            setResult(RESULT_OK);
        } catch (SQLException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    private boolean checkForOverdose() {
        long curTime = System.currentTimeMillis();
        // Both windows are measured back from now against the stored date field, not the save
        // timestamp. The queries skip rows with amount zero, so no-consume entries add neither mg
        // nor count.
        int usage = getConsumeLastDay(curTime - MS_PER_DAY);
        int usageTimes = getEntryCountLastWeek(curTime - DAYS_PER_WEEK * MS_PER_DAY);
        // Both comparisons are strict, so exactly 50 mg or exactly 3 entries does not warn.
        if (usage > MAX_MG_CONSUME_PER_DAY || usageTimes > MAX_CONSUME_PER_WEEK) {
            return true;
        }
        return false;
    }

    private void showOverdoseDialog() {
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.setTitle(getString(R.string.overdose_msg_title));
        ad.setMessage(getString(R.string.overdose_msg));
        // finish runs only after the user confirms, so the warning is seen before the screen
        // closes.
        ad.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        ad.show();
    }

    /**
     * Obtains the helper from OpenHelperManager on first use and reuses it for later DAO calls.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }

        return dbConnector;
    }

    /**
     * Returns the sum of all consume amounts in mg of entries dated after the given time in milliseconds
     */
    private int getConsumeLastDay(long lastTime) {
        QueryBuilder<ConsumeEntry, Integer> queryBuilder = getHelper().getConsumeEntryDao().queryBuilder();
        int usage = 0;
        try {
            // Both conditions are strict, so entries dated exactly at lastTime or with amount 0
            // are excluded; if the query throws, the sum stays 0.
            List<ConsumeEntry> usageList = queryBuilder.where().gt("amount", 0).and().gt("date", lastTime).query();
            for (ConsumeEntry entry : usageList) {
                usage += entry.getAmount();
            }
        } catch (SQLException e) {
            Timber.d(e);
        }
        return usage;
    }

    /**
     * Returns the number of consume entries dated after the given time in milliseconds
     */
    private int getEntryCountLastWeek(long lastWeek) {
        QueryBuilder<ConsumeEntry, Integer> queryBuilder = getHelper().getConsumeEntryDao().queryBuilder();
        try {
            List<ConsumeEntry> usageList = queryBuilder.where().gt("amount", 0).and().gt("date", lastWeek).query();
            // Counts rows, not mg, so three 5 mg entries weigh the same as three large ones.
            return usageList.size();
        } catch (SQLException e) {
            Timber.d(e);
        }
        // Reached only when the query fails, so a database error reads as no entries.
        return 0;
    }

    @OnClick(R.id.add_consume_size)
    public void onConsumeSizeClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.WievielWurdeKonsumiert));
        builder.setItems(R.array.consume_amount, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] array = getResources().getStringArray(R.array.consume_amount);
                consumeSize.setText(array[which]);
                hasEditedAmount = true;
                // Maps the list position to mg in 5 mg steps: position 0 stores 5 and position 3
                // stores 20. The label shown comes from the same array position.
                consumeEntry.setAmount((which + 1) * 5);
            }
        });
        // Shows the estimate picture only; closing it changes neither the amount nor
        // hasEditedAmount.
        builder.setNegativeButton("Abschätzung", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                View inflatedView = getLayoutInflater().inflate(R.layout.view_crystalamount_picture, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddConsumeActivity.this);
                builder.setTitle(getString(R.string.crystalAmountEstimateTitle));
                builder.setView(inflatedView);
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        builder.setPositiveButton("Andere Menge", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                View inflatedView = getLayoutInflater().inflate(R.layout.view_crystalamount, null);
                EditText editText = (EditText) inflatedView.findViewById(R.id.input_field);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddConsumeActivity.this);
                builder.setTitle(getString(R.string.WievielWurdeKonsumiert));
                builder.setView(inflatedView);
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String amountString = editText.getText().toString();
                        // Empty or non-numeric input leaves the value at 0, and 0 counts as no
                        // choice, so the previous amount and label stay.
                        int amount = 0;
                        if (!TextUtils.isEmpty(amountString)) {
                            try {
                                amount = Integer.parseInt(amountString);
                            } catch (NumberFormatException e) {
                                Log.e(LOG_TAG, e.getMessage());
                            }
                        }
                        if (amount != 0) {
                            consumeSize.setText(Integer.toString(amount) + " mg");
                            consumeEntry.setAmount(amount);
                            hasEditedAmount = true;
                        }
                    }
                });
                builder.show();
            }
        });
        builder.create();
        builder.show();
    }

    @OnClick(R.id.add_consume_type)
    public void onConsumeTypeClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.WieWurdeKonsumiert));
        builder.setItems(R.array.consume_types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] array = getResources().getStringArray(R.array.consume_types);
                consumeType.setText(array[which]);
                // Stores the list position, not the text, so the order of consume_types defines
                // the saved codes.
                consumeEntry.setConsumeType(which);
            }
        });
        builder.create();
        builder.show();
    }

    @OnClick(R.id.add_consume_reason)
    public void onConsumeReasonClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.WarumWurdeKonsumiert));
        builder.setItems(R.array.consume_reasons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] array = getResources().getStringArray(R.array.consume_reasons);
                consumeReason.setText(array[which]);
                // Same position-as-code scheme as the type dialog, using the order of
                // consume_reasons.
                consumeEntry.setConsumeReason(which);
            }
        });
        builder.create();
        builder.show();
    }

    @OnClick(R.id.add_side_consume)
    public void onSideConsumeClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.WurdeZusaetzlichKonsumiert));
        builder.setItems(R.array.side_consumes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] array = getResources().getStringArray(R.array.side_consumes);
                sideConsume.setText(array[which]);
                // Again the position in side_consumes is what gets saved.
                consumeEntry.setSideConsume(which);
            }
        });
        builder.create();
        builder.show();
    }

    @OnClick(R.id.add_consume_date)
    public void onConsumeDateClick(View view) {
        // Opens the picker on the current selection; the chosen day comes back through onDateSet,
        // which this activity implements.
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

    /**
     * Loads every entry and compares each entry's date with the selected day as formatted strings,
     * so different times on the same calendar day match. The notice appears at the first
     * amount-zero entry found and stays hidden if the query fails.
     */
    private void toggleWarning() {
        // Reset first so a notice from a previously selected day does not linger.
        wrongEntryText.setVisibility(View.GONE);

        // Check for a no-consume entry on the same day and display warning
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
                if (consumeEntry.getAmount() == 0) {
                    wrongEntryText.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }
}
