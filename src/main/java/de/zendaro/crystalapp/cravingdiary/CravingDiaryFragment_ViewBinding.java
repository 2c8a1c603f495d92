/*
 * Looks up nine views of a CravingDiaryFragment inside a given root view and stores them in the
 * fragment's fields, failing if any required view is missing or has the wrong type. The header
 * container is also wired so that a tap calls the fragment's onCravingDiagramClick. unbind
 * reverses this work: it nulls every field and removes the header's click listener, and it can run
 * only once per binding object.
 */
package de.zendaro.crystalapp.cravingdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.zendaro.crystalapp.R;

public class CravingDiaryFragment_ViewBinding implements Unbinder {
  private CravingDiaryFragment target;

  /**
   * Keeps the header view that received the click listener, so unbind can still remove that
   * listener after the fragment's fields have been cleared.
   */
  private View view2131296451;

  @UiThread
  public CravingDiaryFragment_ViewBinding(final CravingDiaryFragment target, View source) {
    this.target = target;

    View view;
    target.containerEmptySobrietyDiary = Utils.findRequiredViewAsType(source, R.id.container_empty_sobriety_diary, "field 'containerEmptySobrietyDiary'", LinearLayout.class);
    target.containerSobrietyDiary = Utils.findRequiredViewAsType(source, R.id.container_sobriety_diary, "field 'containerSobrietyDiary'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the label names both for the
    // error message raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.container_craving_header, "field 'headerContainer' and method 'onCravingDiagramClick'");
    target.headerContainer = Utils.castView(view, R.id.container_craving_header, "field 'headerContainer'", LinearLayout.class);
    view2131296451 = view;
    // The debouncing listener lets quick repeated taps reach onCravingDiagramClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCravingDiagramClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.craving_diagram, "field 'pieChart'", PieChart.class);
    target.legendContainer = Utils.findRequiredViewAsType(source, R.id.craving_diagram_legend, "field 'legendContainer'", LinearLayout.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.craving_diagram_empty, "field 'emptyMsg'", TextView.class);
    target.diagramContainer = Utils.findRequiredViewAsType(source, R.id.craving_diagram_container, "field 'diagramContainer'", LinearLayout.class);
    target.historyImage = Utils.findRequiredViewAsType(source, R.id.craving_history_image, "field 'historyImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CravingDiaryFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding object is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerEmptySobrietyDiary = null;
    target.containerSobrietyDiary = null;
    target.headerContainer = null;
    target.scrollView = null;
    target.pieChart = null;
    target.legendContainer = null;
    target.emptyMsg = null;
    target.diagramContainer = null;
    target.historyImage = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the header
    // view no longer keeps the fragment reachable.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
