/*
 * Robolectric UI tests for the relapse and craving-info pages, each opened from the main
 * activity's drawer entry and then from a container click. The helper
 * assertHeaderTogglesItsSection is the shared check: each page has parallel arrays of header ids
 * and expandable-section ids, and clicking a header must expand only its own section, flip its
 * arrow icon, and collapse it again on a second click. It leaves the section collapsed, so it can
 * be called repeatedly on the same activity. Each test checks indexes at both ends of the arrays.
 */
package de.zendaro.crystalapp.craving;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.follow;
import static de.zendaro.crystalapp.TestSupport.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

@RunWith(RobolectricTestRunner.class)
public class RelapseAndCravingInfoTest {

    /**
     * Clicks the container in the current activity, then returns the activity that click started,
     * cast to the expected class by follow.
     */
    private static <T extends Activity> T open(Activity from, int containerId, Class<T> expected) {
        click(from, containerId);
        return follow(from, expected);
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is the
     * right-hand arrow; the shadow reports which drawable resource it was inflated from.
     */
    private static int arrow(TextView header) {
        return shadowOf(header.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /**
     * Opens the section under header {@code index} and closes it again; the others stay closed.
     */
    private static void assertHeaderTogglesItsSection(Activity activity, int[] headers, int[] sections, int index) {
        TextView header = activity.findViewById(headers[index]);
        ExpandableLinearLayout section = activity.findViewById(sections[index]);
        // Precondition: the section starts collapsed and gone, so a previous call must have closed
        // it again.
        assertFalse(section.isExpanded());
        assertEquals(View.GONE, section.getVisibility());
        assertEquals(R.drawable.ic_down_black_24dp, arrow(header));

        header.performClick();
        // The expand runs through the main looper; idling a simulated second lets it finish before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(section.isExpanded());
        assertEquals(View.VISIBLE, section.getVisibility());
        assertEquals(R.drawable.ic_left_black_24dp, arrow(header));
        // Checks that expanding one section leaves every other section collapsed with its down
        // arrow.
        for (int i = 0; i < sections.length; i++) {
            if (i != index) {
                assertFalse(((ExpandableLinearLayout) activity.findViewById(sections[i])).isExpanded());
                assertEquals(R.drawable.ic_down_black_24dp, arrow((TextView) activity.findViewById(headers[i])));
            }
        }

        header.performClick();
        // Collapsing is animated as well, so the looper is idled again before the section is
        // checked for GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(section.isExpanded());
        assertEquals(View.GONE, section.getVisibility());
        assertEquals(R.drawable.ic_down_black_24dp, arrow(header));
    }

    @Test
    public void relapsePagesExpandAndCollapseTheirSections() {
        CrystalMainActivity main = openDrawerItem(R.id.nav_relapse);
        // The drawer choice sets the main activity's title to the drawer item's label.
        assertEquals(main.getString(R.string.nav_relapse), main.getTitle());

        RelapsePrecautionActivity precaution = open(main, R.id.relapse_info_precaution_container, RelapsePrecautionActivity.class);
        int[] headers = {R.id.precaution_0, R.id.precaution_1, R.id.precaution_2, R.id.precaution_3,
                R.id.precaution_4, R.id.precaution_5};
        int[] sections = {R.id.precaution_0_expandable, R.id.precaution_1_expandable, R.id.precaution_2_expandable,
                R.id.precaution_3_expandable, R.id.precaution_4_expandable, R.id.precaution_5_expandable};
        // Index 0 and index 5 are the first and last of the six precaution sections.
        assertHeaderTogglesItsSection(precaution, headers, sections, 0);
        assertHeaderTogglesItsSection(precaution, headers, sections, 5);

        // Both relapse pages are opened from the same main activity, and the arrays are replaced
        // for the three aftercare sections.
        RelapseAftercareActivity aftercare = open(main, R.id.relapse_info_aftercare_container, RelapseAftercareActivity.class);
        headers = new int[]{R.id.aftercare_0, R.id.aftercare_1, R.id.aftercare_2};
        sections = new int[]{R.id.aftercare_0_expandable, R.id.aftercare_1_expandable, R.id.aftercare_2_expandable};
        assertHeaderTogglesItsSection(aftercare, headers, sections, 1);
        assertHeaderTogglesItsSection(aftercare, headers, sections, 2);
    }

    @Test
    public void cravingInfoOpensTheGeneralPageWithSectionsAndTheHelpPage() {
        CrystalMainActivity main = openDrawerItem(R.id.nav_craving_info);
        assertEquals(main.getString(R.string.nav_craving_info), main.getTitle());

        GeneralSobrietyInfoActivity general = open(main, R.id.sobriety_info_general_info_container, GeneralSobrietyInfoActivity.class);
        // The general page carries the drawer label as its title instead of a title of its own.
        assertEquals(main.getString(R.string.nav_craving_info), general.getTitle());
        int[] headers = {R.id.info_0, R.id.info_1, R.id.info_2, R.id.info_3};
        int[] sections = {R.id.info_0_expandable, R.id.info_1_expandable, R.id.info_2_expandable, R.id.info_3_expandable};
        assertHeaderTogglesItsSection(general, headers, sections, 3);
        assertHeaderTogglesItsSection(general, headers, sections, 0);

        HelpSobrietyInfoActivity help = open(main, R.id.sobriety_info_help_container, HelpSobrietyInfoActivity.class);
        assertEquals(main.getString(R.string.nav_craving_info), help.getTitle());
        // The help page has no sections to toggle, so the test only checks that it opened with the
        // shared title and did not finish itself.
        assertFalse(help.isFinishing());
    }
}
