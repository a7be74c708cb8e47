/*
 * Fills ChengeHeadActivity's head image and confirm button fields from a view tree and sends
 * confirm taps to target.onViewClicked(). The one-argument constructor searches the activity
 * window's decor view, and the other takes any root view. unbind() clears the fields and the
 * listener, and may run only once.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class ChengeHeadActivity_ViewBinding implements Unbinder {
  private ChengeHeadActivity target;

  /**
   * Held here so that unbind() can still detach the listener after the activity's btSure field has
   * been nulled.
   */
  private View btSureView;

  public ChengeHeadActivity_ViewBinding(ChengeHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChengeHeadActivity_ViewBinding(final ChengeHeadActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    // DebouncingOnClickListener ignores a tap that closely follows another, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChengeHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind() throw, as the check above does.
    this.target = null;

    target.ivHead = null;
    target.btSure = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
