/*
 * Binds FeedbackActivity's views to its fields and its click handlers to those views, and undoes
 * both in unbind(). The constructor looks up each view by id under the source view, checks its
 * type and stores it on the activity. The start button calls onStartClick, the finish image button
 * calls onFinishClick, and the two continue buttons and four answer buttons all call nextQuestion.
 * The binding is meant to be made once, after the layout is set, and unbound once; a second unbind
 * throws.
 */
package de.zendaro.crystalapp.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private FeedbackActivity target;

  /**
   * Each click target is kept so unbind() can clear exactly the listener that was set.
   */
  private View feedbackButtonView;
  private View continueButtonView;
  private View continueButton2View;
  private View answer1ButtonView;
  private View answer2ButtonView;
  private View answer3ButtonView;
  private View answer4ButtonView;
  private View finishImageviewView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so every id in the activity's content can be found.
    // The layout must already be set, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // not in the layout. A layout missing the view therefore fails here, not later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.feedback_button, "field 'feedbackButton' and method 'onStartClick'");
    // castView throws when the view is not a Button, naming the field in the message.
    target.feedbackButton = Utils.castView(view, R.id.feedback_button, "field 'feedbackButton'", Button.class);
    feedbackButtonView = view;
    // Debouncing uses one static flag for all such listeners. After a click, further debounced
    // clicks are ignored until the main looper runs the runnable that sets the flag again, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
    // Both continue buttons and the four answer buttons share nextQuestion. The clicked view is
    // passed as p0, so the handler receives which one fired.
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'feedbackContinueButton' and method 'nextQuestion'");
    target.feedbackContinueButton = Utils.castView(view, R.id.continue_button, "field 'feedbackContinueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_button2, "field 'feedbackContinueButton2' and method 'nextQuestion'");
    target.feedbackContinueButton2 = Utils.castView(view, R.id.continue_button2, "field 'feedbackContinueButton2'", Button.class);
    continueButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that get no
    // listener.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionTextView'", TextView.class);
    target.questionLayout1 = Utils.findRequiredViewAsType(source, R.id.question_layout_1, "field 'questionLayout1'", LinearLayout.class);
    target.questionLayout2 = Utils.findRequiredViewAsType(source, R.id.question_layout_2, "field 'questionLayout2'", LinearLayout.class);
    target.questionLayout3 = Utils.findRequiredViewAsType(source, R.id.question_layout_3, "field 'questionLayout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.answer_1_button, "field 'answerButton1' and method 'nextQuestion'");
    target.answerButton1 = Utils.castView(view, R.id.answer_1_button, "field 'answerButton1'", Button.class);
    answer1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_2_button, "field 'answerButton2' and method 'nextQuestion'");
    target.answerButton2 = Utils.castView(view, R.id.answer_2_button, "field 'answerButton2'", Button.class);
    answer2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_3_button, "field 'answerButton3' and method 'nextQuestion'");
    target.answerButton3 = Utils.castView(view, R.id.answer_3_button, "field 'answerButton3'", Button.class);
    answer3ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_4_button, "field 'answerButton4' and method 'nextQuestion'");
    target.answerButton4 = Utils.castView(view, R.id.answer_4_button, "field 'answerButton4'", Button.class);
    answer4ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    // The six checkboxes get no listener from this binding, so checking one calls nothing in the
    // activity through it.
    target.answerCheckbox1 = Utils.findRequiredViewAsType(source, R.id.answer_1_checkbox, "field 'answerCheckbox1'", CheckBox.class);
    target.answerCheckbox2 = Utils.findRequiredViewAsType(source, R.id.answer_2_checkbox, "field 'answerCheckbox2'", CheckBox.class);
    target.answerCheckbox3 = Utils.findRequiredViewAsType(source, R.id.answer_3_checkbox, "field 'answerCheckbox3'", CheckBox.class);
    target.answerCheckbox4 = Utils.findRequiredViewAsType(source, R.id.answer_4_checkbox, "field 'answerCheckbox4'", CheckBox.class);
    target.answerCheckbox5 = Utils.findRequiredViewAsType(source, R.id.answer_5_checkbox, "field 'answerCheckbox5'", CheckBox.class);
    target.answerCheckbox6 = Utils.findRequiredViewAsType(source, R.id.answer_6_checkbox, "field 'answerCheckbox6'", CheckBox.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'editText'", EditText.class);
    // The finish control is an ImageButton, not a Button, and it is the only view bound to
    // onFinishClick.
    view = Utils.findRequiredView(source, R.id.finish_imageview, "field 'finishImageView' and method 'onFinishClick'");
    target.finishImageView = Utils.castView(view, R.id.finish_imageview, "field 'finishImageView'", ImageButton.class);
    finishImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    target.amountOfQuestions = Utils.findRequiredViewAsType(source, R.id.question_amount_text, "field 'amountOfQuestions'", TextView.class);
    // No cast is needed here because the field is a plain View.
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
  }

  /**
   * Clears the field references and detaches the click listeners, so handlers no longer run after
   * this. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second call, and against a call after the binding was never completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above stops any later call.
    this.target = null;

    // From here on the activity's view fields are null. Its code must not touch them after unbind,
    // or it gets a NullPointerException.
    target.feedbackButton = null;
    target.feedbackContinueButton = null;
    target.feedbackContinueButton2 = null;
    target.progressBar = null;
    target.questionTextView = null;
    target.questionLayout1 = null;
    target.questionLayout2 = null;
    target.questionLayout3 = null;
    target.answerButton1 = null;
    target.answerButton2 = null;
    target.answerButton3 = null;
    target.answerButton4 = null;
    target.answerCheckbox1 = null;
    target.answerCheckbox2 = null;
    target.answerCheckbox3 = null;
    target.answerCheckbox4 = null;
    target.answerCheckbox5 = null;
    target.answerCheckbox6 = null;
    target.editText = null;
    target.finishImageView = null;
    target.amountOfQuestions = null;
    target.divider2 = null;

    // The listeners are removed as well. Otherwise a click on a view that is still on screen would
    // call a handler whose fields were just set to null.
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    continueButton2View.setOnClickListener(null);
    continueButton2View = null;
    answer1ButtonView.setOnClickListener(null);
    answer1ButtonView = null;
    answer2ButtonView.setOnClickListener(null);
    answer2ButtonView = null;
    answer3ButtonView.setOnClickListener(null);
    answer3ButtonView = null;
    answer4ButtonView.setOnClickListener(null);
    answer4ButtonView = null;
    finishImageviewView.setOnClickListener(null);
    finishImageviewView = null;
  }
}
