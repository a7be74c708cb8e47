/*
 * Connects EnterpriseInfoActivity's annotated fields to views in a root view, and routes taps on
 * the four title icons to onViewClicked. Each lookup is required, so a missing id or wrong view
 * type fails while this object is being built, with a message naming the field. The four clickable
 * views are also held here so unbind can still reach them after the activity's fields are cleared.
 * unbind works once and throws on a second call.
 */
package com.zalleza.baopin.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalleza.baopin.R;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  private EnterpriseInfoActivity target;

  /**
   * Kept apart from target.titleLeftImg because unbind nulls the target fields before it removes
   * the listeners.
   */
  private View titleLeftImgView;

  private View titleRightThView;

  private View titleRightTwoView;

  private View titleRightOneView;

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(final EnterpriseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast; the string is used only in the
    // error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Clickable views are found and cast in two steps so the same View can be saved and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, whose id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_th, "field 'titleRightTh' and method 'onViewClicked'");
    target.titleRightTh = Utils.castView(view, R.id.title_right_th, "field 'titleRightTh'", ImageView.class);
    titleRightThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_two, "field 'titleRightTwo' and method 'onViewClicked'");
    target.titleRightTwo = Utils.castView(view, R.id.title_right_two, "field 'titleRightTwo'", ImageView.class);
    titleRightTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_one, "field 'titleRightOne' and method 'onViewClicked'");
    target.titleRightOne = Utils.castView(view, R.id.title_right_one, "field 'titleRightOne'", ImageView.class);
    titleRightOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no click handler, so no reference to them is kept here.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvComInd = Utils.findRequiredViewAsType(source, R.id.tv_com_ind, "field 'tvComInd'", TextView.class);
    target.ivCom = Utils.findRequiredViewAsType(source, R.id.iv_com, "field 'ivCom'", ImageView.class);
    target.rvCom = Utils.findRequiredViewAsType(source, R.id.rv_com, "field 'rvCom'", RelativeLayout.class);
    target.toolbarLayoutTopic = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_topic, "field 'toolbarLayoutTopic'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.appBarTopic = Utils.findRequiredViewAsType(source, R.id.app_bar_topic, "field 'appBarTopic'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EnterpriseInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity.
    this.target = null;

    target.title = null;
    target.titleLeftImg = null;
    target.titleRightTh = null;
    target.titleRightTwo = null;
    target.titleRightOne = null;
    target.rvTitle = null;
    target.tvComName = null;
    target.tvComInd = null;
    target.ivCom = null;
    target.rvCom = null;
    target.toolbarLayoutTopic = null;
    target.tabLayout = null;
    target.appBarTopic = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes' hold on the activity as target.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    titleRightThView.setOnClickListener(null);
    titleRightThView = null;
    titleRightTwoView.setOnClickListener(null);
    titleRightTwoView = null;
    titleRightOneView.setOnClickListener(null);
    titleRightOneView = null;
  }
}
