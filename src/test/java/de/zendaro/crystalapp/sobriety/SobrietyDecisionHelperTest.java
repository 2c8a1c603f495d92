/*
 * Robolectric tests of the decision helper list and the screen that adds or edits an aspect.
 * Aspects are written through the screens or straight through the DAO, then checked both on screen
 * and in the database. Each test gets a new DBConnector from OpenHelperManager, the same instance
 * the activities use. screenText gathers every visible text in order, and the other test class
 * reuses it.
 */
package de.zendaro.crystalapp.sobriety;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.layOut;
import static de.zendaro.crystalapp.TestSupport.releaseHelper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.DecisionAspect;

@RunWith(RobolectricTestRunner.class)
public class SobrietyDecisionHelperTest {

    /**
     * The same helper instance that the activities get from OpenHelperManager, so the DAO sees
     * their writes.
     */
    private DBConnector db;

    /** The screens never release their helper, so OpenHelperManager would hand the last test's one on. */
    @Before
    public void freshHelper() {
        // Clearing the stored helper makes getHelper build a new one on this test's application.
        OpenHelperManager.setHelper(null);
        db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnector.class);
    }

    @After
    public void dropHelper() {
        releaseHelper(db);
    }

    /** Every visible text under the activity's content, joined by newlines. */
    static String screenText(Activity activity) {
        // For example, a row with description "Mehr Geld" and consequence "Urlaub" adds "Mehr
        // Geld\nUrlaub\n", which later checks use to test order.
        StringBuilder text = new StringBuilder();
        collect(activity.findViewById(android.R.id.content), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Skips a hidden or gone view together with its whole subtree. An empty-state text that
        // has been hidden therefore drops out. Edit fields are TextViews, so their contents are
        // collected too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.aspect_recyclerview);
        // A RecyclerView creates no row views until it is measured and laid out. Laying it out at
        // 480×1600 makes the rows real children for getChildCount, getChildAt and screenText.
        layOut(list, 480, 1600);
        return list;
    }

    private SobrietyDecisionHelperActivity openHelper() {
        // Reaches the helper through the decision screen's tile, so it is started by the real
        // intent.
        SobrietyDecisionActivity decision = Robolectric.buildActivity(SobrietyDecisionActivity.class).setup().get();
        click(decision.findViewById(R.id.decision_helper_container));
        Intent next = shadowOf(decision).getNextStartedActivity();
        return Robolectric.buildActivity(SobrietyDecisionHelperActivity.class, next).setup().get();
    }

    private static SobrietyAddAspectActivity addScreen(Intent intent) {
        // Fails early if the intent targets a different screen.
        assertEquals(SobrietyAddAspectActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SobrietyAddAspectActivity.class, intent).setup().get();
    }

    private static boolean done(SobrietyAddAspectActivity add) {
        // Sends the toolbar's done item. The result only says the item was handled, which is also
        // true when validation keeps the screen open.
        return add.onOptionsItemSelected(new RoboMenuItem(R.id.done_action));
    }

    @Test
    public void addsAspectsAndListsThemStrongestFirst() throws Exception {
        ActivityController<SobrietyDecisionHelperActivity> controller = Robolectric.buildActivity(
                SobrietyDecisionHelperActivity.class).setup();
        SobrietyDecisionHelperActivity helper = controller.get();
        // With no aspects stored, the empty-state text is visible.
        assertTrue(screenText(helper).contains(helper.getString(R.string.decision_aspect_empty)));

        click(helper.findViewById(R.id.action_fab_add));
        SobrietyAddAspectActivity add = addScreen(shadowOf(helper).getNextStartedActivity());
        ((TextView) add.findViewById(R.id.description_edit_text)).setText("Mehr Geld");
        ((TextView) add.findViewById(R.id.positive_consequence_edit_text)).setText("Urlaub");
        // New aspects start as positive, so this one is small and positive with only the positive
        // consequence filled.
        click(add.findViewById(R.id.attribute_small_button));
        assertTrue(done(add));
        assertTrue(add.isFinishing());

        click(helper.findViewById(R.id.action_fab_add));
        add = addScreen(shadowOf(helper).getNextStartedActivity());
        ((TextView) add.findViewById(R.id.description_edit_text)).setText("Freunde verlieren");
        // Switching to negative shows the negative consequence field; its text is entered next.
        click(add.findViewById(R.id.attribute_negative_button));
        ((TextView) add.findViewById(R.id.negative_consequence_edit_text)).setText("Einsamkeit");
        click(add.findViewById(R.id.attribute_large_button));
        done(add);

        // Pausing and resuming the helper reloads the list from the database.
        controller.pause().resume();
        RecyclerView list = laidOut(helper);
        assertEquals(2, list.getChildCount());
        assertFalse(screenText(helper).contains(helper.getString(R.string.decision_aspect_empty)));
        String shown = screenText(helper);
        // The large negative aspect is listed above the small positive one. Each row's description
        // and consequence come out as consecutive lines.
        assertTrue(shown, shown.indexOf("Freunde verlieren\nEinsamkeit") < shown.indexOf("Mehr Geld\nUrlaub"));

        List<DecisionAspect> stored = db.getDecisionAspectDao().queryForEq("description", "Freunde verlieren");
        assertEquals(1, stored.size());
        assertFalse(stored.get(0).positive);
        assertEquals(DecisionAspect.LARGE, stored.get(0).influence);
        assertEquals("Einsamkeit", stored.get(0).consequence);
    }

    @Test
    public void tapEditsAnAspectAndLongPressDeletesIt() throws Exception {
        // The constructor takes influence, the positive flag, the description and the consequence,
        // in that order. The second aspect is small, negative and has a consequence.
        db.getDecisionAspectDao().create(new DecisionAspect(DecisionAspect.MEDIUM, true, "Gesundheit", null, 0));
        db.getDecisionAspectDao().create(new DecisionAspect(DecisionAspect.SMALL, false, "Langeweile", "Leere", 0));
        SobrietyDecisionHelperActivity helper = openHelper();
        RecyclerView list = laidOut(helper);
        // A missing consequence is shown as the no-entry text.
        assertTrue(screenText(helper).contains("Gesundheit\n" + helper.getString(R.string.aspect_no_entry)));

        // Row 1 is the small "Langeweile", placed below the medium "Gesundheit".
        click(list.getChildAt(1));
        SobrietyAddAspectActivity edit = addScreen(shadowOf(helper).getNextStartedActivity());
        assertEquals("Langeweile", ((TextView) edit.findViewById(R.id.description_edit_text)).getText().toString());
        assertEquals("Leere", ((TextView) edit.findViewById(R.id.negative_consequence_edit_text)).getText().toString());
        // A negative aspect opens with only the negative field visible and its stored influence
        // preselected.
        assertEquals(View.GONE, edit.findViewById(R.id.positive_consequence_input_layout).getVisibility());
        assertTrue(edit.findViewById(R.id.attribute_small_button).isSelected());
        click(edit.findViewById(R.id.attribute_medium_button));
        done(edit);
        // Saving an edit updates the existing row, so the count stays at 2.
        assertEquals(2, db.getDecisionAspectDao().countOf());
        assertEquals(DecisionAspect.MEDIUM, db.getDecisionAspectDao().queryForEq("description", "Langeweile").get(0).influence);

        // Long-pressing row 0, "Gesundheit", opens a list dialog whose first item is the delete
        // label.
        list.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(helper.getString(R.string.trusted_person_delete), menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        assertEquals(1, db.getDecisionAspectDao().countOf());
        assertEquals("Langeweile", db.getDecisionAspectDao().queryForAll().get(0).description);
        // The adapter also drops the row at once, without a reload.
        assertEquals(1, list.getAdapter().getItemCount());
        // an edit screen for the deleted row opens blank
        SobrietyAddAspectActivity gone = addScreen(new Intent(RuntimeEnvironment.getApplication(),
                SobrietyAddAspectActivity.class).putExtra(SobrietyAddAspectActivity.ITEM_ID, 1));
        // Id 1 belonged to "Gesundheit", the first row created in this test's database. An edit
        // screen for an id that no longer exists opens with empty fields.
        assertEquals("", ((TextView) gone.findViewById(R.id.description_edit_text)).getText().toString());
    }

    @Test
    public void descriptionIsRequiredAndOnlyTheShownConsequenceIsStored() throws Exception {
        SobrietyAddAspectActivity add = addScreen(new Intent(RuntimeEnvironment.getApplication(),
                SobrietyAddAspectActivity.class));
        // A new aspect starts as positive, with only the positive consequence field shown.
        assertEquals(View.VISIBLE, add.findViewById(R.id.positive_consequence_input_layout).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.negative_consequence_input_layout).getVisibility());
        ((TextView) add.findViewById(R.id.description_edit_text)).setText("   ");
        // Whitespace alone counts as empty: the error is set, the screen stays open and nothing is
        // stored.
        assertTrue(done(add));
        TextInputLayout description = add.findViewById(R.id.description_input_layout);
        assertEquals(add.getString(R.string.aspect_description_empty_error), description.getError().toString());
        assertFalse(add.isFinishing());
        assertEquals(0, db.getDecisionAspectDao().countOf());

        ((TextView) add.findViewById(R.id.positive_consequence_edit_text)).setText("Ruhe");
        // Switching to negative swaps which consequence field is visible and which attribute
        // button is selected.
        click(add.findViewById(R.id.attribute_negative_button));
        assertEquals(View.VISIBLE, add.findViewById(R.id.negative_consequence_input_layout).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.positive_consequence_input_layout).getVisibility());
        assertTrue(add.findViewById(R.id.attribute_negative_button).isSelected());
        assertFalse(add.findViewById(R.id.attribute_positive_button).isSelected());
        ((TextView) add.findViewById(R.id.description_edit_text)).setText(" Schlafprobleme ");
        click(add.findViewById(R.id.attribute_medium_button));
        // The description is stored trimmed. "Ruhe" was typed in the positive field, which is now
        // hidden, so the empty negative field is stored as the consequence.
        done(add);
        // A successful save clears the earlier error.
        assertNull(description.getError());
        assertTrue(add.isFinishing());
        DecisionAspect stored = db.getDecisionAspectDao().queryForAll().get(0);
        assertEquals("Schlafprobleme", stored.description);
        assertEquals("", stored.consequence);
        assertEquals(DecisionAspect.MEDIUM, stored.influence);
    }
}
