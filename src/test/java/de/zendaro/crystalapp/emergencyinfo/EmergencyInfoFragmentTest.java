package de.zendaro.crystalapp.emergencyinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;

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
        CrystalMainActivity activity = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_emergency_information, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Notfallhilfe", activity.getTitle().toString());

        int[] entries = {R.id.trusted_person_container, R.id.support_group_container, R.id.coping_strategy_container};
        Class<?>[] screens = {TrustedPersonActivity.class, SupportGroupActivity.class, CopingStrategyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
