package de.zendaro.crystalapp.legal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.zendaro.crystalapp.R;

/**
 * Binds each view field of FeedbackActivity and its click handler. Every lookup uses
 * findRequiredView, so a missing id fails binding with the given description in the message.
 */
public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a binding error points at what
    // depends on this view.
    view = finder.findRequiredView(source, R.id.feedback_button, "field 'feedbackButton' and method 'onStartClick'");
    // castView checks the found view against the field's type and fails with the description if it
    // does not match.
    target.feedbackButton = finder.castView(view, R.id.feedback_button, "field 'feedbackButton'");
    // The debouncing listener filters a tap that follows another too quickly. This keeps a double
    // tap from advancing the question twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
    // Both continue buttons and the four answer buttons route to nextQuestion. Which view was
    // tapped is passed on as p0, and nextQuestion reads the answer text from it.
    view = finder.findRequiredView(source, R.id.continue_button, "field 'feedbackContinueButton' and method 'nextQuestion'");
    target.feedbackContinueButton = finder.castView(view, R.id.continue_button, "field 'feedbackContinueButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.continue_button2, "field 'feedbackContinueButton2' and method 'nextQuestion'");
    target.feedbackContinueButton2 = finder.castView(view, R.id.continue_button2, "field 'feedbackContinueButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progessBar'");
    target.progessBar = finder.castView(view, R.id.progress_bar, "field 'progessBar'");
    view = finder.findRequiredView(source, R.id.question_text, "field 'questionTextView'");
    target.questionTextView = finder.castView(view, R.id.question_text, "field 'questionTextView'");
    view = finder.findRequiredView(source, R.id.question_layout_1, "field 'questionLayout1'");
    target.questionLayout1 = finder.castView(view, R.id.question_layout_1, "field 'questionLayout1'");
    view = finder.findRequiredView(source, R.id.question_layout_2, "field 'questionLayout2'");
    target.questionLayout2 = finder.castView(view, R.id.question_layout_2, "field 'questionLayout2'");
    view = finder.findRequiredView(source, R.id.question_layout_3, "field 'questionLayout3'");
    target.questionLayout3 = finder.castView(view, R.id.question_layout_3, "field 'questionLayout3'");
    view = finder.findRequiredView(source, R.id.answer_1_button, "field 'answerButton1' and method 'nextQuestion'");
    target.answerButton1 = finder.castView(view, R.id.answer_1_button, "field 'answerButton1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer_2_button, "field 'answerButton2' and method 'nextQuestion'");
    target.answerButton2 = finder.castView(view, R.id.answer_2_button, "field 'answerButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer_3_button, "field 'answerButton3' and method 'nextQuestion'");
    target.answerButton3 = finder.castView(view, R.id.answer_3_button, "field 'answerButton3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer_4_button, "field 'answerButton4' and method 'nextQuestion'");
    target.answerButton4 = finder.castView(view, R.id.answer_4_button, "field 'answerButton4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextQuestion(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer_1_checkbox, "field 'answerCheckbox1'");
    target.answerCheckbox1 = finder.castView(view, R.id.answer_1_checkbox, "field 'answerCheckbox1'");
    view = finder.findRequiredView(source, R.id.answer_2_checkbox, "field 'answerCheckbox2'");
    target.answerCheckbox2 = finder.castView(view, R.id.answer_2_checkbox, "field 'answerCheckbox2'");
    view = finder.findRequiredView(source, R.id.answer_3_checkbox, "field 'answerCheckbox3'");
    target.answerCheckbox3 = finder.castView(view, R.id.answer_3_checkbox, "field 'answerCheckbox3'");
    view = finder.findRequiredView(source, R.id.answer_4_checkbox, "field 'answerCheckbox4'");
    target.answerCheckbox4 = finder.castView(view, R.id.answer_4_checkbox, "field 'answerCheckbox4'");
    view = finder.findRequiredView(source, R.id.answer_5_checkbox, "field 'answerCheckbox5'");
    target.answerCheckbox5 = finder.castView(view, R.id.answer_5_checkbox, "field 'answerCheckbox5'");
    view = finder.findRequiredView(source, R.id.answer_6_checkbox, "field 'answerCheckbox6'");
    target.answerCheckbox6 = finder.castView(view, R.id.answer_6_checkbox, "field 'answerCheckbox6'");
    view = finder.findRequiredView(source, R.id.feedback_edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.feedback_edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.finish_imageview, "field 'finishImageView' and method 'onFinishClick'");
    target.finishImageView = finder.castView(view, R.id.finish_imageview, "field 'finishImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_amount_text, "field 'amountOfQuestions'");
    target.amountOfQuestions = finder.castView(view, R.id.question_amount_text, "field 'amountOfQuestions'");
    view = finder.findRequiredView(source, R.id.divider2, "field 'divider2'");
    // No castView is needed here because the field is a plain View.
    target.divider2 = view;
  }

  /**
   * Only the field references are cleared; click listeners stay attached to the views. Handlers
   * that read these fields would throw NullPointerException if run after this.
   */
  @Override public void unbind(T target) {
    target.feedbackButton = null;
    target.feedbackContinueButton = null;
    target.feedbackContinueButton2 = null;
    target.progessBar = null;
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
  }
}
