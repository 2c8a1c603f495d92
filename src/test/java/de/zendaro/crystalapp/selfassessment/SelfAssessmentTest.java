/*
 * Robolectric tests of the four self-assessments. They cover the drawer overview with its
 * last-taken dates, answering by button and by swipe, keeping the result after the activity is
 * recreated, and mapping each score to its result texts. The helpers always read whichever
 * fragment the container holds at the moment: the question card stack first, then the result
 * screen once the last answer is given. The date is written only when the result screen is ended,
 * and the overview shows it after a pause and resume.
 */
package de.zendaro.crystalapp.selfassessment;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.Utility;

import link.fls.swipestack.SwipeStack;

@RunWith(RobolectricTestRunner.class)
public class SelfAssessmentTest {

    private static final int[] BUTTONS = {R.id.action_selfassessment_first, R.id.action_selfassessment_second,
            R.id.action_selfassessment_third, R.id.action_selfassessment_fourth};
    /**
     * Date labels on the overview, in the same first-to-fourth order as the buttons above.
     */
    private static final int[] DATES = {R.id.textview_selfassessment_first, R.id.textview_selfassessment_second,
            R.id.textview_selfassessment_third, R.id.textview_selfassessment_fourth};

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The SwipeStack draws its top card as its last child, so that child holds the question now on
     * top.
     */
    private static String topCard(SelfAssessmentActivity test) {
        ViewGroup stack = shown(test, R.id.fragment_container).getView().findViewById(R.id.card_stack);
        return text(stack.getChildAt(stack.getChildCount() - 1), R.id.question_text);
    }

    /** Answers the test's questions in order, "Ja" for each true one, and returns the result screen. */
    private static View answer(SelfAssessmentActivity test, boolean... yes) {
        for (boolean answer : yes) {
            View questions = shown(test, R.id.fragment_container).getView();
            // Each answer must still find the card stack. Once the result fragment replaces it,
            // one answer too many fails here.
            assertTrue(questions.findViewById(R.id.card_stack) != null);
            click(questions.findViewById(answer ? R.id.accept_button : R.id.dismiss_button));
        }
        // After the last answer, the container holds the result fragment, so this returns its
        // view.
        return shown(test, R.id.fragment_container).getView();
    }

    @Test
    public void drawerShowsTheFourTestsAndATakenTestGetsItsDate() {
        ActivityController<CrystalMainActivity> controller = Robolectric.buildActivity(CrystalMainActivity.class).setup();
        CrystalMainActivity main = controller.get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_test, 0);
        // The overview is whatever fragment now fills contentArea.
        View overview = shown(main, R.id.contentArea).getView();
        assertEquals(main.getString(R.string.nav_assessment), main.getTitle().toString());
        // Before any test has been taken, all four labels show the not-taken text.
        for (int date : DATES) {
            assertEquals(main.getString(R.string.self_assessment_not_taken), text(overview, date));
        }

        click(overview.findViewById(R.id.action_selfassessment_third));
        Intent start = shadowOf(main).getNextStartedActivity();
        SelfAssessmentActivity test = Robolectric.buildActivity(SelfAssessmentActivity.class, start).setup().get();
        assertEquals(main.getString(R.string.Selbstrealisierung), test.getTitle().toString());
        String[] questions = main.getResources().getStringArray(R.array.self_assessment_selbstrealisierung_questions);
        assertEquals(questions[0], topCard(test));
        // An all-false array as long as the question list answers "no" to every question, giving a
        // score of 0 and so the Result0 text.
        boolean[] all = new boolean[questions.length];
        View result = answer(test, all);
        assertEquals(main.getString(R.string.SelbstrealisierungResult0), text(result, R.id.subtitle));
        click(result.findViewById(R.id.action_end_assessment));
        assertTrue(test.isFinishing());

