/*
 * Found views are written straight into the fragment's package-visible fields, and the diagram
 * container gets one debounced click listener. The binding holds the fragment and that container
 * until unbind, which clears all nine fields and the listener. unbind can run only once, because
 * it nulls its own reference to the fragment first.
 */
package de.zendaro.crystalapp.consumediary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;

import de.zendaro.crystalapp.R;

/**
 * Binds ConsumeDiaryFragment's fields and routes clicks on the diagram container to
 * onConsumeDiagramClick. Every view is required: a missing id throws during binding instead of
 * leaving a null field.
 */
public class ConsumeDiaryFragment_ViewBinding implements Unbinder {
  private ConsumeDiaryFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the diagram container.
   */
  private View view2131296447;

  @UiThread
  public ConsumeDiaryFragment_ViewBinding(final ConsumeDiaryFragment target, View source) {
    this.target = target;

    View view;
    target.containerEmptyConsumeDiary = Utils.findRequiredViewAsType(source, R.id.container_empty_consume_diary, "field 'containerEmptyConsumeDiary'", LinearLayout.class);
    // The diagram container is looked up once and serves both the field and the click handler;
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.container_consume_diagram, "field 'containerConsumeDiagram' and method 'onConsumeDiagramClick'");
    target.containerConsumeDiagram = Utils.castView(view, R.id.container_consume_diagram, "field 'containerConsumeDiagram'", RelativeLayout.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumeDiagramClick();
      }
    });
    target.containerConsumeStage = Utils.findRequiredViewAsType(source, R.id.container_consume_stage, "field 'containerConsumeStage'", LinearLayout.class);
    target.containerConsumeDiary = Utils.findRequiredViewAsType(source, R.id.container_consume_diary, "field 'containerConsumeDiary'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.arcView = Utils.findRequiredViewAsType(source, R.id.dynamicArcView, "field 'arcView'", DecoView.class);
    target.currentStage = Utils.findRequiredViewAsType(source, R.id.consume_diary_current_stage, "field 'currentStage'", TextView.class);
    target.dayCounter = Utils.findRequiredViewAsType(source, R.id.consume_diary_day_counter, "field 'dayCounter'", TextView.class);
    target.longestPause = Utils.findRequiredViewAsType(source, R.id.consume_diary_longest_pause, "field 'longestPause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDiaryFragment target = this.target;
    // Throwing here makes a second unbind fail at once instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerEmptyConsumeDiary = null;
    target.containerConsumeDiagram = null;
    target.containerConsumeStage = null;
    target.containerConsumeDiary = null;
    target.scrollView = null;
    target.arcView = null;
    target.currentStage = null;
    target.dayCounter = null;
    target.longestPause = null;

    // Detaching the listener drops the anonymous class's hold on the fragment through this view.
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
