/*
 * Binds CitySelelctActivity's header label and list by id and routes a label click to the empty
 * onViewClicked. unbind clears both fields and the listener.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class CitySelelctActivity_ViewBinding implements Unbinder {
  private CitySelelctActivity target;

  private View tvNameView;

  public CitySelelctActivity_ViewBinding(CitySelelctActivity target) {
    // Needs the layout already set, since the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelelctActivity_ViewBinding(final CitySelelctActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // This listener competes with the one initView sets on the same view, because the view keeps
    // only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CitySelelctActivity target = this.target;
    // Clearing the target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvList = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
