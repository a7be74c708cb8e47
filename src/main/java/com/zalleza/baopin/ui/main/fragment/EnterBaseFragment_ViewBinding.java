/*
 * Connects the four views in EnterBaseFragment's layout to its fields, and disconnects them again.
 * The constructor looks up each id in source, and findRequiredViewAsType fails with the field's
 * name when a view is missing or has the wrong type. unbind clears both the fields and the link to
 * the fragment.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.ExpandableTextView;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class EnterBaseFragment_ViewBinding implements Unbinder {
  private EnterBaseFragment target;

  /**
   * source must be the root of the fragment's inflated layout, which contains all four ids.
   */
  public EnterBaseFragment_ViewBinding(EnterBaseFragment target, View source) {
    this.target = target;

    target.companyprofile = Utils.findRequiredViewAsType(source, R.id.companyprofile, "field 'companyprofile'", ExpandableTextView.class);
    target.flWelfare = Utils.findRequiredViewAsType(source, R.id.fl_welfare, "field 'flWelfare'", AutoFlowLayout.class);
    target.mapAdress = Utils.findRequiredViewAsType(source, R.id.map_adress, "field 'mapAdress'", MapView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterBaseFragment target = this.target;
    // Only one unbind is allowed; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyprofile = null;
    target.flWelfare = null;
    target.mapAdress = null;
    target.rvList = null;
  }
}
