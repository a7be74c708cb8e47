/*
 * Binds ResumePerfectActivity's views. tvFenzhi is looked up and stored into the activity. tv_look
 * and tv_youhua only get debouncing listeners that forward to onViewClicked. Their views are kept
 * here just so unbind can remove those listeners.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class ResumePerfectActivity_ViewBinding implements Unbinder {
  private ResumePerfectActivity target;

  private View tvLookView;

  private View tvYouhuaView;

  public ResumePerfectActivity_ViewBinding(ResumePerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumePerfectActivity_ViewBinding(final ResumePerfectActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; this label gets no listener, so no view reference is kept for
    // it.
    target.tvFenzhi = Utils.findRequiredViewAsType(source, R.id.tv_fenzhi, "field 'tvFenzhi'", TextView.class);
    // This button has no field in the activity; tvLookView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhua, "method 'onViewClicked'");
    tvYouhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target before anything else, so calling this twice throws; then it nulls the label
   * field and detaches both button listeners.
   */
  @Override
  public void unbind() {
    ResumePerfectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenzhi = null;

    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvYouhuaView.setOnClickListener(null);
    tvYouhuaView = null;
  }
}
