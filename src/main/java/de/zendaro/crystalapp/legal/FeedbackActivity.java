/*
 * A six-step feedback survey screen that gathers answers into a Feedback object and writes them to
 * Firebase Realtime Database after an anonymous sign-in. The start button scales away into the
 * first question layout; each answer tap in nextQuestion stores the answer for currentQuestion,
 * bumps the counter and slides a layout out and in, and the animation end calls loadQuestion to
 * fill in the texts for the new number. After question 6, sendFeedback writes the result and
 * completeFeedback swaps to a finish icon that either closes the screen or retries.
 * currentQuestion, questionMoving and feedbackFinished are the shared state that gates taps and
 * picks what each animation end shows.
 */
package de.zendaro.crystalapp.legal;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.Feedback;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends NavigationBaseActivity {

    /**
     * Launches this screen from any Context with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.feedback_button)
    Button feedbackButton;
    @BindView(R.id.continue_button)
    Button feedbackContinueButton;
    @BindView(R.id.continue_button2)
    Button feedbackContinueButton2;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.question_text)
    TextView questionTextView;
    @BindView(R.id.question_layout_1)
    LinearLayout questionLayout1;
    @BindView(R.id.question_layout_2)
    LinearLayout questionLayout2;
    @BindView(R.id.question_layout_3)
    LinearLayout questionLayout3;
    @BindView(R.id.answer_1_button)
    Button answerButton1;
    @BindView(R.id.answer_2_button)
    Button answerButton2;
    @BindView(R.id.answer_3_button)
    Button answerButton3;
    @BindView(R.id.answer_4_button)
    Button answerButton4;
    @BindView(R.id.answer_1_checkbox)
    CheckBox answerCheckbox1;
    @BindView(R.id.answer_2_checkbox)
    CheckBox answerCheckbox2;
    @BindView(R.id.answer_3_checkbox)
    CheckBox answerCheckbox3;
    @BindView(R.id.answer_4_checkbox)
    CheckBox answerCheckbox4;
    @BindView(R.id.answer_5_checkbox)
    CheckBox answerCheckbox5;
    @BindView(R.id.answer_6_checkbox)
    CheckBox answerCheckbox6;
    @BindView(R.id.feedback_edit_text)
    EditText editText;
    @BindView(R.id.finish_imageview)
    ImageButton finishImageView;
    @BindView(R.id.question_amount_text)
    TextView amountOfQuestions;
    @BindView(R.id.divider2)
    View divider2;

    /**
     * Filled in onCreate after binding; index order matches the order of entries in the answer
     * string arrays.
     */
    private Button[] answerButtons;
    private CheckBox[] checkboxes;

    /**
     * Taken at field initialisation, so it exists before onCreate runs; only sendFeedback uses it.
     */
    private FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;

    /**
     * Filled one field per question and kept after a failed send so the finish icon can resend the
     * same answers.
     */
    private Feedback feedbackResult = new Feedback();
    /**
     * 0 means the survey has not started or has ended; 1 to 6 is the question on screen, and
     * nextQuestion ignores taps while it is 0.
     */
    private int currentQuestion = 0;
    /**
     * Set only by a successful send; decides whether the finish icon closes the activity or
     * resends.
     */
    private boolean feedbackFinished = false;
    /**
     * True while the answered question slides away; taps then are not answers to the next one,
     * nor are taps after the last answer (currentQuestion back at 0).
     */
    private boolean questionMoving = false;

    private static final String LOG_TAG = FeedbackActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must happen before the arrays below are built, or they would hold nulls.
        ButterKnife.bind(this);

        answerButtons = new Button[]{answerButton1, answerButton2, answerButton3, answerButton4};
        checkboxes = new CheckBox[]{answerCheckbox1, answerCheckbox2, answerCheckbox3, answerCheckbox4, answerCheckbox5, answerCheckbox6};

        logFirebaseContentEvent(FeedbackActivity.class.getSimpleName());

        initFirebase();
    }

    /**
     * The listener only logs sign-in state; it is registered in onStart and removed in onStop, so
     * it lives only while the screen is visible.
     */
    private void initFirebase() {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    // User is signed in
                    Log.d(LOG_TAG, "onAuthStateChanged:signed_in:" + user.getUid());
                } else {
                    // User is signed out
                    Log.d(LOG_TAG, "onAuthStateChanged:signed_out");
                }
            }
        };
        signIntoFireBase();
    }

    /**
     * Starts a fresh anonymous sign-in each time the activity is created; a failure is only
     * logged, and sendFeedback then finds no current user and takes the retry path.
     */
    private void signIntoFireBase() {
        mAuth.signInAnonymously()
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.d(LOG_TAG, "signInAnonymously:onComplete:" + task.isSuccessful());
                        if (!task.isSuccessful()) {
                            Log.w(LOG_TAG, "signInAnonymously", task.getException());
                        }
                    }
                });
    }

    @OnClick(R.id.feedback_button)
    public void onStartClick(View view) {
        // Set before the animation so its end handler, through loadQuestion, fills in question 1
        // and moves the progress bar to 100.
        currentQuestion = 1;
        // The total of 6 is fixed here and in nextQuestion and has to match the cases in
        // loadQuestion.
        amountOfQuestions.setText(getString(R.string.feedback_amount_of_questions, Integer.toString(currentQuestion), "6"));
        scaleInOutAnimation(feedbackButton, questionLayout1);
    }

    /**
     * Ends the survey with either a thanks screen or a retry screen, depending on whether
     * sendFeedback found a signed-in user.
     */
    private void completeFeedback(boolean success) {
        //hide softkeyboard
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (success) {
            questionTextView.setText(getString(R.string.feedback_thanks));
            finishImageView.setImageResource(R.drawable.ic_check_circle_coloraccent_48dp);
            feedbackFinished = true;

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("FEEDBACK_SUBMITTED", true);
            // commit writes synchronously, so the flag is stored before the screen can be closed.
            editor.commit();
        } else {
            questionTextView.setText(getString(R.string.feedback_fail));
            finishImageView.setImageResource(R.drawable.ic_replay);
        }

        //finish feedback
        currentQuestion = 0;
        scaleInOutAnimation(questionLayout3, finishImageView);

    }

    @OnClick(R.id.finish_imageview)
    public void onFinishClick(View view) {
        //close when done, otherwise retry sending
        if (feedbackFinished) {
            finish();
        } else {
            sendFeedback(feedbackResult);
        }
    }

    /**
     * Called from animation end handlers, after nextQuestion has already incremented
     * currentQuestion, so it sets up the question that is about to slide in; values outside 1 to 6
     * only move the progress bar.
     */
    private void loadQuestion() {
        animateProgressBar();
        switch (currentQuestion) {
            case 1:
                setQuestionViewContent(R.string.feedback_question_1, R.array.feedback_question1_answers, answerButtons);
                break;
            case 2:
                setQuestionViewContent(R.string.feedback_question_2, R.array.feedback_question2_answers, answerButtons);
                break;
            case 3:
                setQuestionViewContent(R.string.feedback_question_3, R.array.feedback_question3_answers, checkboxes);
                break;
            case 4:
                // Question 4 reuses the answer list of question 3 for its checkboxes.
                setQuestionViewContent(R.string.feedback_question_4, R.array.feedback_question3_answers, checkboxes);
                break;
            case 5:
                setQuestionViewContent(R.string.feedback_question_5);
                feedbackContinueButton2.setText(getString(R.string.feedback_weiter));
                break;
            case 6:
                setQuestionViewContent(R.string.feedback_question_6);
                feedbackContinueButton2.setText(getString(R.string.feedback_senden));
                break;
        }
    }

    /**
     * Requires answersId to hold at least as many strings as there are buttons, and each button
     * background to be a TransitionDrawable; resetting it clears the highlight left by the
     * previous tap.
     */
    private void setQuestionViewContent(int questionId, int answersId, Button[] btns) {
        String[] answers = getResources().getStringArray(answersId);
        int i = 0;
        questionTextView.setText(getString(questionId));
        for (Button btn :
                btns) {
            btn.setText(answers[i]);
            TransitionDrawable transition = (TransitionDrawable) btn.getBackground();
            transition.resetTransition();
            i++;
        }
    }

    /**
     * Used by the two free-text questions: clears the previous text and removes the highlight on
     * continue_button2.
     */
    private void setQuestionViewContent(int questionId) {
        editText.setText("");
        questionTextView.setText(getString(questionId));
        TransitionDrawable transition = (TransitionDrawable) feedbackContinueButton2.getBackground();
        transition.resetTransition();
    }

    /**
     * Unchecks every box so choices from question 3 don't carry into question 4, then resets the
     * highlight on continue_button.
     */
    private void setQuestionViewContent(int questionId, int answersId, CheckBox[] checkboxes) {
        String[] answers = getResources().getStringArray(answersId);
        int i = 0;
        questionTextView.setText(getString(questionId));
        for (CheckBox checkbox :
                checkboxes) {
            checkbox.setChecked(false);
            checkbox.setText(answers[i]);
            i++;
        }
        TransitionDrawable transition = (TransitionDrawable) feedbackContinueButton.getBackground();
        transition.resetTransition();
    }

    /**
     * Shared handler for the four single-choice buttons and both continue buttons; what it records
     * depends on currentQuestion, not on which view was tapped.
     */
    @OnClick({R.id.answer_1_button, R.id.answer_2_button, R.id.answer_3_button, R.id.answer_4_button, R.id.continue_button, R.id.continue_button2})
    public void nextQuestion(View view) {
        // Taps during the slide-out or after the survey has ended would otherwise record answers
        // for the wrong question.
        if (questionMoving || currentQuestion == 0) return;
        TransitionDrawable transition = (TransitionDrawable) view.getBackground();
        // Highlights the tapped view for 200 ms; moveOutIn delays its slide-out by the same 200 ms
        // so the highlight can be seen.
        transition.startTransition(200);
        switch (currentQuestion) {
            case 1:
                // The tapped answer button's label is stored as the answer; questions 1 and 2
                // share questionLayout1, so the layout slides out and back in with new texts.
                feedbackResult.duration = ((Button) view).getText().toString();
                moveOutIn(questionLayout1, questionLayout1);
                break;
            case 2:
                feedbackResult.usability = ((Button) view).getText().toString();
                moveOutIn(questionLayout1, questionLayout2);
                break;
            case 3:
                // Checked labels are joined by getCheckBoxResult; questions 3 and 4 share
                // questionLayout2 and 5 and 6 share questionLayout3.
                feedbackResult.helpfulFeature = getCheckBoxResult(checkboxes);
                moveOutIn(questionLayout2, questionLayout2);
                break;
            case 4:
                feedbackResult.requestedChange = getCheckBoxResult(checkboxes);
                moveOutIn(questionLayout2, questionLayout3);
                break;
            case 5:
                feedbackResult.technicalProblems = editText.getText().toString();
                moveOutIn(questionLayout3, questionLayout3);
                break;
            case 6:
                feedbackResult.comment = editText.getText().toString();
                // The send replaces the slide animation; completeFeedback then moves to the finish
                // view.
                sendFeedback(feedbackResult);
                //update amount of question only if next question is asked
                return;
        }
        // The increment happens here, before the slide-out ends, which is why loadQuestion later
        // sees the next number; after answering question 2 the counter reads 3 of 6.
        amountOfQuestions.setText(getString(R.string.feedback_amount_of_questions, Integer.toString(++currentQuestion), "6"));
    }

    /**
     * Called after question 6 and again on each retry tap; without a signed-in user nothing is
     * written and the retry screen is shown.
     */
    private void sendFeedback(Feedback feedback) {
        //send to firebase
        if (mAuth.getCurrentUser() != null) {
            DatabaseReference feedbackData = mDatabase.getReference("Feedback");
            // push().getKey() only creates a unique key on the client; the data is written by the
            // updateChildren call below.
            String key = feedbackData.child("responses").push().getKey();
            Map<String, Object> feedbackValues = feedback.toMap();
            Map<String, Object> childUpdates = new HashMap<>();
            // The whole answer map is stored under the new key as a child of the Feedback node.
            childUpdates.put(key, feedbackValues);
            feedbackData.updateChildren(childUpdates);
            completeFeedback(true);
        } else {
            Crashlytics.log(Log.ERROR, LOG_TAG, getString(R.string.feedback_error));
            completeFeedback(false);
        }
    }

    /**
     * Joins the labels of the checked boxes, each followed by a semicolon: with the first and
     * third checked it gives "A;C;", and with none checked it gives an empty string.
     */
    private String getCheckBoxResult(CheckBox[] checkboxes) {
        String result = "";
        for (CheckBox cb: checkboxes) {
            if (cb.isChecked()) {
                result += cb.getText() + ";";
            }
        }
        return result;
    }

    /**
     * Shrinks viewOut to its centre over 400 ms, then in the end handler hides it, loads the
     * question for currentQuestion and grows viewIn from zero to full size over 400 ms.
     */
    private void scaleInOutAnimation(final View viewOut, final View viewIn) {
        Animation scaleOutAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        final Animation scaleInAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOutAnimation.setDuration(400);
        scaleInAnimation.setDuration(400);
        scaleOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The progress bar, counter and divider are shown only when leaving the start
                // button; on the way to the finish icon they are hidden.
                if (viewOut == feedbackButton) {
                    progressBar.setVisibility(View.VISIBLE);
                    amountOfQuestions.setVisibility(View.VISIBLE);
                    divider2.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    amountOfQuestions.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
                viewOut.setVisibility(View.GONE);
                loadQuestion();
                viewIn.setVisibility(View.VISIBLE);
                viewIn.startAnimation(scaleInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewOut.startAnimation(scaleOutAnimation);
    }

    /**
     * Slides viewOut left by its width plus 200 px after a 200 ms delay, then slides viewIn in
     * from the same distance on the right; viewOut and viewIn may be the same layout, which is
     * then refilled between the two slides.
     */
    private void moveOutIn(final View viewOut, final View viewIn) {
        Animation translateOutAnimation = new TranslateAnimation(0, -(viewOut.getWidth() + 200), 0, 0);
        translateOutAnimation.setStartOffset(200);
        translateOutAnimation.setDuration(400);
        final Animation translateInAnimation = new TranslateAnimation(viewOut.getWidth() + 200, 0, 0, 0);
        translateInAnimation.setDuration(400);
        // Set before the slide starts and cleared when the slide-out ends, so taps during the
        // slide-in are accepted again.
        questionMoving = true;
        translateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewOut.setVisibility(View.GONE);
                questionMoving = false;
                // loadQuestion must run before viewIn is shown so the new question's texts are
                // already in place when it slides in.
                loadQuestion();
                viewIn.setVisibility(View.VISIBLE);
                viewIn.startAnimation(translateInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewOut.startAnimation(translateOutAnimation);
    }

    private void animateProgressBar() {
        // Targets 100 per question, so question 3 animates the bar towards 300 and the finish
        // state animates it back to 0.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 100 * currentQuestion); // animate towards the progress of the current question
        animation.setDuration(500); //in milliseconds
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so the listener is attached only while the activity is started.
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        mAuth.removeAuthStateListener(mAuthListener);
    }
}
