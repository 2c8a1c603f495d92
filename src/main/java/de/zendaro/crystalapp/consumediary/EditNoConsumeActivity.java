/*
 * Edits or deletes one stored consume-diary entry, chosen by the database id that start passes in.
 * onCreate loads the entry, fills the note field and date label, and puts the entry's date into
 * the selectedDate calendar, which the date callback and the save handler share. Every click
 * handler reads consumeEntry, so the entry must load before any of them runs. Each time the date
 * is shown or changed, toggleWarning scans all entries and shows a warning view when another entry
 * falls on the same day. Saving writes the date and note back with createOrUpdate, deleting asks
 * for confirmation first, and both set RESULT_OK and close on success.
 */
package de.zendaro.crystalapp.consumediary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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

public class EditNoConsumeActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Intent extra key that both start and onCreate use.
     */
    private static final String PARAM_ID = "PARAM_ID";

    @BindView(R.id.date_text) TextView dateTextView;
    @BindView(R.id.note_edittext) EditText noteField;
    @BindView(R.id.consume_date) TextView consumeDate;
    @BindView(R.id.wrong_entry_view) View wrongEntryText;
    private static final String LOG_TAG = EditNoConsumeActivity.class.getCanonicalName();

    /**
     * Holds the date being edited: onCreate loads it from the entry, onDateSet changes it and
     * onSaveClick writes it back. Its time of day stays that of the stored entry, because
     * onDateSet sets only year, month and day.
     */
    private final Calendar selectedDate = Calendar.getInstance();
    private DBConnector dbConnector;
    private ConsumeEntry consumeEntry = null;
    /**
     * -1 means no id arrived, and onCreate then closes the screen instead of querying.
     */
    private int id = -1;

    /**
     * The caller passes the entry's database id, which travels as the PARAM_ID int extra.
     */
    public static void start(int id, Context context) {
        Intent intent = new Intent(context, EditNoConsumeActivity.class);
        intent.putExtra(PARAM_ID, id);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_no_consume);
        ButterKnife.bind(this);
        
        // The id stays -1 when the activity is started without any extras.
        if (getIntent()!=null && getIntent().getExtras()!=null) {
            id=getIntent().getExtras().getInt(PARAM_ID);
        }
        
        if (id!=-1) {
            try {
                // queryForId looks the entry up by primary key. A SQLException shows a message,
                // reports RESULT_CANCELED and closes the screen.
                consumeEntry=getHelper().getConsumeEntryDao().queryForId(id);
            } catch (SQLException e) {
                Snackbar.make(consumeDate, getString(R.string.error_loading_activity),Snackbar.LENGTH_SHORT).show();
                Log.d(LOG_TAG,"onCreate :: cannot load consume entry with id "+id);
                Log.e(LOG_TAG,e.getMessage());
                setResult(RESULT_CANCELED);
                finish();
                // The return is needed because finish only schedules the close. Without it the
                // code below would still run with consumeEntry unset.
                return;
            }
        } else {
           Snackbar.make(consumeDate,getString(R.string.error_loading_activity),Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG,"onCreate :: empty parameters, you need to set the consume diary id");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        noteField.setText(consumeEntry.getNote());

        // The entry stores its date as epoch milliseconds, and the calendar takes them over so the
        // picker can start on that day.
        selectedDate.setTimeInMillis(consumeEntry.getDate());
        consumeDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(),"EEE, dd.MM.yyyy"));
        // Checks for a clash right away, so an entry that already shares its day with another
        // shows the warning as soon as the screen opens.
        toggleWarning();
    }

    /**
     * Creates the ORMLite helper on first use and reuses it for later queries in this activity.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Hides the warning, then shows it only if some other entry has the same calendar day as
     * selectedDate. Days are compared through the formatted text, so the time is ignored: entries
     * at 08:00 and 22:00 on the same date format to the same string and match. The edited entry is
     * skipped by id, so it never clashes with itself. A failed query leaves the list empty and the
     * warning hidden.
     */
    private void toggleWarning(){
        wrongEntryText.setVisibility(View.GONE);
        DBConnector helper = OpenHelperManager.getHelper(this,DBConnector.class);
        List<ConsumeEntry> consumes=new ArrayList<>();
        if(helper!=null) {
            try {
                consumes= helper.getConsumeEntryDao().queryForAll();
            } catch (SQLException e) {
                Log.e(LOG_TAG,e.getMessage());
            }
        }
        for (ConsumeEntry con : consumes){
            if(Utility.getDateString(con.getDate(),"EEE, dd.MM.yyyy").equals(Utility.getDateString(selectedDate.getTimeInMillis(),"EEE, dd.MM.yyyy"))){
                if (con.getId()!= consumeEntry.getId() ) {
                    wrongEntryText.setVisibility(View.VISIBLE);
                    // One clash is enough to show the warning, so the scan stops here.
                    break;
                }
            }
        }
    }

    /**
     * Copies the picked date and the note into the loaded entry and stores it. Because the entry
     * already carries its id, createOrUpdate updates the existing row. On failure it reports
     * RESULT_CANCELED and still closes the screen.
     */
    @OnClick(R.id.fab)
    public void onSaveClick() {
        Log.d(LOG_TAG,"saveConsume()");
        try {
            consumeEntry.setDate(selectedDate.getTimeInMillis());
            consumeEntry.setNote(noteField.getText().toString());
            getHelper().getConsumeEntryDao().createOrUpdate(consumeEntry);
            setResult(RESULT_OK);
            finish();
        } catch (SQLException e) {
            Snackbar.make(consumeDate,getString(R.string.error_loading_activity),Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG,"onCreate :: cannot update consume entry with id "+id);
            Log.e(LOG_TAG,e.getMessage());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Nothing is deleted here: only the dialog's positive button calls deleteEntry, while the
     * negative button or cancelling just closes the dialog.
     */
    @OnClick(R.id.fab_delete)
    public void onDeleteClick() {
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);

        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(getString(R.string.Achtung));
        alertDialogBuilder.setMessage(getString(R.string.WollenSieLoeschen));
        alertDialogBuilder.setPositiveButton(getString(android.R.string.yes),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                EditNoConsumeActivity.this.deleteEntry();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(android.R.string.no),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Unlike a failed save, a failed delete keeps the screen open and only shows a message.
     */
    private void deleteEntry(){
        Log.d(LOG_TAG,"deleteEntry()");
        try {
            getHelper().getConsumeEntryDao().delete(consumeEntry);
            setResult(RESULT_OK);
            finish();
        } catch (SQLException e) {
            Log.d(LOG_TAG,"onDeleteClick :: exception during delete of consumeEntry with id "+id);
            Log.e(LOG_TAG,e.getMessage());
            Snackbar.make(consumeDate,getString(R.string.error_loading_activity),Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the picker on the currently selected year, month and day.
     */
    @OnClick(R.id.add_consume_date)
    public void onConsumeDateClick(View view) {
        DatePickerDialogFragment.newInstance(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH))
                .show(getSupportFragmentManager(),"datePicker");
    }

    /**
     * Calendar months are zero-based, like the picker's, so picking 3 March arrives as month 2 and
     * is stored unchanged. After the day is updated, the label is refreshed and the check for a
     * clash with other entries runs again.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        selectedDate.set(Calendar.YEAR,year);
        selectedDate.set(Calendar.MONTH,month);
        selectedDate.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        consumeDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(),"EEE, dd.MM.yyyy"));
        toggleWarning();
    }
}
