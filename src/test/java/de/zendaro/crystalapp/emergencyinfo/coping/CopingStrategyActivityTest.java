/*
 * Robolectric tests for the coping-strategy list, whose entries pair a source with a remedy and
 * are added, edited and deleted through the add button, the row menu and one input dialog. The
 * tests check the rows the list shows and the rows stored through the DBConnector helper, which
 * the After method releases after each test. Unlike the person list, rows keep the order they were
 * made in. A strategy needs at least one filled field; an add with both blank closes the dialog
 * without storing anything.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.field;
import static de.zendaro.crystalapp.TestSupport.releaseHelper;
import static de.zendaro.crystalapp.TestSupport.rowMenu;
import static de.zendaro.crystalapp.TestSupport.rowText;
import static de.zendaro.crystalapp.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.CopingStrategy;
import de.zendaro.crystalapp.model.DBConnector;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CopingStrategyActivityTest {

    /**
     * Built freshly for each test and run through setup, so the empty view and list are ready.
     */
    private final CopingStrategyActivity activity = Robolectric.buildActivity(CopingStrategyActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), CopingStrategyActivity.class)).setup().get();

    @After
    public void closeDatabase() {
        // Releases the helper obtained by db() after each test.
        releaseHelper(db());
    }

    @Test
    public void addsEditsAndDeletesStrategiesInTheOrderTheyWereMade() throws Exception {
        ViewGroup emptyView = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("Noch keine Bewältigungsstrategien eingetragen.", ((TextView) emptyView.getChildAt(0)).getText().toString());

        add("Stress", "Spazieren gehen");
        // Langeweile comes second although it sorts first by name, so rows stay in the order they
        // were added.
        add("Langeweile", "Freunde anrufen");
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals("Stress", rowText(activity, 0, R.id.coping_strategy_source));
        assertEquals("Spazieren gehen", rowText(activity, 0, R.id.coping_strategy_remedy));
        assertEquals("Langeweile", rowText(activity, 1, R.id.coping_strategy_source));

        rowMenu(activity, 0, "Bearbeiten");
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Spazieren gehen", field(edit, R.id.remedy_input_layout).getEditText().getText().toString());
        field(edit, R.id.remedy_input_layout).getEditText().setText("Laufen gehen");
        // Saving an edit uses the same button id as adding.
        click(edit, R.id.coping_strategy_add_button);
        assertEquals("Laufen gehen", rowText(activity, 0, R.id.coping_strategy_remedy));

        // Deletes the second row; the first keeps its edited remedy in the database.
        rowMenu(activity, 1, "Löschen");
        List<CopingStrategy> stored = db().getCopingStrategyDao().queryForAll();
        assertEquals(1, stored.size());
        assertEquals("Stress", stored.get(0).source);
        assertEquals("Laufen gehen", stored.get(0).remedy);
        assertEquals(1, rows(activity).getChildCount());
    }

    @Test
    public void twoEmptyFieldsAreDroppedAndOneFieldIsEnough() throws Exception {
        // Both fields blank: the dialog still closes, as add asserts, but nothing is stored.
        add("  ", "");
        assertEquals(0, db().getCopingStrategyDao().countOf());

        // A remedy alone is enough to store a strategy.
        add("", "Musik hören");
        assertEquals("Musik hören", rowText(activity, 0, R.id.coping_strategy_remedy));

        rowMenu(activity, 0, "Bearbeiten");
        Dialog edit = ShadowDialog.getLatestDialog();
        // Clearing the only filled field on edit closes the dialog, yet the stored remedy stays as
        // it was.
        field(edit, R.id.remedy_input_layout).getEditText().setText("");
        click(edit, R.id.coping_strategy_add_button);
        assertFalse(edit.isShowing());
        assertEquals("Musik hören", db().getCopingStrategyDao().queryForAll().get(0).remedy);
    }

    /**
     * Adds through the dialog and asserts that it closed, whether or not the input was stored.
     */
    private void add(String source, String remedy) {
        click(activity, R.id.action_fab_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        field(dialog, R.id.source_input_layout).getEditText().setText(source);
        field(dialog, R.id.remedy_input_layout).getEditText().setText(remedy);
        click(dialog, R.id.coping_strategy_add_button);
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the DBConnector helper through OpenHelperManager, using the activity as its context.
     */
    private DBConnector db() {
        return OpenHelperManager.getHelper(activity, DBConnector.class);
    }

}
