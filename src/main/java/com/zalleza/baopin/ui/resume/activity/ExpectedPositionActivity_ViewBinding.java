/*
 * Finds the four views of ExpectedPositionActivity by id and stores them in its fields. Each
 * lookup fails if its view is missing or has the wrong type. unbind clears the fields again.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class ExpectedPositionActivity_ViewBinding implements Unbinder {
  private ExpectedPositionActivity target;

  public ExpectedPositionActivity_ViewBinding(ExpectedPositionActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ExpectedPositionActivity_ViewBinding(ExpectedPositionActivity target, View source) {
    this.target = target;

    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", AutoFlowLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpectedPositionActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flList = null;
    target.rvList = null;
    target.rvListTwo = null;
    target.tvNumb = null;
  }
}
