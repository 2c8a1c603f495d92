/*
 * Robolectric tests for the support-group list, whose entries have a name, an optional number and
 * additional info, and are managed through the add button, the row menu and one input dialog. Rows
 * stay in the order they were added; a row with a number shows a phone icon and dials on click,
 * while a row without one does neither. The tests check that a reused row view is rebound fully,
 * and that only the name is required, both when adding and when editing. Each test gets a freshly
 * built activity, and the After method releases the DBConnector helper.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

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
import android.view.ViewGroup;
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
import de.zendaro.crystalapp.model.SupportGroup;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupportGroupActivityTest {

    /**
     * Built freshly for each test and run through setup, so the list and empty view are ready.
     */
    private final SupportGroupActivity activity = Robolectric.buildActivity(SupportGroupActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), SupportGroupActivity.class)).setup().get();

    @After
    public void closeDatabase() {
        // Releases the helper obtained by db() after each test.
        releaseHelper(db());
    }

    @Test
    public void addsEditsDeletesGroupsAndDialsOnlyWhereANumberIsGiven() throws Exception {
        ViewGroup emptyView = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("Noch keine Selbsthilfegruppen eingetragen.", ((TextView) emptyView.getChildAt(0)).getText().toString());
        // Without item animations the list reuses its row views in a fixed order.
        rows(activity).setItemAnimator(null);

        // The first group has no number, so its row must hide the phone icon.
        add("Abendkreis", "", "Im Gemeindehaus");
        add("Gruppe Nord", "0341", "Montags 18 Uhr");
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals("Abendkreis", rowText(activity, 0, R.id.support_group_name));
        assertEquals("Im Gemeindehaus", rowText(activity, 0, R.id.support_group_info));
        assertEquals("Gruppe Nord", rowText(activity, 1, R.id.support_group_name));
        assertEquals("0341", rowText(activity, 1, R.id.support_group_number));
        // The phone icon is shown only for rows whose group has a number.
        assertEquals(View.GONE, rows(activity).getChildAt(0).findViewById(R.id.phone_icon).getVisibility());
        assertEquals(View.VISIBLE, rows(activity).getChildAt(1).findViewById(R.id.phone_icon).getVisibility());

        rows(activity).getChildAt(0).performClick();
        // Clicking a row without a number starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        rows(activity).getChildAt(1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses a tel: URI built from the stored number.
        assertEquals("tel:0341", dial.getDataString());
        // a device without a dialer: a message instead of a crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rows(activity).getChildAt(1).performClick();
        // With activity checking on, the dial cannot be resolved and the no-dialer toast appears
        // instead.
        assertEquals(activity.getString(R.string.no_dialer_app_msg), ShadowToast.getTextOfLatestToast());

        // The remaining row is shown in the first row's view, which had no number, bound again.
        rowMenu(activity, 0, "Löschen");
        assertEquals("Gruppe Nord", rowText(activity, 0, R.id.support_group_name));
        // The bind must set the icon's visibility both ways; a bind that only hid it would leave
        // the reused view's icon GONE here.
        assertEquals(View.VISIBLE, rows(activity).getChildAt(0).findViewById(R.id.phone_icon).getVisibility());

        rowMenu(activity, 0, "Bearbeiten");
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Montags 18 Uhr", field(edit, R.id.additional_info_input_layout).getEditText().getText().toString());
        field(edit, R.id.additional_info_input_layout).getEditText().setText("Dienstags 19 Uhr");
        // Saving an edit uses the same button id as adding.
        click(edit, R.id.support_group_add_button);
        assertEquals("Dienstags 19 Uhr", rowText(activity, 0, R.id.support_group_info));
        List<SupportGroup> stored = db().getSupportGroupDao().queryForAll();
        assertEquals(1, stored.size());
        // Editing only the info leaves the stored number as it was.
        assertEquals("0341", stored.get(0).number);
        assertEquals("Dienstags 19 Uhr", stored.get(0).info);
    }

    @Test
    public void onlyTheNameIsRequired() throws Exception {
        click(activity, R.id.action_fab_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputLayout name = field(dialog, R.id.name_input_layout);
        field(dialog, R.id.phone_number_input_layout).getEditText().setText("0341");
        // A name of spaces alone counts as empty, even with a number filled in.
        name.getEditText().setText("  ");
        click(dialog, R.id.support_group_add_button);
        assertEquals("Dieses Feld darf nicht leer sein.", name.getError().toString());
        assertTrue(dialog.isShowing());
        // A rejected add keeps the dialog open and stores nothing.
        assertEquals(0, db().getSupportGroupDao().countOf());
        click(dialog, R.id.support_group_cancel_button);

        // A name alone is enough; number and info may stay empty.
        add("Abendkreis", "", "");
        rowMenu(activity, 0, "Bearbeiten");
        Dialog edit = ShadowDialog.getLatestDialog();
        field(edit, R.id.name_input_layout).getEditText().setText("");
        click(edit, R.id.support_group_add_button);
        // Clearing the name while editing shows the same error, and the stored name is unchanged.
        assertEquals("Dieses Feld darf nicht leer sein.", field(edit, R.id.name_input_layout).getError().toString());
        assertEquals("Abendkreis", db().getSupportGroupDao().queryForAll().get(0).name);
    }

    /**
     * Adds through the dialog and asserts that it closed, which happens only when the name is
     * filled.
     */
    private void add(String name, String number, String info) {
        click(activity, R.id.action_fab_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        field(dialog, R.id.name_input_layout).getEditText().setText(name);
        field(dialog, R.id.phone_number_input_layout).getEditText().setText(number);
        field(dialog, R.id.additional_info_input_layout).getEditText().setText(info);
        click(dialog, R.id.support_group_add_button);
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the DBConnector helper through OpenHelperManager, using the activity as its context.
     */
    private DBConnector db() {
        return OpenHelperManager.getHelper(activity, DBConnector.class);
    }
}
