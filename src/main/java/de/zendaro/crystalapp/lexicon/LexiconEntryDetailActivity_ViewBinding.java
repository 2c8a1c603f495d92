/*
 * Binds the four views of LexiconEntryDetailActivity into its package-visible fields from a root
 * view and clears them again in unbind. The title, the subtitle and both bullet containers are all
 * required, so a layout that lacks any of those ids fails at bind time.
 */
package de.zendaro.crystalapp.lexicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class LexiconEntryDetailActivity_ViewBinding implements Unbinder {
  private LexiconEntryDetailActivity target;

  @UiThread
  public LexiconEntryDetailActivity_ViewBinding(LexiconEntryDetailActivity target) {
    // With no root given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LexiconEntryDetailActivity_ViewBinding(LexiconEntryDetailActivity target, View source) {
    this.target = target;

    // Each lookup also checks that the found view is of the stated class.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTV'", TextView.class);
    target.risksContainer = Utils.findRequiredViewAsType(source, R.id.consum_diary_entry_details_risks, "field 'risksContainer'", LinearLayout.class);
    target.advicesContainer = Utils.findRequiredViewAsType(source, R.id.consum_diary_entry_details_advices, "field 'advicesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LexiconEntryDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.subtitleTV = null;
    target.risksContainer = null;
    target.advicesContainer = null;
  }
}
