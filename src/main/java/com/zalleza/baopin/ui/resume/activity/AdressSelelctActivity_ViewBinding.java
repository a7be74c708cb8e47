/*
 * Binds AdressSelelctActivity's views by id: the address label and refresh icon, each routed to
 * onViewClicked, and the list. unbind clears all of these again.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class AdressSelelctActivity_ViewBinding implements Unbinder {
  private AdressSelelctActivity target;

  private View tvAdressView;

  private View ivRefreshView;

  /**
   * Searches the window's decor view, so it works only after the layout has been set on the
   * activity.
   */
  public AdressSelelctActivity_ViewBinding(AdressSelelctActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdressSelelctActivity_ViewBinding(final AdressSelelctActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the message names the field and method so
    // the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onViewClicked'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    tvAdressView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // posts a location event only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdressSelelctActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdress = null;
    target.ivRefresh = null;
    target.rvList = null;

    // The listeners reference the activity, so they are removed to let the views stop holding it.
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
