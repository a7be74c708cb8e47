/*
 * Binds the list's RecyclerView and refresh layout into SecretaryMsgActivity's fields. unbind
 * clears them, and calling it a second time throws.
 */
package com.zalleza.baopin.ui.message.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretaryMsgActivity_ViewBinding implements Unbinder {
  private SecretaryMsgActivity target;

  /**
   * Without an explicit root this searches the window's decor view, so the activity's content view
   * must already be set.
   */
  public SecretaryMsgActivity_ViewBinding(SecretaryMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecretaryMsgActivity_ViewBinding(SecretaryMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecretaryMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
