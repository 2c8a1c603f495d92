/*
 * Connects EditConsumeActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's matching field and installs click listeners that forward to the
 * activity's handler methods. unbind later clears those fields, listeners and kept view
 * references, and it can run only once per instance.
 */
package de.zendaro.crystalapp.consumediary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class EditConsumeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private EditConsumeActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View saveView;
    private View deleteView;
    private View consumeSizeAddView;
    private View consumeTypeAddView;
    private View consumeReasonAddView;
    private View consumeDateAddView;
    private View sideConsumeAddView;

    @UiThread
    public EditConsumeActivity_ViewBinding(EditConsumeActivity activity) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EditConsumeActivity_ViewBinding(EditConsumeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error. These direct assignments require the activity
        // fields to stay non-private in this package.
        target.consumeType = Utils.findRequiredViewAsType(source, R.id.consume_type, "field 'consumeType'", TextView.class);
        target.consumeSize = Utils.findRequiredViewAsType(source, R.id.consume_size, "field 'consumeSize'", TextView.class);
        target.consumeDate = Utils.findRequiredViewAsType(source, R.id.consume_date, "field 'consumeDate'", TextView.class);
        target.consumeReason = Utils.findRequiredViewAsType(source, R.id.consume_reason, "field 'consumeReason'", TextView.class);
        target.sideConsume = Utils.findRequiredViewAsType(source, R.id.side_consume, "field 'sideConsume'", TextView.class);
        target.noteField = Utils.findRequiredViewAsType(source, R.id.note_edittext, "field 'noteField'", EditText.class);
        target.wrongEntryText = Utils.findRequiredViewAsType(source, R.id.wrong_entry_view, "field 'wrongEntryText'", TextView.class);
        target.consumeSizeCard = Utils.findRequiredView(source, R.id.consume_size_card, "field 'consumeSizeCard'");
        target.reasonCard = Utils.findRequiredView(source, R.id.reason_card, "field 'reasonCard'");
        target.sideConsumeCard = Utils.findRequiredView(source, R.id.side_consume_card, "field 'sideConsumeCard'");
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
        target.consumeSizeTextView = Utils.findRequiredViewAsType(source, R.id.consume_size_text, "field 'consumeSizeTextView'", TextView.class);
        target.sideConsumeTextView = Utils.findRequiredViewAsType(source, R.id.side_consume_text, "field 'sideConsumeTextView'", TextView.class);
        target.reasonTextView = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonTextView'", TextView.class);

        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has handled the current one, which keeps a double tap from running a handler such as
        // save twice.
        saveView = Utils.findRequiredView(source, R.id.fab, "method 'onSaveClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClick();
            }
        });

        deleteView = Utils.findRequiredView(source, R.id.fab_delete, "method 'onDeleteClick'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDeleteClick();
            }
        });

        // The clicked view is passed on to the four handlers that take one; save and delete take
        // no argument.
        consumeSizeAddView = Utils.findRequiredView(source, R.id.add_consume_size, "method 'onConsumeSizeClick'");
        consumeSizeAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConsumeSizeClick(view);
            }
        });

        consumeTypeAddView = Utils.findRequiredView(source, R.id.add_consume_type, "method 'onConsumeTypeClick'");
        consumeTypeAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConsumeTypeClick(view);
            }
        });

        consumeReasonAddView = Utils.findRequiredView(source, R.id.add_consume_reason, "method 'onConsumeReasonClick'");
        consumeReasonAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConsumeReasonClick(view);
            }
        });

        consumeDateAddView = Utils.findRequiredView(source, R.id.add_consume_date, "method 'onConsumeDateClick'");
        consumeDateAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConsumeDateClick(view);
            }
        });

        sideConsumeAddView = Utils.findRequiredView(source, R.id.add_side_consume, "method 'onSideConsumeClick'");
        sideConsumeAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSideConsumeClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditConsumeActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        activity.consumeType = null;
        activity.consumeSize = null;
        activity.consumeDate = null;
        activity.consumeReason = null;
        activity.sideConsume = null;
        activity.noteField = null;
        activity.wrongEntryText = null;
        activity.consumeSizeCard = null;
        activity.reasonCard = null;
        activity.sideConsumeCard = null;
        activity.dateTextView = null;
        activity.consumeSizeTextView = null;
        activity.sideConsumeTextView = null;
        activity.reasonTextView = null;

        saveView.setOnClickListener(null);
        saveView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        consumeSizeAddView.setOnClickListener(null);
        consumeSizeAddView = null;
        consumeTypeAddView.setOnClickListener(null);
        consumeTypeAddView = null;
        consumeReasonAddView.setOnClickListener(null);
        consumeReasonAddView = null;
        consumeDateAddView.setOnClickListener(null);
        consumeDateAddView = null;
        sideConsumeAddView.setOnClickListener(null);
        sideConsumeAddView = null;
    }
}
