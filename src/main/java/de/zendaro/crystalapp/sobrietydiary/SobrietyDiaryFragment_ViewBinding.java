/*
 * Fills SobrietyDiaryFragment's six view fields from the given source view and clears them again
 * in unbind. Each lookup throws if the id is missing from the source or the view has another type.
 * The only constructor takes the inflated root explicitly, as onCreateView passes it to
 * ButterKnife.bind. unbind nulls each field and the target.
 */
package de.zendaro.crystalapp.sobrietydiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class SobrietyDiaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind.
   */
  private SobrietyDiaryFragment target;

  @UiThread
  public SobrietyDiaryFragment_ViewBinding(SobrietyDiaryFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown for a missing or mistyped
    // view.
    target.containerEmptySobrietyDiary = Utils.findRequiredViewAsType(source, R.id.container_empty_sobriety_diary, "field 'containerEmptySobrietyDiary'", LinearLayout.class);
    target.containerSobrietyDiary = Utils.findRequiredViewAsType(source, R.id.container_sobriety_diary, "field 'containerSobrietyDiary'", LinearLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.container_sobriety_header, "field 'headerContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.sobrietyCounterText = Utils.findRequiredViewAsType(source, R.id.sobriety_counter_text, "field 'sobrietyCounterText'", AppCompatTextView.class);
    target.sobrietyMotivationalText = Utils.findRequiredViewAsType(source, R.id.sobriety_motivational_text, "field 'sobrietyMotivationalText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SobrietyDiaryFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerEmptySobrietyDiary = null;
    target.containerSobrietyDiary = null;
    target.headerContainer = null;
    target.scrollView = null;
    target.sobrietyCounterText = null;
    target.sobrietyMotivationalText = null;
  }
}
