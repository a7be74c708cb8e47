/*
 * Binds SkillActivity's views by id from a source view, and routes taps on the add button and on
 * the confirm view to onViewClicked. The one-argument constructor takes the window's decor view as
 * the source, so it must run after the content view is set. unbind clears every bound field and
 * detaches both listeners, and it may run only once.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class SkillActivity_ViewBinding implements Unbinder {
  private SkillActivity target;

  /**
   * Kept so unbind can remove the click listener. The same view is also held in target.llTagAdd,
   * which unbind clears separately.
   */
  private View llTagAdd;

  private View tvSure;

  public SkillActivity_ViewBinding(SkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillActivity_ViewBinding(final SkillActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, and the
    // error message names the field.
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_tag_add, "field 'llTagAdd' and method 'onViewClicked'");
    target.llTagAdd = Utils.castView(view, R.id.ll_tag_add, "field 'llTagAdd'", LinearLayout.class);
    llTagAdd = view;
    // The debouncing listener ignores further taps until its reset has been posted to the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", AutoFlowLayout.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", AutoFlowLayout.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SkillActivity target = this.target;
    // A second call finds target already null and throws, so unbind must not be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumb = null;
    target.llTagAdd = null;
    target.flList = null;
    target.flHot = null;
    target.etTag = null;
    target.tvSure = null;
    target.llEdit = null;

    llTagAdd.setOnClickListener(null);
    llTagAdd = null;
    tvSure.setOnClickListener(null);
    tvSure = null;
  }
}
