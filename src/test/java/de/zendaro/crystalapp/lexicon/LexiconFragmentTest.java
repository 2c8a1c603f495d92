/*
 * Robolectric tests of the lexicon screen, opened through the navigation drawer. One test checks
 * the five phase sections and opening an entry in its detail activity. The other checks how the
 * search box filters entries and when the no-result message shows. Three helpers read the content
 * container, whose children are sections, each with a title view and an entries group. JUnit makes
 * a new instance for each test method, so every test gets a newly built activity.
 */
package de.zendaro.crystalapp.lexicon;

import static de.zendaro.crystalapp.TestSupport.chooseInDrawer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;

@RunWith(RobolectricTestRunner.class)
public class LexiconFragmentTest {

    /**
     * setup() runs the activity through create, start and resume, so its views and the drawer
     * exist before any test touches them.
     */
    private final CrystalMainActivity activity = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();

    @Test
    public void showsTheFivePhasesAndOpensAnEntryWithItsRisksAndAdvice() {
        chooseInDrawer(activity, R.id.nav_lexicon);
        assertEquals("Lexikon", activity.getTitle().toString());
        // sections() renders each section as "title=entry count", so this string fixes both the
        // order of the phases and their sizes: 4 entries in phase 1 and 3 in each of the others.
        assertEquals("Phase 1: Drauf sein=4 Phase 2: Runterkommen=3 Phase 3: Crystalkater=3 "
                + "Phase 4: Besserung=3 Phase 5: Erholung=3", sections());

        // Section 2 is "Phase 3: Crystalkater" and index 1 is its second row. The click only
        // records the intent, so the detail activity is built from that intent by hand.
        entry(2, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        LexiconEntryDetailActivity detail = Robolectric.buildActivity(LexiconEntryDetailActivity.class, intent).setup().get();
        assertEquals("Phase 3: Crystalkater", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("Psychose", ((TextView) detail.findViewById(R.id.subtitle)).getText().toString());
        ViewGroup risks = detail.findViewById(R.id.consum_diary_entry_details_risks);
        ViewGroup advice = detail.findViewById(R.id.consum_diary_entry_details_advices);
        assertEquals(1, risks.getChildCount());
        // One risk row and two advice rows; each advice row keeps its text in the item_descr view.
        assertEquals(2, advice.getChildCount());
        assertEquals("Für Ruhe und eine vertraute Person sorgen.",
                ((TextView) advice.getChildAt(0).findViewById(R.id.item_descr)).getText().toString());
    }

    @Test
    public void searchesNamesRisksAndAdviceFromThreeCharactersOn() {
        chooseInDrawer(activity, R.id.nav_lexicon);
        SearchView search = activity.findViewById(R.id.searchView);
        View noResult = activity.findViewById(R.id.error_message);

        // "Schlafrhythmus" by its name, "Psychose" by a risk, "Comedown" by an advice.
        search.setQuery("SCHLAF", false);
        // Upper-case "SCHLAF" still matches, so matching ignores case. All hits are merged into
        // one "Suchergebnisse" section with three rows, listed alphabetically here.
        assertEquals("Suchergebnisse=3", sections());
        assertEquals("Comedown Psychose Schlafrhythmus", names(0));
        search.setQuery("craving", false);
        assertEquals("Craving", names(0));
        assertEquals(View.GONE, noResult.getVisibility());

        // With no match, the container is left empty, sections() returns "" and the error text
        // becomes visible.
        search.setQuery("xyz", false);
        assertEquals("", sections());
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals("Keine passenden Einträge gefunden.", ((TextView) noResult).getText().toString());

        // Three characters are enough to filter, and the one hit is found through its risks or
        // advice, not its name.
        search.setQuery("kau", false);
        assertEquals("Zähneknirschen", names(0));
        // Two characters do not filter. The container goes back to the five phase sections and the
        // error message hides again.
        search.setQuery("ka", false);
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.container_consume_diary_content)).getChildCount());
        assertEquals(View.GONE, noResult.getVisibility());
    }

    /**
     * Joins "title=count" for each section, separated by spaces. For example, two sections of 4
     * and 3 rows give "A=4 B=3", and an empty container gives "".
     */
    private String sections() {
        ViewGroup content = activity.findViewById(R.id.container_consume_diary_content);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            View section = content.getChildAt(i);
            text.append(i > 0 ? " " : "").append(((TextView) section.findViewById(R.id.title)).getText())
                    .append('=').append(((ViewGroup) section.findViewById(R.id.entries)).getChildCount());
        }
        return text.toString();
    }

    /**
     * Reads each row of the section directly as a TextView, so this relies on entry rows being
     * plain text views.
     */
    private String names(int section) {
        ViewGroup entries = ((ViewGroup) activity.findViewById(R.id.container_consume_diary_content))
                .getChildAt(section).findViewById(R.id.entries);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < entries.getChildCount(); i++) {
            text.append(i > 0 ? " " : "").append(((TextView) entries.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /**
     * Has no bounds check: getChildAt returns null for an index past the end, and findViewById
     * then fails on it.
     */
    private View entry(int section, int index) {
        ViewGroup content = activity.findViewById(R.id.container_consume_diary_content);
        return ((ViewGroup) content.getChildAt(section).findViewById(R.id.entries)).getChildAt(index);
    }
}
