/*
 * Shows one stored consume-diary entry, picked by an integer id from the launching Intent, and
 * lets the user change its amount, type, reason, side consumption, date and note, then save or
 * delete it. onCreate loads the entry once into consumeEntry. The dialog handlers change only that
 * in-memory object and the labels, and nothing reaches the database until onSaveClick or
 * deleteEntry runs. After a save, two queries over the recent positive-amount entries decide
 * whether a warning dialog appears before the activity finishes. selectedDate carries the chosen
 * day from the date callback to the save.
 */
package de.zendaro.crystalapp.consumediary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.util.DatePickerDialogFragment;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class EditConsumeActivity extends NavigationBaseActivity implements DatePickerDialog.OnDateSetListener {

    private static final String LOG_TAG = "EditConsumeActivity";
    /**
     * 1000·60·60·24 = 86,400,000 ms. The long literals keep the product in long arithmetic, and
     * times DAYS_PER_WEEK it gives the 604,800,000 ms week window.
     */
    private static final long MS_PER_DAY = 1000L * 60L * 60L * 24L;
    private static final int DAYS_PER_WEEK = 7;
    private static final int MINS_PER_DAY = 24 * 60;
    /**
     * The check uses "greater than", so three entries in the window pass and a fourth is the first
     * to warn.
     */
    private static final int MAX_CONSUME_PER_WEEK = 3; // maximum amount of consume actions per week
    /**
     * Also compared with "greater than": a total of 50 mg in the window does not warn, 51 mg does.
     */
    private static final int MAX_MG_CONSUME_PER_DAY = 50; // maximum milligrams consumed per day

    /**
     * Intent extra key written by start and read back in onCreate.
     */
    private static final String PARAM_ID = "PARAM_ID";

    /**
     * These fields are not private because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.consume_type) TextView consumeType;
    @BindView(R.id.consume_size) TextView consumeSize;
    @BindView(R.id.consume_date) TextView consumeDate;
    @BindView(R.id.consume_reason) TextView consumeReason;
    @BindView(R.id.side_consume) TextView sideConsume;
    @BindView(R.id.note_edittext) EditText noteField;
    @BindView(R.id.wrong_entry_view) TextView wrongEntryText;
    @BindView(R.id.consume_size_card) View consumeSizeCard;
    @BindView(R.id.reason_card) View reasonCard;
    @BindView(R.id.side_consume_card) View sideConsumeCard;
    @BindView(R.id.date_text) TextView dateTextView;
    @BindView(R.id.consume_size_text) TextView consumeSizeTextView;
    @BindView(R.id.side_consume_text) TextView sideConsumeTextView;
    @BindView(R.id.reason_text) TextView reasonTextView;

    /**
     * Holds the entry's timestamp from onCreate on. onDateSet changes only year, month and day, so
     * the original time of day survives a date change and is what onSaveClick writes back.
     */
    private final Calendar selectedDate = Calendar.getInstance();
    private DBConnector dbConnector;
    private ConsumeEntry consumeEntry = null;
    /**
     * -1 means no id was received.
     */
    private int id = -1;

    /**
     * Static launcher that puts the id under PARAM_ID so onCreate can find it.
     */
    public static void start(int id, Context context) {
        Intent startIntent = new Intent(context, EditConsumeActivity.class);
        startIntent.putExtra(PARAM_ID, id);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_consume);

        ButterKnife.bind(this);

        // Bundle.getInt returns 0 for a missing key, so id stays -1 only when the Intent carries
        // no extras bundle at all.
        if(getIntent() != null && getIntent().getExtras() != null)
                id = getIntent().getExtras().getInt(PARAM_ID);

        // Without an id there is nothing to edit. RESULT_CANCELED tells the caller nothing
        // changed, and the return keeps the label setup below from running without an entry.
        if(id == -1) {
            Snackbar.make(consumeType, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the consume diary id");
            setResult(RESULT_CANCELED);
            finish();
            return;
        } else {
            try {
                // Reads the row whose primary key is id; on SQLException the activity closes the
                // same way as for a missing id.
                consumeEntry = getHelper().getConsumeEntryDao().queryForId(id);
            } catch (SQLException e) {
                Snackbar.make(consumeType, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
                Log.d(LOG_TAG, "onCreate :: cannot load consume entry with id " + id);
                Log.e(LOG_TAG, e.getMessage());
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }

        // Labels are filled from the loaded entry, with the amount followed by " mg", the same
        // format the manual-amount dialog writes.
        consumeSize.setText(Integer.toString(consumeEntry.getAmount()) + " mg");
        consumeType.setText(consumeEntry.getConsumeTypeLiteral());
        consumeReason.setText(consumeEntry.getConsumeReasonLiteral());
        sideConsume.setText(consumeEntry.getSideConsumeLiteral());
        noteField.setText(consumeEntry.getNote());

        // Copies the stored millisecond timestamp into selectedDate, so both the date picker and
        // the save start from the entry's own date.
        selectedDate.setTimeInMillis(consumeEntry.getDate());
        consumeDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
    }

    /**
     * Opens the ORMLite helper on first use and reuses it for every later DAO call in this
     * activity.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Copies the date and note into the entry; the other fields were already set by the dialogs.
     * createOrUpdate then inserts the entry if no row with its id exists and updates it otherwise.
     */
    @OnClick(R.id.fab)
    public void onSaveClick() {
        Log.d(LOG_TAG, "saveConsume()");

        try {
            consumeEntry.setDate(selectedDate.getTimeInMillis());
            consumeEntry.setNote(noteField.getText().toString());
            // The write comes before checkForOverdose because those queries read the database, so
            // the edited amount and date must already be stored to be counted.
            getHelper().getConsumeEntryDao().createOrUpdate(consumeEntry);

            // The result is set before the branch so the caller sees RESULT_OK whether the
            // activity finishes now or later from the warning dialog's button.
            setResult(RESULT_OK);

            if(checkForOverdose())
                showOverdoseDialog();
            else
                finish();
        } catch (SQLException e) {
            Snackbar.make(consumeType, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: cannot update consume entry with id " + id);
            Log.e(LOG_TAG, e.getMessage());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Both windows end at the current clock time, not at the entry's date. The day window starts
     * 86,400,000 ms ago and the week window 604,800,000 ms ago. Example: entries of 30 mg and 25
     * mg in the last day sum to 55 > 50, so this returns true even if the week count is only 2.
     */
    private boolean checkForOverdose() {
        long currentTime = System.currentTimeMillis();
        int consumeAmountLastDay = getConsumeLastDay(currentTime-MS_PER_DAY);
        int amountOfConsumeActions = getEntryCountLastWeek(currentTime-MS_PER_DAY*DAYS_PER_WEEK);

        return consumeAmountLastDay > MAX_MG_CONSUME_PER_DAY || amountOfConsumeActions > MAX_CONSUME_PER_WEEK;
    }

    /**
     * The single button dismisses the dialog and then finishes the activity, completing the save
     * flow that onSaveClick held back.
     */
    private void showOverdoseDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.overdose_msg_title));
        alertDialog.setMessage(getString(R.string.overdose_msg));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                (dlg, which) -> {
                    dlg.dismiss();
                    finish();
                });
        alertDialog.show();
    }

    /**
     * Sums the amount of every entry with amount > 0 and date strictly after fromMs, so an entry
     * exactly at fromMs is left out. On SQLException the error goes to Timber and 0 is returned,
     * so a failed query cannot by itself trigger the warning.
     */
    private int getConsumeLastDay(long fromMs) {
        QueryBuilder<ConsumeEntry, Integer> queryBuilder = getHelper().getConsumeEntryDao().queryBuilder();
        int consumeAmountLastDay = 0;
        try {
            List<ConsumeEntry> itemList = queryBuilder.where()
                    .gt("amount", 0).and()
                    .gt("date", fromMs)
                    .query();
            for(ConsumeEntry item : itemList)
                consumeAmountLastDay += item.getAmount();
        } catch (SQLException e) {
            Timber.d(e);
        }
        return consumeAmountLastDay;
    }

    /**
     * Same filter as getConsumeLastDay, but returns the number of matching rows instead of their
     * total; returns 0 on SQLException.
     */
    private int getEntryCountLastWeek(long fromMs) {
        QueryBuilder<ConsumeEntry, Integer> queryBuilder = getHelper().getConsumeEntryDao().queryBuilder();
        int amountOfConsumeActions = 0;
        try {
            List<ConsumeEntry> consumeEntries = queryBuilder.where()
                    .gt("amount", 0).and()
                    .gt("date", fromMs)
                    .query();
            amountOfConsumeActions = consumeEntries.size();
        } catch (SQLException e) {
            Timber.d(e);
        }
        return amountOfConsumeActions;
    }

    /**
     * Asks for confirmation first. Only the positive button calls deleteEntry; the negative button
     * or a cancel just closes the dialog.
     */
    @SuppressWarnings("deprecation")
    @OnClick(R.id.fab_delete)
    public void onDeleteClick() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.Achtung));
        alert.setMessage(getString(R.string.WollenSieLoeschen));
        alert.setPositiveButton(getString(android.R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteEntry();
                dialog.dismiss();
            }
        });
        alert.setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Removes the loaded entry's row and goes back to the main activity. FLAG_ACTIVITY_CLEAR_TOP
     * brings an existing main activity in the task forward and closes the activities above it. On
     * SQLException the user stays here with a Snackbar, and no result is set.
     */
    private void deleteEntry() {
        Log.d(LOG_TAG, "deleteEntry()");
        try {
            getHelper().getConsumeEntryDao().delete(consumeEntry);

            setResult(RESULT_OK);

            Intent intent = new Intent(EditConsumeActivity.this, CrystalMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (SQLException e) {
            Log.d(LOG_TAG, "onDeleteClick :: exception during delete of consumeEntry with id " + id);
            Log.e(LOG_TAG, e.getMessage());
            Snackbar.make(consumeType, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers three paths. Tapping a list item sets a preset amount. The negative button only opens
     * a picture dialog and changes nothing. The positive button opens a numeric input.
     */
    @SuppressWarnings("deprecation")
    @OnClick(R.id.add_consume_size)
    public void onConsumeSizeClick(View view) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.WievielWurdeKonsumiert));
        alert.setItems(R.array.consume_amount, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] amounts = getResources().getStringArray(R.array.consume_amount);
                consumeSize.setText(amounts[which]);
                // Preset amounts come from the list position in steps of 5 mg: position 0 gives 5,
                // position 2 gives (2+1)·5 = 15. The label text comes from the array, so its order
                // must stay aligned with this formula.
                consumeEntry.setAmount((which + 1) * 5);
            }
        });
        alert.setNegativeButton("Abschätzung", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final View pictureView = getLayoutInflater().inflate(R.layout.view_crystalamount_picture, null);

                final AlertDialog.Builder alert = new AlertDialog.Builder(EditConsumeActivity.this);
                alert.setTitle(getString(R.string.crystalAmountEstimateTitle));
                alert.setView(pictureView);
                alert.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
        });
        alert.setPositiveButton("Andere Menge", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final View manualInput = getLayoutInflater().inflate(R.layout.view_crystalamount, null);
                final EditText editText = (EditText) manualInput.findViewById(R.id.input_field);
                // The current amount is shown as the hint, so an empty field displays the value
                // that will be kept.
                editText.setHint(Integer.toString(consumeEntry.getAmount()));
                final AlertDialog.Builder alert = new AlertDialog.Builder(EditConsumeActivity.this);
                alert.setTitle(getString(R.string.WievielWurdeKonsumiert));
                alert.setView(manualInput);
                alert.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String amountText = editText.getText().toString();
                        // Empty or non-numeric input leaves amount at 0, and 0 means keep the
                        // current value. Any other parsed integer replaces both the label and the
                        // entry amount. Example: "abc" logs a NumberFormatException and changes
                        // nothing, while "40" shows "40 mg".
                        int amount = 0;
                        if (!TextUtils.isEmpty(amountText))
                            try {
                                amount = Integer.parseInt(amountText);
                            } catch (NumberFormatException e) {
                                Log.e(LOG_TAG, e.getMessage());
                            }
                        if (amount != 0) {
                            consumeSize.setText(Integer.toString(amount) + " mg");
                            consumeEntry.setAmount(amount);
                        }
                    }
                });
                alert.show();
            }
        });
        alert.create();
        alert.show();
    }

    @SuppressWarnings("deprecation")
    @OnClick(R.id.add_consume_type)
    public void onConsumeTypeClick(View view) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.WieWurdeKonsumiert));
        // The list position, not the text, is stored as the type code, so label and stored value
        // stay paired only while the array order is fixed.
        alert.setItems(R.array.consume_types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] types = getResources().getStringArray(R.array.consume_types);
                consumeType.setText(types[which]);
                consumeEntry.setConsumeType(which);
            }
        });
        alert.create();
        alert.show();
    }

    @SuppressWarnings("deprecation")
    @OnClick(R.id.add_consume_reason)
    public void onConsumeReasonClick(View view) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.WarumWurdeKonsumiert));
        // As with the type, the list position is stored as the reason code.
        alert.setItems(R.array.consume_reasons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] reasons = getResources().getStringArray(R.array.consume_reasons);
                consumeReason.setText(reasons[which]);
                consumeEntry.setConsumeReason(which);
            }
        });
        alert.create();
        alert.show();
    }

    /**
     * Opens the picker set to selectedDate's year, month (0-based, as Calendar keeps it) and day.
     */
    @OnClick(R.id.add_consume_date)
    public void onConsumeDateClick(View view) {
        DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        dialogFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @SuppressWarnings("deprecation")
    @OnClick(R.id.add_side_consume)
    public void onSideConsumeClick(View view) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.WurdeZusaetzlichKonsumiert));
        // The list position is stored as the side-consumption code, matching the array order.
        alert.setItems(R.array.side_consumes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] sideConsumesArray = getResources().getStringArray(R.array.side_consumes);
                sideConsume.setText(sideConsumesArray[which]);
                consumeEntry.setSideConsume(which);
            }
        });
        alert.create();
        alert.show();
    }

    /**
     * Changes only the calendar day fields, keeping the loaded entry's hour and minute, and
     * reformats the label. Nothing is stored until onSaveClick.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        consumeDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
    }
}
