/*
 * Robolectric tests of the withdrawal information screen and its support page. The support page is
 * reached by opening the drawer item, clicking the support container and following the started
 * intent. The tests check that a section header toggles its expandable section and arrow icon.
 * They also check that each contact button starts an intent with the expected action and URI. When
 * no app can take the intent, a toast must appear and the page must stay open.
 */
package de.zendaro.crystalapp.withdrawal;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.clickForIntent;
import static de.zendaro.crystalapp.TestSupport.follow;
import static de.zendaro.crystalapp.TestSupport.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalInfoTest {

    private static CrystalMainActivity openWithdrawalInfo() {
        CrystalMainActivity main = openDrawerItem(R.id.nav_exit_information);
        // Checking the title confirms the drawer switched to the withdrawal information screen
        // before later steps use it.
        assertEquals(main.getString(R.string.nav_exit_information), main.getTitle());
        return main;
    }

    private static WithdrawalSupportActivity openSupport() {
        CrystalMainActivity main = openWithdrawalInfo();
        click(main, R.id.withdrawal_support_container);
        // The support page is built from the intent that the container click started.
        return follow(main, WithdrawalSupportActivity.class);
    }

    /**
     * Clicks a button and requires the started intent's action and data string to match exactly,
     * e.g. "tel:" followed by the number.
     */
    private static void assertStarts(Activity activity, int button, String action, String uri) {
        Intent started = clickForIntent(activity, button);
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getData().toString());
    }

    @Test
    public void supportPageExpandsSectionsAndDialsOpensLinksAndWritesMail() {
        WithdrawalSupportActivity support = openSupport();
        assertEquals(support.getString(R.string.nav_exit_information), support.getTitle());

        TextView header = support.findViewById(R.id.withdrawal_1);
        ExpandableLinearLayout section = support.findViewById(R.id.withdrawal_1_expandable);
        header.performClick();
        // Lets the main looper run for a second so the expand animation finishes before its state
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(section.isExpanded());
        assertEquals(View.VISIBLE, section.getVisibility());
        // Index 2 of getCompoundDrawables is the right-hand drawable. It shows the left arrow
        // while the section is open and the down arrow once it is closed.
        assertEquals(R.drawable.ic_left_black_24dp, shadowOf(header.getCompoundDrawables()[2]).getCreatedFromResId());
        // Opening one section must leave the others collapsed.
        assertFalse(((ExpandableLinearLayout) support.findViewById(R.id.withdrawal_0_expandable)).isExpanded());
        header.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(section.isExpanded());
        assertEquals(View.GONE, section.getVisibility());
        assertEquals(R.drawable.ic_down_black_24dp, shadowOf(header.getCompoundDrawables()[2]).getCreatedFromResId());

        // The three phone buttons dial, the three link buttons view a URL, and the mail button
        // uses ACTION_SENDTO with a mailto URI.
        assertStarts(support, R.id.withdrawal_support_phone_button, Intent.ACTION_DIAL,
                "tel:" + support.getString(R.string.withdrawal_info_support_number_regular));
        assertStarts(support, R.id.withdrawal_support_teen_phone_button, Intent.ACTION_DIAL,
                "tel:" + support.getString(R.string.withdrawal_info_support_number_teen));
        assertStarts(support, R.id.withdrawal_support_additional_drogenarbeit_phone_button, Intent.ACTION_DIAL,
                "tel:" + support.getString(R.string.withdrawal_support_additional_drogenarbeit_phone));
        assertStarts(support, R.id.withdrawal_support_search_austria_button, Intent.ACTION_VIEW,
                support.getString(R.string.withdrawal_support_search_austria_url));
        assertStarts(support, R.id.withdrawal_support_rehab_search_alt_button, Intent.ACTION_VIEW,
                support.getString(R.string.withdrawal_support_rehab_search_url_url));
        assertStarts(support, R.id.withdrawal_support_additional_runaway_web_button, Intent.ACTION_VIEW,
                support.getString(R.string.withdrawal_support_additional_runaway_url));
        assertStarts(support, R.id.withdrawal_support_additional_drogenarbeit_mail_button, Intent.ACTION_SENDTO,
                "mailto:" + support.getString(R.string.withdrawal_support_additional_drogenarbeit_mail));
        // No toast appears here, since activity checking is off by default.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void mailOrPhoneWithoutAnAppShowsAMessageAndTheScreenStays() {
        WithdrawalSupportActivity support = openSupport();
        // Starting an activity that no app answers now fails as it does on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // clickForIntent yields null because no activity was started. The app then shows its
        // no-mail-app message.
        assertNull(clickForIntent(support, R.id.withdrawal_support_additional_drogenarbeit_mail_button));
        assertEquals(support.getString(R.string.withdrawal_no_mail_app_msg), ShadowToast.getTextOfLatestToast());
        assertNull(clickForIntent(support, R.id.withdrawal_support_phone_button));
        assertEquals(support.getString(R.string.no_dialer_app_msg), ShadowToast.getTextOfLatestToast());
        // A failed start must not close the support page.
        assertFalse(support.isFinishing());
    }
}
