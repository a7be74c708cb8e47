/*
 * Connects ScreenActivity's annotated fields and click method to its layout. The constructor looks
 * up each view by id, failing if one is missing or of the wrong type, and stores it in the
 * activity's field. It also gives both buttons debouncing listeners that forward to onViewClicked.
 * unbind clears those fields and listeners, and a second call throws.
 */
package com.zalleza.baopin.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * Kept so unbind can detach the cancel button's listener. btSureView does the same for the
   * confirm button.
   */
  private View btCancelView;

  private View btSureView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    target.wheelviewSingle = Utils.findRequiredViewAsType(source, R.id.wheelview_single, "field 'wheelviewSingle'", FrameLayout.class);
    target.wheelviewSingle1 = Utils.findRequiredViewAsType(source, R.id.wheelview_single1, "field 'wheelviewSingle1'", FrameLayout.class);
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", RecyclerView.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", RecyclerView.class);
    target.flPosition = Utils.findRequiredViewAsType(source, R.id.fl_position, "field 'flPosition'", RecyclerView.class);
    // Looked up as a plain View because it is needed both for the typed btCancel field and to hold
    // the click listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // Rapid repeat taps are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelviewSingle = null;
    target.wheelviewSingle1 = null;
    target.rvEducation = null;
    target.flData = null;
    target.flPosition = null;
    target.btCancel = null;
    target.btSure = null;

    // Removes the listeners so the buttons no longer refer to the activity through them.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
