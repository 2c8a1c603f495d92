/*
 * Robolectric tests of the abstinence evaluation screen, reached in two ways. One way is the
 * drawer, which puts its fragment in the main content area. The other is the withdrawal tile on
 * the exit information screen, which opens it in its own activity. In both cases the tiles start
 * the decision, positives and negatives pages, checked by the class each intent targets.
 */
package de.zendaro.crystalapp.sobriety;

import static de.zendaro.crystalapp.TestSupport.chooseInDrawer;
import static de.zendaro.crystalapp.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;

@RunWith(RobolectricTestRunner.class)
public class SobrietyInfoTest {

    @Test
    public void drawerOpensTheEvaluationWithItsThreePages() {
        CrystalMainActivity main = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        chooseInDrawer(main, R.id.nav_abstinence_evaluation);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.contentArea);
        assertTrue(shown instanceof SobrietyInfoFragment);
        assertEquals(main.getString(R.string.nav_abstinence_evaluation), main.getTitle().toString());

        // Three parallel arrays: the tile, the activity it starts, and a string that this page
        // must show.
        int[] tiles = {R.id.decision_container, R.id.pros_container, R.id.cons_container};
        Class<?>[] pages = {SobrietyDecisionActivity.class, SobrietyPositivesActivity.class,
                SobrietyNegativesActivity.class};
        int[] texts = {R.string.decision_helper_title, R.string.sobriety_positives_text,
                R.string.sobriety_negatives_text};
        for (int i = 0; i < tiles.length; i++) {
            click(shown.getView().findViewById(tiles[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
            // asSubclass gives buildActivity a Class<? extends Activity> from the mixed Class<?>
            // array.
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), next).setup().get();
            // Reuses the visible-text walk from the decision helper test, which is in the same
            // package.
            assertTrue(SobrietyDecisionHelperTest.screenText(page).contains(page.getString(texts[i])));
        }
    }

    @Test
    public void withdrawalAloneOpensTheEvaluationInItsOwnScreen() {
        CrystalMainActivity main = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        chooseInDrawer(main, R.id.nav_exit_information);
        // The withdrawal tile sits on the exit information screen just chosen in the drawer;
        // clicking it only records the intent that the next line reads.
        click(main.findViewById(R.id.withdrawal_alone_container));
        Intent next = shadowOf(main).getNextStartedActivity();
        SobrietyInfoActivity info = Robolectric.buildActivity(SobrietyInfoActivity.class, next).setup().get();
        assertTrue(info.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SobrietyInfoFragment);
        click(info.findViewById(R.id.cons_container));
        assertEquals(SobrietyNegativesActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
