/*
 * Fills the interview list screen's list and pull-to-refresh fields from its layout when bound,
 * and sets them back to null in unbind; it wires no clicks.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterViewALLActivity_ViewBinding implements Unbinder {
  private InterViewALLActivity target;

  public InterViewALLActivity_ViewBinding(InterViewALLActivity target) {
    // The screen's whole window is where the two views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public InterViewALLActivity_ViewBinding(InterViewALLActivity target, View source) {
    this.target = target;

    // Fails, naming the field, when the id is missing or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InterViewALLActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
