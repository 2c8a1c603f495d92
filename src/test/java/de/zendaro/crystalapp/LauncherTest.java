package de.zendaro.crystalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.zendaro.crystalapp.consumediary.ConsumeDiaryFragment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void startsIntoTheConsumeDiaryWithTheConsumeDrawer() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("de.zendaro.crystalapp");
        assertEquals(CrystalMainActivity.class.getName(), launch.getComponent().getClassName());

        CrystalMainActivity activity = Robolectric.buildActivity(CrystalMainActivity.class, launch).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentArea) instanceof ConsumeDiaryFragment);
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertNotNull(drawer.getMenu().findItem(R.id.nav_diary));
        TextView modeTitle = drawer.getHeaderView(0).findViewById(R.id.change_mode_title);
        assertEquals(activity.getString(R.string.consume_mode_title), modeTitle.getText().toString());
    }
}
