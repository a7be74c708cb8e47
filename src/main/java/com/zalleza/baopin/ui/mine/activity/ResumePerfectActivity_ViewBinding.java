package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

/**
 * tvFenzhi is bound as a field. tv_look and tv_youhua are bound for clicks only and are kept in
 * view fields so unbind can remove their listeners.
 */
public class ResumePerfectActivity_ViewBinding implements Unbinder {
  private ResumePerfectActivity target;

  private View view7f090314;

  private View view7f09036c;

  public ResumePerfectActivity_ViewBinding(ResumePerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumePerfectActivity_ViewBinding(final ResumePerfectActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view is not a TextView.
    target.tvFenzhi = Utils.findRequiredViewAsType(source, R.id.tv_fenzhi, "field 'tvFenzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhua, "method 'onViewClicked'");
    view7f09036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumePerfectActivity target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenzhi = null;

    // The listeners capture target, so they are removed to release the activity.
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
  }
}
