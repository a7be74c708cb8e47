/*
 * Binds the eight views of JobContentActivity into its fields by id, each lookup failing if its
 * view is missing or has the wrong type. It also wires a tap on tv_next to onViewClicked. The
 * clicked view is kept so that unbind can remove the listener as well as clear the fields.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.zalleza.baopin.R;

public class JobContentActivity_ViewBinding implements Unbinder {
  private JobContentActivity target;

  /**
   * Kept only so that unbind can detach the click listener set below.
   */
  private View tvNextView;

  public JobContentActivity_ViewBinding(JobContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobContentActivity_ViewBinding(final JobContentActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores taps that follow another too closely, so a rapid double
    // tap advances the sample only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.cdNext = Utils.findRequiredViewAsType(source, R.id.cd_next, "field 'cdNext'", CardView.class);
  }

  @Override
  public void unbind() {
    JobContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvNext = null;
    target.tvContent = null;
    target.tvNumb = null;
    target.llNext = null;
    target.cdNext = null;

    // Removing the listener stops later taps from calling onViewClicked on the unbound activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
