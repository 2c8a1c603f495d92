/*
 * Robolectric tests for the trusted-person list, adding, editing and deleting entries through the
 * floating add button, the row menu and an input dialog, and checking the stored rows through the
 * DBConnector helper. Each test gets a freshly built activity, because JUnit makes a new test
 * instance per method, and the After method releases the helper once it finishes. The list sorts
 * by name, and clicking a row dials its number, falling back to a toast when no dialer can handle
 * the request. The dialog needs both name and number, for adding as well as editing.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.field;
import static de.zendaro.crystalapp.TestSupport.releaseHelper;
import static de.zendaro.crystalapp.TestSupport.rowMenu;
import static de.zendaro.crystalapp.TestSupport.rowText;
import static de.zendaro.crystalapp.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.TrustedPerson;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrustedPersonActivityTest {

    /**
     * Built once per test; setup runs the activity through create, start and resume so the list
     * and empty view are bound.
     */
    private final TrustedPersonActivity activity = Robolectric.buildActivity(TrustedPersonActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), TrustedPersonActivity.class)).setup().get();

    @After
    public void closeDatabase() {
        // Releases the helper obtained by db() after each test.
        releaseHelper(db());
    }

    @Test
    public void addsEditsDeletesAndDialsTrustedPersons() throws Exception {
        View emptyView = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        // The empty view's first child holds the message shown while no person is stored.
        assertEquals("Noch keine Vertrauenspersonen eingetragen.",
                ((TextView) ((android.view.ViewGroup) emptyView).getChildAt(0)).getText().toString());

        add("Bert", "0301");
        add("Anna", "0302");
        assertEquals(View.GONE, emptyView.getVisibility());
        // Bert was added first but is listed second, so rows are ordered by name.
        assertEquals("Anna", name(0));
        assertEquals("Bert", name(1));

        // Opens the popup menu of row 1 (Bert) and chooses the edit item, which opens a dialog
        // filled with his data.
        rowMenu(activity, 1, "Bearbeiten");
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Bert", field(edit, R.id.trusted_person_input_layout).getEditText().getText().toString());
        field(edit, R.id.trusted_person_input_layout).getEditText().setText("Carl");
        click(edit, R.id.trusted_person_save_button);
        assertEquals("Carl", name(1));

        // Deleting Anna at row 0 moves Carl up; his number is still Bert's 0301, so editing the
        // name kept the number.
        rowMenu(activity, 0, "Löschen");
        assertEquals("Carl", name(0));
        List<TrustedPerson> stored = db().getTrustedPersonDao().queryForAll();
        assertEquals(1, stored.size());
        assertEquals("Carl", stored.get(0).name);
        assertEquals("0301", stored.get(0).number);

        // Clicking a row starts a dial intent with a tel: URI built from the stored number.
        rows(activity).getChildAt(0).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0301", dial.getDataString());
        // a device without a dialer: a message instead of a crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rows(activity).getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.no_dialer_app_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameAndNumberAreBothRequired() throws Exception {
        click(activity, R.id.action_fab_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputLayout name = field(dialog, R.id.trusted_person_input_layout);
        TextInputLayout number = field(dialog, R.id.phone_number_input_layout);

        // A name of spaces alone counts as empty.
        name.getEditText().setText("   ");
        click(dialog, R.id.trusted_person_add_button);
        assertEquals("Dieses Feld darf nicht leer sein.", name.getError().toString());
        // Only the name error is shown when that field fails first.
        assertNull(number.getError());

        name.getEditText().setText("Anna");
        click(dialog, R.id.trusted_person_add_button);
        assertNull(name.getError());
        assertEquals("Dieses Feld darf nicht leer sein.", number.getError().toString());
        // A rejected add keeps the dialog open and stores nothing.
        assertTrue(dialog.isShowing());
        assertEquals(0, db().getTrustedPersonDao().countOf());

        click(dialog, R.id.trusted_person_cancel_button);
        add("Anna", "0302");
        rowMenu(activity, 0, "Bearbeiten");
        Dialog edit = ShadowDialog.getLatestDialog();
        // Emptying the number while editing is rejected too: the dialog stays open and the stored
        // number is unchanged.
        field(edit, R.id.phone_number_input_layout).getEditText().setText("");
        click(edit, R.id.trusted_person_save_button);
        assertTrue(edit.isShowing());
        assertEquals("0302", db().getTrustedPersonDao().queryForAll().get(0).number);
    }

    /**
     * Adds through the dialog and asserts that it closed, which happens only when both fields
     * pass.
     */
    private void add(String name, String number) {
        click(activity, R.id.action_fab_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        field(dialog, R.id.trusted_person_input_layout).getEditText().setText(name);
        field(dialog, R.id.phone_number_input_layout).getEditText().setText(number);
        click(dialog, R.id.trusted_person_add_button);
        assertFalse(dialog.isShowing());
    }

    private String name(int row) {
        return rowText(activity, row, R.id.trusted_person_name);
    }

    /**
     * Returns the DBConnector helper through OpenHelperManager, using the activity as its context.
     */
    private DBConnector db() {
        return OpenHelperManager.getHelper(activity, DBConnector.class);
    }
}
