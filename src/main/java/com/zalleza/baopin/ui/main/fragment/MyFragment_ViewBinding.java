/*
 * Binds the views of MyFragment's layout into the fragment's fields and sends clicks on seven of
 * them to one handler, onViewClicked, which receives the clicked view. The constructor finds each
 * view by id under the source root, casts it to the field's type and assigns it. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once: it nulls the fragment's fields, clears the listeners and drops the
 * references, and a second call throws.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeat unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * The clickable views are held here as well as on the fragment, because unbind still needs them
   * to remove listeners after the fragment's fields have been nulled.
   */
  private View ivHeadView;

  private View tvNameView;

  private View ivBackHeadView;

  private View llGuanzhuView;

  private View llToudiView;

  private View llMianshiView;

  private View llWanshanduView;

  /**
   * source is the root view to search. Each lookup throws if the id is missing or the view has a
   * different type, so the inflated layout must contain every id used below.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a click listener are found first as a plain View and then
    // cast, so that the same uncast View can be stored and wired.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // A debounced ButterKnife listener. All seven clickable views share onViewClicked, so that
    // handler must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_head, "field 'ivBackHead' and method 'onViewClicked'");
    target.ivBackHead = Utils.castView(view, R.id.iv_back_head, "field 'ivBackHead'", ImageView.class);
    ivBackHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single call and get no listener, so unbind only
    // has to null them.
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToudiNum = Utils.findRequiredViewAsType(source, R.id.tv_toudi_num, "field 'tvToudiNum'", TextView.class);
    target.tvToudi = Utils.findRequiredViewAsType(source, R.id.tv_toudi, "field 'tvToudi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_toudi, "field 'llToudi' and method 'onViewClicked'");
    target.llToudi = Utils.castView(view, R.id.ll_toudi, "field 'llToudi'", LinearLayout.class);
    llToudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMianshiNum = Utils.findRequiredViewAsType(source, R.id.tv_mianshi_num, "field 'tvMianshiNum'", TextView.class);
    target.tvMianshi = Utils.findRequiredViewAsType(source, R.id.tv_mianshi, "field 'tvMianshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mianshi, "field 'llMianshi' and method 'onViewClicked'");
    target.llMianshi = Utils.castView(view, R.id.ll_mianshi, "field 'llMianshi'", LinearLayout.class);
    llMianshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWanshanduNum = Utils.findRequiredViewAsType(source, R.id.tv_wanshandu_num, "field 'tvWanshanduNum'", TextView.class);
    target.tvWanshandu = Utils.findRequiredViewAsType(source, R.id.tv_wanshandu, "field 'tvWanshandu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wanshandu, "field 'llWanshandu' and method 'onViewClicked'");
    target.llWanshandu = Utils.castView(view, R.id.ll_wanshandu, "field 'llWanshandu'", LinearLayout.class);
    llWanshanduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views have no click handling either, so there is no stored View for them in
    // this class.
    target.cvNum = Utils.findRequiredViewAsType(source, R.id.cv_num, "field 'cvNum'", CardView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  /**
   * Clears everything the constructor set up, so the fragment holds no view references or click
   * callbacks once it is unbound.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second call fails at the check above instead of
    // quietly nulling fields twice.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivBackHead = null;
    target.rvHead = null;
    target.tvGuanzhuNum = null;
    target.tvGuanzhu = null;
    target.llGuanzhu = null;
    target.tvToudiNum = null;
    target.tvToudi = null;
    target.llToudi = null;
    target.tvMianshiNum = null;
    target.tvMianshi = null;
    target.llMianshi = null;
    target.tvWanshanduNum = null;
    target.tvWanshandu = null;
    target.llWanshandu = null;
    target.cvNum = null;
    target.rvList = null;
    target.tvAge = null;

    // The listeners are removed through this object's own references because the fragment's fields
    // are already null at this point. Each reference is then dropped so this binding no longer
    // holds the views.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivBackHeadView.setOnClickListener(null);
    ivBackHeadView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
    llToudiView.setOnClickListener(null);
    llToudiView = null;
    llMianshiView.setOnClickListener(null);
    llMianshiView = null;
    llWanshanduView.setOnClickListener(null);
    llWanshanduView = null;
  }
}
