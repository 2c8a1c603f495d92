/*
 * Lets the user record one craving: a date picked through a dialog, a strength chosen from three
 * buttons, free-text notes and any number of triggers shown as checkboxes. onCreate binds the
 * views with ButterKnife, shows the current date, builds one checkbox per stored trigger and wires
 * the floating button to saveCraving. The selectedDate calendar is changed by onDateSet and read
 * when saving, while onStrengthButtonClicked writes the strength straight into the pending
 * cravingEntry. saveCraving stores the entry first and only then one CravingTrigger row per
 * checked box, so each link row is built from an entry that has already been written.
 */
package de.zendaro.crystalapp.cravingdiary;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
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

public class AddCravingActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    private static final String LOG_TAG = AddCravingActivity.class.getCanonicalName();

    /**
     * Launches this screen without extras, so it always starts with a new, empty entry rather than
     * editing an existing one.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AddCravingActivity.class));
    }

    @BindView(R.id.craving_date) TextView cravingDate;
    @BindView(R.id.date_text) TextView dateTextView;
    @BindView(R.id.craving_notes_edittext) TextView cravingNotes;
    @BindView(R.id.trigger_list_container) LinearLayout triggerContainer;
    /**
     * Kept as a group so onStrengthButtonClicked can clear the selection on all three buttons
     * before marking the clicked one.
     */
    @BindViews({R.id.craving_small_button, R.id.craving_medium_button, R.id.craving_strong_button}) List<Button> strengthButtons;


    /**
     * Starts at the moment the screen opens; onDateSet replaces only year, month and day, so that
     * time of day is kept in the saved date.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    /**
     * Created in onCreate; strength is set only when a strength button is clicked, otherwise the
     * entry keeps whatever the CravingEntry constructor gives it.
     */
    private CravingEntry cravingEntry = null;
    private List<Trigger> triggerEntries;
    /**
     * Stays null until getHelper first opens it, then is reused for every later query.
     */
    private DBConnector dbConnector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_craving);
        ButterKnife.bind(this);

        // Pattern gives an abbreviated weekday, then day, month and four-digit year separated by
        // dots.
        cravingDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));

        FloatingActionButton saveFab = (FloatingActionButton) findViewById(R.id.fab);
        // The null check keeps a layout without this button from crashing; saveCraving is only
        // reached through this listener.
        if (saveFab != null) {
            saveFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveCraving();
                }
            });
        }

        // The timestamp set here is replaced by selectedDate in saveCraving, so it matters only
        // until the entry is saved.
        if(cravingEntry == null) {
            cravingEntry = new CravingEntry();
            cravingEntry.setDate(System.currentTimeMillis());
        }

        // Must run after ButterKnife.bind, because it adds the checkboxes to the bound
        // triggerContainer.
        fillTrigger();
    }

    /**
     * Copies the selected date and the trimmed notes into the entry and stores it with
     * createOrUpdate before any CravingTrigger is built from it.
     */
    private void saveCraving() {
        Log.d(LOG_TAG, "saveCraving()");

        try {
            cravingEntry.setDate(selectedDate.getTimeInMillis());
            cravingEntry.setNotes(cravingNotes.getText().toString().trim());
            getHelper().getCravingEntryDao().createOrUpdate(cravingEntry);

            // Walks the same triggerEntries list fillTrigger built the boxes from; only checked
            // boxes produce a link row, unchecked triggers write nothing.
            for (Trigger trigger: triggerEntries) {
                //The id of the checkbox is the same as the trigger.triggerIndex
                CheckBox checkbox = (CheckBox) triggerContainer.findViewById(trigger.triggerIndex);

                if(checkbox.isChecked()) {
                    CravingTrigger currentCravingTrigger = new CravingTrigger(trigger, cravingEntry);
                    getHelper().getCravingTriggerDao().create(currentCravingTrigger);
                }
            }
            // Reached only if every insert succeeded; on SQLException the message is logged and
            // the screen stays open, with rows written before the failure left in place.
            setResult(RESULT_OK);
            finish();

        } catch (SQLException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

    }

    /**
     * Starts from an empty list so a failed query leaves nothing to iterate; with no triggers the
     * container's visibility is left as the layout defines it.
     */
    private void fillTrigger(){
        triggerEntries = new ArrayList<>();

        try {
            triggerEntries = getHelper().getTriggerDao().queryForAll();
        } catch (SQLException e) {
            Timber.d("Error during load of goals for sobriety day creation");
        }

        if (!triggerEntries.isEmpty()) {

            triggerContainer.setVisibility(View.VISIBLE);

            int padding_in_dp = 8;
            // Converts 8dp to pixels for the screen density, e.g. 16px at density 2.0.
            int padding_in_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding_in_dp, getResources().getDisplayMetrics());

            for (Trigger trigger: triggerEntries) {
                // Wrapping the context applies the FABSaveCraving style to each new checkbox.
                final CheckBox checkbox = new CheckBox(new ContextThemeWrapper(this, R.style.FABSaveCraving));

                checkbox.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);
                // The checkbox id is the trigger's triggerIndex, which saveCraving uses to find
                // the box again. Two triggers sharing an index would resolve to the same box.
                checkbox.setId(trigger.triggerIndex);
                checkbox.setText(trigger.name);
                triggerContainer.addView(checkbox);
            }
        }
    }


    /**
     * Lazily fetches the helper from OpenHelperManager on first call and caches it in dbConnector
     * for later calls.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Opens the picker prefilled with the currently selected day; the activity implements
     * OnDateSetListener to receive the chosen date.
     */
    @OnClick(R.id.add_craving_date)
    public void onCravingDateClicked(View v) {
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialogFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker reports a zero-based month, matching Calendar.MONTH, so the value is stored
        // unchanged.
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cravingDate.setText(Utility.getDateString(selectedDate.getTimeInMillis(), "EEE, dd.MM.yyyy"));
    }


    /**
     * One shared, stateless action that clears the selected flag of a single button;
     * ButterKnife.apply runs it on each list element.
     */
    static final ButterKnife.Action<Button> UNSELECT = new ButterKnife.Action<Button>() {
        @Override
        public void apply(@NonNull Button button, int index) {
            button.setSelected(false);
        }
    };

    @OnClick({R.id.craving_small_button, R.id.craving_medium_button, R.id.craving_strong_button})
    public void onStrengthButtonClicked(Button button){
        // Unselects the previously selected button so that we can assign the new one
        ButterKnife.apply(strengthButtons, UNSELECT);
        // and then assign the new one
        button.setSelected(true);

        // Maps the clicked button to strength 0 for small, 1 for medium or 2 for strong; an
        // unmatched id is only logged and leaves the strength unchanged.
        switch (button.getId()) {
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
                Timber.e("buttonId for setting aspect influence can not be matched %s", button);
                break;
        }
    }
}
