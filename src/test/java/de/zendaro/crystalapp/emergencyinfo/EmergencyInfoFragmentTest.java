/*
 * Checks that choosing the emergency-information drawer item titles the main activity and that
 * each of its three entries starts its own list screen.
 */
package de.zendaro.crystalapp.emergencyinfo;

import static de.zendaro.crystalapp.TestSupport.chooseInDrawer;
import static de.zendaro.crystalapp.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.emergencyinfo.contact.TrustedPersonActivity;
import de.zendaro.crystalapp.emergencyinfo.coping.CopingStrategyActivity;
import de.zendaro.crystalapp.emergencyinfo.group.SupportGroupActivity;

@RunWith(RobolectricTestRunner.class)
public class EmergencyInfoFragmentTest {

    @Test
    public void theDrawerItemShowsThreeEntriesThatOpenTheirLists() {
        // setup runs the full create, start and resume sequence before the drawer is used.
        CrystalMainActivity activity = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        chooseInDrawer(activity, R.id.nav_emergency_information);
        assertEquals("Notfallhilfe", activity.getTitle().toString());

        int[] entries = {R.id.trusted_person_container, R.id.support_group_container, R.id.coping_strategy_container};
        Class<?>[] screens = {TrustedPersonActivity.class, SupportGroupActivity.class, CopingStrategyActivity.class};
        // Pairs each container with the screen at the same index, so the two arrays must stay the
        // same length and in the same order; getNextStartedActivity consumes each started intent,
        // so each click is checked on its own.
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
