/*
 * Binds and releases the four views of SelectPositionActivity. Each lookup resolves an id under
 * the root view, casts it to the field's type and stores it, failing with the quoted field name if
 * it is absent. unbind nulls the same fields and may run only once.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class SelectPositionActivity_ViewBinding implements Unbinder {
  private SelectPositionActivity target;

  public SelectPositionActivity_ViewBinding(SelectPositionActivity target) {
    // Defaults the lookup root to the activity's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPositionActivity_ViewBinding(SelectPositionActivity target, View source) {
    this.target = target;

    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", AutoFlowLayout.class);
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
    target.rvListTow = Utils.findRequiredViewAsType(source, R.id.rv_list_tow, "field 'rvListTow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPositionActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumb = null;
    target.flList = null;
    target.rvListOne = null;
    target.rvListTow = null;
  }
}
