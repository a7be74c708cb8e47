/*
 * Looks up PrivacyActivity's list and button by id, stores them in its fields, and sends clicks on
 * the button to onViewClicked; unbind clears the fields and the listener.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View btSureView;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // Throws if bt_sure is missing; the message names both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    // DebouncingOnClickListener ignores a click that arrives while one is already being handled,
    // so a double tap opens one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btSure = null;

    // Detaching the listener stops the button from reaching the activity after unbind.
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
