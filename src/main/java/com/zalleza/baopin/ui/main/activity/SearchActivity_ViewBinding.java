/*
 * Binds SearchActivity's four annotated views by id from a root view and wires the cancel view to
 * onViewClicked. The one-argument constructor uses the activity's window decor view as that root.
 * Utils.findRequiredView throws if an id is missing or the view has the wrong type, so the layout
 * must contain all four ids. unbind clears the fields and the click listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.zalleza.baopin.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View tvCancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", AutoFlowLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", AutoFlowLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvCancel = null;
    target.flHistory = null;
    target.flSearch = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
