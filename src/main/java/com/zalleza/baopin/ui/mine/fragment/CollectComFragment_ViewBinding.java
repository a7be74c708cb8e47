/*
 * Links a CollectComFragment to its views: the constructor looks up rv_list and refreshLayout in
 * the given root view and stores them, typed, in the fragment's fields; unbind clears both fields
 * and its own target.
 */
package com.zalleza.baopin.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectComFragment_ViewBinding implements Unbinder {
  private CollectComFragment target;

  public CollectComFragment_ViewBinding(CollectComFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectComFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
