/*
 * Robolectric tests for the disclaimer and the imprint screen, each opened from a drawer item of a
 * freshly built main activity. The imprint test compares the intent each link button starts with
 * the action and data it must carry, then opens the changelog dialog. The last test turns on
 * activity checks, so that the mail and web intents find no app, and expects a toast while the
 * screen stays open.
 */
package de.zendaro.crystalapp.legal;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.clickForIntent;
import static de.zendaro.crystalapp.TestSupport.enableClicks;
import static de.zendaro.crystalapp.TestSupport.find;
import static de.zendaro.crystalapp.TestSupport.follow;
import static de.zendaro.crystalapp.TestSupport.resetChosenScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.TextView;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LegalPagesTest {

    @Before
    public void newProcess() {
        resetChosenScreen();
        enableClicks();
    }

    /** Opens a drawer item of the main screen and starts the activity it asks for. */
    private static <T extends Activity> T fromDrawer(int itemId, Class<T> page) {
        CrystalMainActivity main = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return follow(main, page);
    }

    @Test
    public void theDisclaimerShowsItsTextAndUpReturns() {
        DisclaimerActivity page = fromDrawer(R.id.nav_disclaimer, DisclaimerActivity.class);
        assertEquals("Haftungsausschluss", page.getSupportActionBar().getTitle().toString());
        // The content view's first child holds the text view as its own first child, and that text
        // must equal the disclaimer string.
        android.view.ViewGroup scroll = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.disclaimer_text), ((TextView) scroll.getChildAt(0)).getText().toString());
        // A menu item with the home id stands for the up arrow and must finish the page.
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theImpressShowsTheVersionAndStartsEachLink() {
        ImpressActivity page = fromDrawer(R.id.nav_impress, ImpressActivity.class);
        assertEquals("Version 1.0", page.versionText.getText().toString());

        // clickForIntent clicks and returns the started intent; mail buttons carry ACTION_SENDTO
        // with a mailto URI, and the rating button carries ACTION_VIEW.
        Intent mail = clickForIntent(page, R.id.action_impress_email_zendaro);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@zendaro.de", mail.getDataString());
        assertEquals("mailto:info@hs-merseburg.de", clickForIntent(page, R.id.action_impress_email_hsmerseburg).getDataString());
        Intent rate = clickForIntent(page, R.id.action_impress_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=de.zendaro.crystalapp", rate.getDataString());
        assertEquals("https://www.hs-merseburg.de", clickForIntent(page, R.id.action_impress_homepage_merseburg).getDataString());
        assertEquals("https://www.zendaro.de", clickForIntent(page, R.id.action_impress_homepage_zendaro).getDataString());
        assertEquals("https://www.facebook.com/zendaro", clickForIntent(page, R.id.action_impress_facebook).getDataString());

        click(page, R.id.action_about_changelog);
        // The changelog is a DialogFragment found by its "changelog" tag, and the WebView in its
        // dialog must have loaded the bundled asset page.
        DialogFragment changelog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("changelog");
        assertTrue(changelog.getDialog().isShowing());
        WebView web = find(changelog.getDialog().getWindow().getDecorView(), WebView.class, null);
        assertEquals("file:///android_asset/changelog.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withNoMailOrBrowserAppTheImpressStaysOpen() {
        ImpressActivity page = fromDrawer(R.id.nav_impress, ImpressActivity.class);
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity resolves, so the page must handle that failure itself.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickForIntent(page, R.id.action_impress_email_zendaro);
        assertEquals("Es ist keine E-Mail-App installiert.", ShadowToast.getTextOfLatestToast());
        clickForIntent(page, R.id.action_impress_facebook);
        // The web link fails the same way and must also leave the page open.
        assertTrue(!page.isFinishing());
    }
}
