/*
 * Robolectric tests for the information and effects screens of the drawer, the pages their buttons
 * start and the detail screens those pages open. Helpers from TestSupport open drawer items, click
 * views and follow the latest started intent into a built activity. This class adds helpers that
 * read a text from every row of a container, check the latest risk dialog, and check that a
 * shortcut scrolls its ScrollView to a section. Several tests start detail screens with incomplete
 * extras and expect them to finish at once, some with RESULT_CANCELED.
 */
package de.zendaro.crystalapp.information;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.find;
import static de.zendaro.crystalapp.TestSupport.follow;
import static de.zendaro.crystalapp.TestSupport.layOut;
import static de.zendaro.crystalapp.TestSupport.openDrawerItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.model.TransientConsumeStages;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * Reads the view with textId inside each direct child of the container, in child order; each
     * child must hold a TextView with that id, or the cast or getText call fails, and an empty
     * container gives an empty list.
     */
    private static List<String> texts(LinearLayout container, int textId) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            result.add(((TextView) container.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return result;
    }

    @Test
    public void informationButtonsOpenTheirPages() {
        CrystalMainActivity main = openDrawerItem(R.id.nav_info);
        assertEquals(main.getString(R.string.nav_about_crystal), main.getTitle());
        // The two arrays are paired by index: the button at position i must start the page class
        // at position i, so both must keep the same length and order.
        int[] buttons = {R.id.action_show_mix_consume, R.id.action_show_pre_conditions, R.id.action_show_drugs,
                R.id.action_show_chemsex, R.id.action_show_sex_injuries, R.id.action_show_pregnancy,
                R.id.action_show_consume_reasons};
        Class<?>[] pages = {InformationMixConsumeActivity.class, InformationPreConditionsActivity.class,
                InformationDrugActivity.class, InformationSexActivity.class, InformationSexInjuriesActivity.class,
                InformationPregnancyActivity.class, InformationConsumeReasonsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            // Each intent is taken off the shadow's queue, so every click is checked against its
            // own start, compared by the component's class name.
            assertEquals(pages[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mixedUseShowsTheRisksOfTheTaggedSubstance() {
        CrystalMainActivity main = openDrawerItem(R.id.nav_info);
        click(main, R.id.action_show_mix_consume);
        InformationMixConsumeActivity mix = follow(main, InformationMixConsumeActivity.class);

        // The first button's dialog must show the alcohol title and the alcohol risk list.
        click(mix, R.id.action_show_risk_mix_consume_0);
        assertRiskDialog(mix, R.string.CrystalUndAlkohol, R.array.risk_crystal_alkohol);
        // Tag 10 has no case of its own and falls to the default, heroin.
        click(mix, R.id.action_show_risk_mix_consume_10);
        assertRiskDialog(mix, R.string.CrystalUndHeroin, R.array.risk_crystal_heroin);
        // The tag, not the id, chooses the substance.
        mix.findViewById(R.id.action_show_risk_mix_consume_0).setTag("7");
        click(mix, R.id.action_show_risk_mix_consume_0);
        assertRiskDialog(mix, R.string.CrystalUndRitonavir, R.array.risk_crystal_ritonavir);
    }

    private static void assertRiskDialog(Activity activity, int titleId, int risksId) {
        // Only the most recent dialog is read, so this check must run right after the click that
        // opened it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is the substance name after the prefix "Risiken: ", and the list items must
        // equal the string array entry by entry and in order.
        assertEquals("Risiken: " + activity.getString(titleId),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ListAdapter adapter = dialog.getListView().getAdapter();
        String[] shown = new String[adapter.getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = adapter.getItem(i).toString();
        }
        assertArrayEquals(activity.getResources().getStringArray(risksId), shown);
        // Dismissing leaves only the dialog of the next click showing.
        dialog.dismiss();
    }

    @Test
    public void textPagesShowTheirTextAndShortcutsScrollToTheirSections() {
        // Each text page is built on its own and checked only for one of its strings somewhere
        // under the content view.
        Activity drugs = Robolectric.buildActivity(InformationDrugActivity.class).setup().get();
        assertTrue(containsText(drugs.findViewById(android.R.id.content), drugs.getString(R.string.info_drug_item5_text)));
        Activity preConditions = Robolectric.buildActivity(InformationPreConditionsActivity.class).setup().get();
        assertTrue(containsText(preConditions.findViewById(android.R.id.content),
                preConditions.getString(R.string.info_pre_conditions_item3_title)));
        Activity chemsex = Robolectric.buildActivity(InformationSexActivity.class).setup().get();
        assertTrue(containsText(chemsex.findViewById(android.R.id.content), chemsex.getString(R.string.info_sex_item2_text)));

        InformationSexInjuriesActivity injuries = Robolectric.buildActivity(InformationSexInjuriesActivity.class).setup().get();
        // A small screen, so that every section lies below the first one.
        layOut(injuries.getWindow().getDecorView(), 480, 100);
        // Scrolling to item 3 first leaves the view away from item 1, so the second call checks a
        // move from an already scrolled position.
        assertScrollsTo(injuries, R.id.shortcut_item3, injuries.scrollView, injuries.item3);
        assertScrollsTo(injuries, R.id.shortcut_item1, injuries.scrollView, injuries.item1);

        InformationPregnancyActivity pregnancy = Robolectric.buildActivity(InformationPregnancyActivity.class).setup().get();
        layOut(pregnancy.getWindow().getDecorView(), 480, 100);
        assertScrollsTo(pregnancy, R.id.shortcut_item2, pregnancy.scrollView, pregnancy.item2);
    }

    private static boolean containsText(View view, String text) {
        // A non-null result from find counts as the text being present.
        return find(view, TextView.class, text) != null;
    }

    private static void assertScrollsTo(Activity activity, int shortcut, ScrollView scrollView, View section) {
        // The starting position must differ from the section's top, or the final equality would
        // pass without any scroll.
        int before = scrollView.getScrollY();
        click(activity, shortcut);
        // The smooth scroll advances when the view is drawn; let it run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Applies the scroller's position to scrollY once the looper has idled.
        scrollView.computeScroll();
        // The expected scrollY is the section's top plus its parent's top; for example, a section
        // 300 px into a parent that starts at 40 px needs a scrollY of 340.
        int sectionTop = section.getTop() + ((View) section.getParent()).getTop();
        assertTrue(sectionTop != before);
        assertEquals(sectionTop, scrollView.getScrollY());
    }

    @Test
    public void consumeReasonsShowTheirRiskAndRiskManagement() {
        InformationConsumeReasonsActivity reasons = Robolectric.buildActivity(InformationConsumeReasonsActivity.class).setup().get();
        // Reason 2 must show its title, its risk text and five risk-management items, taken from
        // the string resources numbered 0 to 4.
        click(reasons, R.id.action_show_consume_reason_2);
        InformationConsumeReasonDetailsActivity details = follow(reasons, InformationConsumeReasonDetailsActivity.class);
        assertEquals(details.getString(R.string.Konsumgrund2), details.titleTV.getText().toString());
        assertEquals(details.getString(R.string.Konsumgrund2Risiko), details.descrTV.getText().toString());
        List<String> items = texts(details.itemContainer, R.id.item_descr);
        assertEquals(5, items.size());
        assertEquals(details.getString(R.string.Konsumgrund2Risikomanagement0), items.get(0));
        assertEquals(details.getString(R.string.Konsumgrund2Risikomanagement4), items.get(4));

        // follow takes the newly started intent, so details now refers to reason 7's screen, which
        // has seven items.
        click(reasons, R.id.action_show_consume_reason_7);
        details = follow(reasons, InformationConsumeReasonDetailsActivity.class);
        assertEquals(details.getString(R.string.Konsumgrund7), details.titleTV.getText().toString());
        items = texts(details.itemContainer, R.id.item_descr);
        assertEquals(7, items.size());
        assertEquals(details.getString(R.string.Konsumgrund7Risikomanagement6), items.get(6));
    }

    @Test
    public void consumeReasonDetailsCloseWithoutTitleRiskOrItems() {
        // A tag without a case gives an empty title and no items: the details screen closes.
        InformationConsumeReasonsActivity reasons = Robolectric.buildActivity(InformationConsumeReasonsActivity.class).setup().get();
        reasons.findViewById(R.id.action_show_consume_reason_0).setTag("8");
        click(reasons, R.id.action_show_consume_reason_0);
        InformationConsumeReasonDetailsActivity details = follow(reasons, InformationConsumeReasonDetailsActivity.class);
        assertTrue(details.isFinishing());
        // Beyond finishing, the screen must leave its result as RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(details).getResultCode());

        // start takes the title, the risk, the items and the caller. An empty risk or an empty
        // item array each close the screen, and only with all three filled does it stay open, with
        // one row per item.
        InformationConsumeReasonDetailsActivity.start("Titel", "", new String[]{"a"}, reasons);
        assertTrue(follow(reasons, InformationConsumeReasonDetailsActivity.class).isFinishing());
        InformationConsumeReasonDetailsActivity.start("Titel", "Risiko", new String[0], reasons);
        assertTrue(follow(reasons, InformationConsumeReasonDetailsActivity.class).isFinishing());
        InformationConsumeReasonDetailsActivity.start("Titel", "Risiko", new String[]{"a"}, reasons);
        details = follow(reasons, InformationConsumeReasonDetailsActivity.class);
        assertFalse(details.isFinishing());
        assertEquals(1, details.itemContainer.getChildCount());
    }

    @Test
    public void crystalPhasesShowTheirStagesWithRisksAndAdvice() throws Exception {
        CrystalMainActivity main = openDrawerItem(R.id.nav_effects);
        assertEquals(main.getString(R.string.nav_effects), main.getTitle());
        // The expected rows for phase 3 are the stages with category "Crystalkater", kept in load
        // order.
        List<TransientConsumeStages> all = LoadJSON.loadConsumeStages(main);

        click(main, R.id.action_show_crystal_phase_3);
        InformationCrystalPhaseActivity phase = follow(main, InformationCrystalPhaseActivity.class);
        assertEquals(phase.getString(R.string.CrystalPhase3Subtitle), phase.subtitle.getText().toString());
        assertEquals(phase.getString(R.string.CrystalPhase3Descr), phase.descr.getText().toString());
        List<TransientConsumeStages> expected = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (TransientConsumeStages stage : all) {
            if (stage.getCategory().equals("Crystalkater")) {
                expected.add(stage);
                names.add(stage.getName());
            }
        }
        // Exactly three stages must fall in that category, and the phase screen must list their
        // names in the same order.
        assertEquals(3, names.size());
        assertEquals(names, texts(phase.itemContainer, R.id.title));

        // The second row is clicked, so the detail must match expected.get(1): the phase title,
        // the stage name as subtitle, and its risks and advices as two bullet lists.
        phase.itemContainer.getChildAt(1).performClick();
        InformationCrystalPhaseDetailActivity detail = follow(phase, InformationCrystalPhaseDetailActivity.class);
        assertEquals(phase.getString(R.string.CrystalPhase3), detail.titleTV.getText().toString());
        assertEquals(expected.get(1).getName(), detail.subtitleTV.getText().toString());
        assertEquals(Arrays.asList(expected.get(1).getRisks()), texts(detail.risksContainer, R.id.item_descr));
        assertEquals(Arrays.asList(expected.get(1).getAdvices()), texts(detail.advicesContainer, R.id.item_descr));

        click(main, R.id.action_show_crystal_phase_1);
        phase = follow(main, InformationCrystalPhaseActivity.class);
        assertEquals(phase.getString(R.string.CrystalPhase1Subtitle), phase.subtitle.getText().toString());
        // Phases 1 and 5 are checked only by their texts and by their row counts, 4 and 3.
        assertEquals(4, phase.itemContainer.getChildCount());
        click(main, R.id.action_show_crystal_phase_5);
        phase = follow(main, InformationCrystalPhaseActivity.class);
        assertEquals(phase.getString(R.string.CrystalPhase5Descr), phase.descr.getText().toString());
        assertEquals(3, phase.itemContainer.getChildCount());
    }

    @Test
    public void phaseScreensCloseOnAPhaseOutOfRangeOrMissingStageData() {
        // 0 and 6 sit just below and above the phases the other tests open, 1 to 5; both must
        // close the screen with RESULT_CANCELED.
        for (int phase : new int[]{0, 6}) {
            Intent intent = new Intent().putExtra(InformationCrystalPhaseActivity.PARAM_PHASE, phase);
            InformationCrystalPhaseActivity activity = Robolectric.buildActivity(InformationCrystalPhaseActivity.class, intent).setup().get();
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
        // Phase 2 keeps this activity open, so it can serve as the caller for the detail screen's
        // start method.
        Activity host = Robolectric.buildActivity(InformationCrystalPhaseActivity.class,
                new Intent().putExtra(InformationCrystalPhaseActivity.PARAM_PHASE, 2)).setup().get();
        // start takes the caller, the phase title, the stage name, the risks and the advices;
        // empty advices, or an empty stage name, each make the detail finish.
        InformationCrystalPhaseDetailActivity.start(host, "Phase", "Stufe", new String[]{"Risiko"}, new String[0]);
        assertTrue(follow(host, InformationCrystalPhaseDetailActivity.class).isFinishing());
        InformationCrystalPhaseDetailActivity.start(host, "Phase", "", new String[]{"Risiko"}, new String[]{"Rat"});
        assertTrue(follow(host, InformationCrystalPhaseDetailActivity.class).isFinishing());
    }
}
