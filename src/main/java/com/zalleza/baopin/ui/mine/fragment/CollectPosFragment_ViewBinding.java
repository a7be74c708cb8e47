/*
 * Links a CollectPosFragment to its views: the constructor finds rv_list and refreshLayout in the
 * given root view and assigns them, typed, to the fragment's fields; unbind empties both fields
 * and drops its target.
 */
package com.zalleza.baopin.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectPosFragment_ViewBinding implements Unbinder {
  private CollectPosFragment target;

  public CollectPosFragment_ViewBinding(CollectPosFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectPosFragment target = this.target;
    // Calling unbind again finds no target and throws rather than clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