        // Pausing and resuming makes the overview read the stored date again. The date is
        // formatted with pattern "EEE, dd.MM.yyyy", so a run that crosses midnight would see a
        // different day.
        controller.pause().resume();
        String today = Utility.getDateString(System.currentTimeMillis(), "EEE, dd.MM.yyyy");
        assertEquals("Letzter Test am " + today, text(overview, R.id.textview_selfassessment_third));
        assertEquals(main.getString(R.string.self_assessment_not_taken), text(overview, R.id.textview_selfassessment_first));
    }

    @Test
    public void yesAndRightSwipesCountAndEndingStoresThatTestsDate() {
        ActivityController<SelfAssessmentActivity> controller = Robolectric.buildActivity(SelfAssessmentActivity.class, new Intent()
                .putExtra(SelfAssessmentActivity.PARAM_ASSESSMENT_NUMBER, SelfAssessmentActivity.ASSESSMENT_SELBSTKONTROLLE))
                .setup();
        SelfAssessmentActivity test = controller.get();
        SwipeStack stack = shown(test, R.id.fragment_container).getView().findViewById(R.id.card_stack);
        // Right, left, right uses up questions 0 to 2 and leaves question 3 on top. The two right
        // swipes each count as a yes.
        stack.swipeTopViewToRight();
        stack.swipeTopViewToLeft();
        stack.swipeTopViewToRight();
        String[] questions = test.getResources().getStringArray(R.array.self_assessment_selbstkontrolle_questions);
        assertEquals(questions[3], topCard(test));
        // Seven more answers with two yes make 2 + 2 = 4. A score of 4 falls in the 3 to 5 band,
        // so the Result1 texts are expected.
        View result = answer(test, true, false, true, false, false, false, false);
        assertEquals(test.getString(R.string.assessmentResult, "4"), text(result, R.id.title));
        assertEquals(test.getString(R.string.SelbstkontrolleResult1), text(result, R.id.subtitle));
        assertEquals(test.getString(R.string.Selbstkontrolle), test.getTitle().toString());
        // a rotation keeps the result
        test = controller.recreate().get();
        // The recreated activity shows the result fragment again instead of the questions.
        result = shown(test, R.id.fragment_container).getView();
        assertEquals(test.getString(R.string.assessmentResult, "4"), text(result, R.id.title));

        click(result.findViewById(R.id.action_end_assessment));
        SharedPreferences prefs = Utility.getPreferences(test);
        // Ending Selbstkontrolle stores a time only under the SECOND key. The other tests' keys
        // stay absent.
        assertTrue(prefs.getLong(SelfAssessmentFragment.PREFS_LAST_SELF_ASSESSMENT_SECOND, 0) > 0);
        assertFalse(prefs.contains(SelfAssessmentFragment.PREFS_LAST_SELF_ASSESSMENT_FOURTH));
        assertFalse(prefs.contains(SelfAssessmentFragment.PREFS_LAST_SELF_ASSESSMENT_FIRST));
    }

    @Test
    public void eachTestShowsItsOwnTextsForTheBandsUpToTwoUpToFiveAndSixOrMore() {
        SelfAssessmentActivity test = Robolectric.buildActivity(SelfAssessmentActivity.class).setup().get();
        String[] names = {"Selbstwertgefuehl", "Selbstkontrolle", "Selbstrealisierung", "Realitaetsbezug"};
        // Each pair is a score and its expected band: 0 and 2 give band 0, 3 and 5 give band 1,
        // and 6 and 10 give band 2. This checks both edges of every band.
        int[][] bands = {{0, 0}, {2, 0}, {3, 1}, {5, 1}, {6, 2}, {10, 2}};
        for (int assessment = 0; assessment < names.length; assessment++) {
            for (int[] band : bands) {
                // Calls onFinishAssessment directly with an index from 0 to 3 in the order of
                // names, skipping the questions.
                test.onFinishAssessment(assessment, band[0]);
                View result = shown(test, R.id.fragment_container).getView();
                // For example, assessment 1 with score 5 expects strings "SelbstkontrolleResult1"
                // and "SelbstkontrolleResult1Descr".
                String key = names[assessment] + "Result" + band[1];
                assertEquals(key, string(test, key), text(result, R.id.subtitle));
                assertEquals(key, string(test, key + "Descr"), text(result, R.id.descr));
                assertEquals(test.getString(R.string.assessmentResult, "" + band[0]), text(result, R.id.title));
                assertEquals(string(test, names[assessment]), test.getTitle().toString());
            }
        }
    }

    /**
     * Looks up a string resource by name. An unknown name gives identifier 0, and getString then
     * throws Resources.NotFoundException.
     */
    private static String string(SelfAssessmentActivity activity, String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }
}
