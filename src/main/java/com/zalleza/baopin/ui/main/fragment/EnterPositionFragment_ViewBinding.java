/*
 * Connects the single RecyclerView in EnterPositionFragment's layout to its rvList field, and
 * clears it in unbind. A second unbind call throws IllegalStateException.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class EnterPositionFragment_ViewBinding implements Unbinder {
  private EnterPositionFragment target;

  public EnterPositionFragment_ViewBinding(EnterPositionFragment target, View source) {
    this.target = target;

    // Fails, naming rvList, if the layout has no rv_list view of type RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
