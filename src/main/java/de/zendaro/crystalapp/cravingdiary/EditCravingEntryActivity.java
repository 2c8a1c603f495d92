/*
 * Shows one stored craving entry for editing and writes changes back through ORMLite DAOs. Callers
 * open it with start and the entry id. onCreate loads the entry, fills the date, notes and
 * strength buttons, and adds one checkbox per trigger, checking those already linked to the entry.
 * The loaded entry, the selected date and the trigger list are shared state: the click handlers
 * change them in memory, and only the save button stores them, adding or removing link rows
 * trigger by trigger. The delete button removes the link rows before the entry itself, and
 * database errors show a snackbar.
 */
package de.zendaro.crystalapp.cravingdiary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.CravingEntry;
import de.zendaro.crystalapp.model.CravingTrigger;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.Trigger;
import de.zendaro.crystalapp.util.DatePickerDialogFragment;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class EditCravingEntryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Intent extra key that start writes and onCreate reads for the entry id.
     */
    private static final String PARAM_ID = "PARAM_ID";
    /**
     * Clears one button's selected state; applied to all three strength buttons before one is
     * selected, so at most one shows as chosen.
     */
    static final ButterKnife.Action<Button> UNSELECT = (view, index) -> view.setSelected(false);
    private static final String LOG_TAG = EditCravingEntryActivity.class.getCanonicalName();

    /**
     * Date being edited: seeded from the entry in onCreate, changed by onDateSet and written back
     * to the entry only in onSaveClick.
     */
    private final Calendar selectedDate = Calendar.getInstance();
    private CravingEntry cravingEntry = null;
    /**
     * Every trigger loaded by fillTrigger; onSaveClick walks this same list to find each checkbox
     * again.
     */
    private List<Trigger> triggers;
    private DBConnector dbConnector;
    /**
     * -1 means no id was read; onCreate then finishes with RESULT_CANCELED.
     */
    private int id = -1;

    @BindView(R.id.craving_date)
    TextView cravingDate;
    @BindView(R.id.trigger_list_container)
    LinearLayout triggerContainer;
    @BindView(R.id.craving_notes_edittext)
    TextView cravingNotes;
    @BindView(R.id.craving_small_button)
    Button lightStrengthButton;
    @BindView(R.id.craving_medium_button)
    Button mediumStrengthButton;
    @BindView(R.id.craving_strong_button)
    Button strongStrengthButton;
    @BindViews({R.id.craving_small_button, R.id.craving_medium_button, R.id.craving_strong_button})
    List<Button> strengthButtons;

    /**
     * Opens the editor for the entry with the given id, passed under PARAM_ID.
     */
    public static void start(int cravingId, Context context){
        Intent intent = new Intent(context, EditCravingEntryActivity.class);
        intent.putExtra(PARAM_ID, cravingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_craving);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        if(getIntent() != null && getIntent().getExtras() != null){
            id = getIntent().getExtras().getInt(PARAM_ID);
        }

        // With an id the entry is loaded by primary key; an SQL failure finishes the activity and
        // returns early, so the view setup below is skipped.
        if(id != -1){
            try {
                cravingEntry = getHelper().getCravingEntryDao().queryForId(id);
            } catch (final SQLException e){
                Snackbar.make(cravingDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
                Log.d(LOG_TAG, "onCreate :: cannot load consume entry with id " + id);
                Log.e(LOG_TAG, e.getMessage());
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        } else {
            Snackbar.make(cravingDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the consume diary id");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        selectedDate.setTimeInMillis(cravingEntry.getDate());
        cravingNotes.setText(cravingEntry.notes);
        cravingDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
        // Strength is stored as 0, 1 or 2 for light, medium and strong; after UNSELECT exactly the
        // matching button is selected, and any other value leaves all three unselected.
        ButterKnife.apply(strengthButtons, UNSELECT);
        lightStrengthButton.setSelected(cravingEntry.strength == 0);
        mediumStrengthButton.setSelected(cravingEntry.strength == 1);
        strongStrengthButton.setSelected(cravingEntry.strength == 2);

        fillTrigger();
    }

    /**
     * Obtains the ORMLite helper on first use and caches it in dbConnector for every later DAO
     * call.
     */
    private DBConnector getHelper(){
        if(dbConnector == null){
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Loads all triggers and the triggers linked to this entry, then adds one checkbox per
     * trigger. An SQL error is only logged: if queryForAll fails, triggers stays an empty list and
     * no boxes are added; if only the link lookup fails, every box starts unchecked.
     */
    private void fillTrigger() {
        triggers = new ArrayList<>();
        List<Trigger> triggerForCraving = new ArrayList<>();
        try {
            triggers = getHelper().getTriggerDao().queryForAll();
            triggerForCraving = lookupTriggerForCraving(cravingEntry);
        } catch (SQLException e) {
            Timber.d("Error during load of trigger for craving day creation");
        }

        if(!triggers.isEmpty()){
            triggerContainer.setVisibility(View.VISIBLE);
            // Converts 8dp to pixels for the current display, e.g. 16 px at a density of 2.0.
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            for(Trigger trigger : triggers){
                CheckBox checkBox = new CheckBox(new ContextThemeWrapper(this, R.style.FABSaveCraving));
                checkBox.setPadding(padding, padding, padding, padding);
                // The box id is the trigger's triggerIndex; onSaveClick finds each box again by
                // that id, so each trigger needs its own index within the container.
                checkBox.setId(trigger.triggerIndex);
                checkBox.setText(trigger.name);
                // contains compares with Trigger's equals, so a box is checked only if a linked
                // trigger equals this one.
                if(triggerForCraving.contains(trigger)){
                    checkBox.setChecked(true);
                }
                triggerContainer.addView(checkBox);
            }
        }
    }

    // DAO ----------------------------------------------------------------------------------------

    private List<Trigger> lookupTriggerForCraving(CravingEntry cravingEntry) throws SQLException {
        // Binds the entry as the value of the query's only argument (index 0) and returns the
        // triggers linked to it.
        PreparedQuery<Trigger> preparedQuery = makeTriggerForCravingQuery();
        preparedQuery.setArgumentHolderValue(0,cravingEntry);
        return getHelper().getTriggerDao().query(preparedQuery);
    }

    /**
     * Builds the query for triggers whose id is in the TRIGGER_ID column of link rows with a given
     * craving id. The craving id is a SelectArg placeholder, so the same prepared query can be
     * bound to any entry.
     */
    private PreparedQuery<Trigger> makeTriggerForCravingQuery() throws SQLException {
        QueryBuilder<CravingTrigger, Integer> cravingTriggerQb = getHelper().getCravingTriggerDao().queryBuilder();
        cravingTriggerQb.selectColumns(CravingTrigger.TRIGGER_ID);
        SelectArg cravingIdArg = new SelectArg();
        cravingTriggerQb.where().eq(CravingTrigger.CRAVING_ID, cravingIdArg);

        QueryBuilder<Trigger, Integer> triggerQb = getHelper().getTriggerDao().queryBuilder();
        triggerQb.where().in(Trigger.ID_COLUMN_NAME, cravingTriggerQb);

        return triggerQb.prepare();
    }

    // ON CLICK LISTENER --------------------------------------------------------------------------

    @OnClick(R.id.fab)
    public void onSaveClick(){
        Log.d(LOG_TAG, "saveCraving()");
        try{
            // Date and notes are copied from the views only here; notes are trimmed of surrounding
            // whitespace.
            cravingEntry.setDate(selectedDate.getTimeInMillis());
            cravingEntry.setNotes(cravingNotes.getText().toString().trim());
            // The entry is stored before any link rows are touched.
            getHelper().getCravingEntryDao().createOrUpdate(cravingEntry);

            // For each trigger, the link row for this entry and trigger is looked up. A checked
            // box with no row creates one, an unchecked box with a row deletes it, and the two
            // matching cases leave the table unchanged.
            for(Trigger trigger : triggers) {
                CheckBox checkBox = (CheckBox) triggerContainer.findViewById(trigger.triggerIndex);
                CravingTrigger cravingTrigger = getHelper().getCravingTriggerDao().queryBuilder()
                        .where()
                        .eq(CravingTrigger.CRAVING_ID, cravingEntry.id)
                        .and()
                        .eq(CravingTrigger.TRIGGER_ID, trigger.triggerIndex)
                        .queryForFirst();
                if (checkBox.isChecked() && cravingTrigger == null) {
                    // save new, we know the trigger is new
                    getHelper().getCravingTriggerDao().createIfNotExists(new CravingTrigger(trigger, cravingEntry));
                } else if (cravingTrigger != null && !checkBox.isChecked()) {
                    getHelper().getCravingTriggerDao().delete(cravingTrigger);
                }
            }

            // RESULT_OK tells the caller the entry was stored.
            setResult(RESULT_OK);
            finish();
        } catch (final SQLException e){
            Snackbar.make(cravingDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: cannot update consume entry with id " + id);
            Log.e(LOG_TAG, e.getMessage());
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    @OnClick(R.id.fab_delete)
    public void onDeleteClick() {
        // Asks for confirmation first; only the positive button calls deleteEntry, while the
        // negative button or cancelling just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.Achtung));
        builder.setMessage(getString(R.string.WollenSieLoeschen));
        builder.setPositiveButton(getString(android.R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEntry();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(android.R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Deletes every link row for the entry, then the entry itself, and finishes with RESULT_OK. On
     * an SQL error the activity stays open and shows a snackbar instead.
     */
    private void deleteEntry() {
        Log.d(LOG_TAG, "deleteEntry()");
        try{
            DeleteBuilder<CravingTrigger, Integer> deleteBuilder = getHelper().getCravingTriggerDao().deleteBuilder();
            deleteBuilder.where().eq(CravingTrigger.CRAVING_ID, cravingEntry.id);
            deleteBuilder.delete();
            getHelper().getCravingEntryDao().delete(cravingEntry);
            setResult(RESULT_OK);
            finish();
        } catch (SQLException e){
            Log.d(LOG_TAG, "onDeleteClick :: exception during delete of cravingEntry with id " + id);
            Log.e(LOG_TAG, e.getMessage());
            Snackbar.make(cravingDate, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.add_craving_date)
    public void onCravingDateClicked(View view) {
        // The picker starts at the currently selected year, month and day.
        final DatePickerDialogFragment datePickerDialog = DatePickerDialogFragment.newInstance(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Only the year, month and day change; the time of day loaded from the entry stays, so 14:30
     * on 3 May becomes 14:30 on 7 May. The month is zero-based, as in Calendar.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cravingDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
    }

    @OnClick({R.id.craving_small_button, R.id.craving_medium_button, R.id.craving_strong_button})
    public void onStrengthButtonClicked(Button view){
        // Unselects all three buttons, then selects the clicked one, so only one stays selected.
        ButterKnife.apply(strengthButtons, UNSELECT);
        view.setSelected(true);

        // Maps the clicked button's id to strength 0, 1 or 2. An id outside the three is only
        // logged and leaves strength unchanged, even though that button now shows as selected.
        switch (view.getId()){
            case R.id.craving_small_button:
                cravingEntry.strength = 0;
                break;
            case R.id.craving_medium_button:
                cravingEntry.strength = 1;
                break;
            case R.id.craving_strong_button:
                cravingEntry.strength = 2;
                break;
            default:
                Timber.e("buttonId for setting aspect influence can not be matched %s", view);
                break;
        }
    }
}
