/*
 * Binds LexiconFragment's search field, error text and scroll view from the fragment's root view,
 * and clears those fields on unbind. Unlike the activity bindings it has no single-argument
 * constructor, so a root view must always be supplied.
 */
package de.zendaro.crystalapp.lexicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zendaro.crystalapp.R;

public class LexiconFragment_ViewBinding implements Unbinder {
  private LexiconFragment target;

  @UiThread
  public LexiconFragment_ViewBinding(LexiconFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    // The scroll view is bound as a plain View, without a type check.
    target.scrollView = Utils.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LexiconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind call throws.
    this.target = null;

    target.searchView = null;
    target.errorMessage = null;
    target.scrollView = null;
  }
}
