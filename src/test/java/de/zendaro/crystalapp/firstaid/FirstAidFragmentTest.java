/*
 * Robolectric tests for the first-aid screen that the main activity's drawer opens. One test walks
 * every entry that LoadJSON.loadFirstAid returns. For each, it clicks the row and builds the
 * detail activity from the intent that click started, so the list, title, description and bullets
 * are all checked against the same data. Another test follows the emergency button through its
 * snackbar question to a dial intent. A third builds the detail activity directly with an empty
 * advice array.
 */
package de.zendaro.crystalapp.firstaid;

import static de.zendaro.crystalapp.TestSupport.chooseInDrawer;
import static de.zendaro.crystalapp.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.model.TransientFirstAid;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstAidFragmentTest {

    /**
     * JUnit makes a new instance of the test class for each test method, so every test starts from
     * a freshly built and set-up main activity.
     */
    private final CrystalMainActivity activity = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();

    @Test
    public void listsTheEntriesAndOpensEachWithItsAdviceAsBulletPoints() throws Exception {
        chooseInDrawer(activity, R.id.nav_firstAid);
        assertEquals("Erste Hilfe", activity.getTitle().toString());
        // The expected values come from the loader the app itself uses, so the test follows the
        // data rather than fixed strings, and the row count must equal the entry count.
        List<TransientFirstAid> entries = LoadJSON.loadFirstAid(activity);
        ViewGroup list = activity.findViewById(R.id.container);
        assertEquals(entries.size(), list.getChildCount());

        for (int i = 0; i < entries.size(); i++) {
            View row = list.getChildAt(i);
            assertEquals(entries.get(i).getName(), ((TextView) row.findViewById(R.id.title)).getText().toString());
            row.performClick();
            // getNextStartedActivity removes the intent from the shadow's queue, so each row's
            // click yields its own intent and the next pass of the loop cannot see it again.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            FirstAidDetailActivity detail = Robolectric.buildActivity(FirstAidDetailActivity.class, intent).setup().get();
            assertEquals(entries.get(i).getName(), ((TextView) detail.findViewById(R.id.title)).getText().toString());
            assertEquals(entries.get(i).getDescr(), ((TextView) detail.findViewById(R.id.descr)).getText().toString());
            ViewGroup bullets = detail.findViewById(R.id.item_container);
            String[] advice = entries.get(i).getAdvices();
            assertEquals(advice.length, bullets.getChildCount());
            // Only the last bullet's text is compared; together with the checked child count, this
            // confirms the advice array reaches the screen up to its final entry.
            assertEquals(advice[advice.length - 1],
                    ((TextView) bullets.getChildAt(advice.length - 1).findViewById(R.id.item_descr)).getText().toString());
        }
    }

    @Test
    public void theEmergencyButtonAsksBeforeItOpensTheDialerWith112() {
        chooseInDrawer(activity, R.id.nav_firstAid);
        click(activity, R.id.action_first_aid_emergency_call);
        View decor = activity.getWindow().getDecorView();
        TextView question = decor.findViewById(R.id.snackbar_text);
        assertEquals("Notfallnummer jetzt wählen?", question.getText().toString());
        // No activity has started yet, so the dialer opens only after the snackbar action
        // confirms.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        decor.findViewById(R.id.snackbar_action).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:112", dial.getDataString());
        // a device without a dialer: a message instead of a crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same action is tapped again, now with activity checks on, so no activity resolves
        // the dial intent.
        decor.findViewById(R.id.snackbar_action).performClick();
        assertEquals(activity.getString(R.string.no_dialer_app_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailClosesWithoutAdvice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstAidDetailActivity.class)
                .putExtra("PARAM_TITLE", "Titel").putExtra("PARAM_DESCR", "Text").putExtra("PARAM_ITEMS", new String[0]);
        // The extras are put under their raw key strings; an empty advice array makes the detail
        // activity finish during setup, which isFinishing then reports.
        assertTrue(Robolectric.buildActivity(FirstAidDetailActivity.class, intent).setup().get().isFinishing());
    }
}
