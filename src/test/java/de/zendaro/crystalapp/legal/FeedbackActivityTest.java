/*
 * Robolectric tests for the six-question feedback screen, started from the disclaimer screen. The
 * cached Firebase instances are cleared before each test. Answers are given by taps, with the main
 * looper idled while the animations run, and the map stored under "Feedback" is then read back.
 * One test checks the sent answers and the finish button. The other removes the signed-in user,
 * expects no data and no saved flag, and then retries after an anonymous sign-in.
 */
package de.zendaro.crystalapp.legal;

import static de.zendaro.crystalapp.TestSupport.enableClicks;
import static de.zendaro.crystalapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import de.zendaro.crystalapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void freshServices() {
        // Clearing the static instances before each test keeps one test's signed-in user and
        // written data out of the next.
        ReflectionHelpers.setStaticField(FirebaseAuth.class, "sInstance", null);
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "sInstance", null);
        enableClicks();
    }

    /** Starts the screen from another one, as FeedbackActivity.start does. */
    private static FeedbackActivity start() {
        DisclaimerActivity from = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        FeedbackActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The screen is built from the intent that FeedbackActivity.start actually sent, so any
        // extras it adds are present.
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    /** A tap, then the time its animations take. */
    private static void tap(FeedbackActivity page, int id) {
        page.findViewById(id).performClick();
        // Two seconds of looper time let the question transition finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String question(FeedbackActivity page) {
        return text(page, R.id.question_text);
    }

    /** Answers the six questions; the last tap sends. */
    private static void answerAll(FeedbackActivity page) {
        tap(page, R.id.feedback_button);
        assertEquals("Frage 1 von 6", ((TextView) page.findViewById(R.id.question_amount_text)).getText().toString());
        assertEquals(page.getString(R.string.feedback_question_1), question(page));
        // Only 100 ms are idled, so the question is still moving when the next tap comes.
        page.findViewById(R.id.answer_2_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a second tap while the question slides away answers nothing
        tap(page, R.id.answer_3_button);
        // The second question follows directly, so the tap on answer 3 was ignored and answer 2
        // counts for question 1.
        assertEquals(page.getString(R.string.feedback_question_2), question(page));
        tap(page, R.id.answer_1_button);
        assertEquals(page.getString(R.string.feedback_question_3), question(page));
        ((CheckBox) page.findViewById(R.id.answer_1_checkbox)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.answer_4_checkbox)).setChecked(true);
        // Question 3 takes several checkboxes, and continuing moves on with all of them cleared
        // for question 4.
        tap(page, R.id.continue_button);
        assertEquals(page.getString(R.string.feedback_question_4), question(page));
        assertFalse(((CheckBox) page.findViewById(R.id.answer_1_checkbox)).isChecked());
        tap(page, R.id.continue_button);
        assertEquals(page.getString(R.string.feedback_question_5), question(page));
        ((EditText) page.findViewById(R.id.feedback_edit_text)).setText("Absturz beim Start");
        // Questions 5 and 6 use the text field and the second continue button, and the field is
        // emptied between them.
        tap(page, R.id.continue_button2);
        assertEquals(page.getString(R.string.feedback_question_6), question(page));
        assertEquals("", ((EditText) page.findViewById(R.id.feedback_edit_text)).getText().toString());
        ((EditText) page.findViewById(R.id.feedback_edit_text)).setText("Danke");
        tap(page, R.id.continue_button2);
    }

    @Test
    public void theSixAnswersLandUnderFeedback() {
        FeedbackActivity page = start();
        answerAll(page);
        assertEquals("Danke für dein Feedback!", question(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.finish_imageview).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("FEEDBACK_SUBMITTED", false));

        @SuppressWarnings("unchecked")
        Map<String, Object> stored = (Map<String, Object>) FirebaseDatabase.getInstance().getReference("Feedback").getStoredValue();
        // A single child is stored, and its value maps six named answers. For example, the second
        // answer to question 1 is stored as duration "Seit ein paar Wochen", the two boxes of
        // question 3 are joined with a semicolon after each, and the skipped question 4 is an
        // empty string.
        assertEquals(1, stored.size());
        @SuppressWarnings("unchecked")
        Map<String, Object> answers = (Map<String, Object>) stored.values().iterator().next();
        assertEquals("Seit ein paar Wochen", answers.get("duration"));
        assertEquals("Sehr gut", answers.get("usability"));
        assertEquals("Tagebücher;Notfallhilfe;", answers.get("helpfulFeature"));
        assertEquals("", answers.get("requestedChange"));
        assertEquals("Absturz beim Start", answers.get("technicalProblems"));
        assertEquals("Danke", answers.get("comment"));

        tap(page, R.id.finish_imageview);
        assertTrue(page.isFinishing());
    }

    @Test
    public void withNoSignedInUserNothingIsSentAndTheFinishButtonRetries() {
        FeedbackActivity page = start();
        // Clearing the current user makes the send at the end of answerAll find nobody signed in.
        ReflectionHelpers.setField(FirebaseAuth.getInstance(), "mCurrentUser", null);
        answerAll(page);
        assertEquals(page.getString(R.string.feedback_fail), question(page));
        assertNull(FirebaseDatabase.getInstance().getReference("Feedback").getStoredValue());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("FEEDBACK_SUBMITTED", false));

        // Signed in again, the retry sends the same answers and the button then closes.
        FirebaseAuth.getInstance().signInAnonymously();
        tap(page, R.id.finish_imageview);
        // The first tap after the failure sends again instead of closing: the thank-you text and
        // one stored entry appear, and only the following tap finishes the screen.
        assertFalse(page.isFinishing());
        assertEquals("Danke für dein Feedback!", question(page));
        assertEquals(1, ((Map<?, ?>) FirebaseDatabase.getInstance().getReference("Feedback").getStoredValue()).size());
        tap(page, R.id.finish_imageview);
        assertTrue(page.isFinishing());
    }
}
