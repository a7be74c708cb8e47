/*
 * Fills PostInfoActivity's view fields from one root view, the window's decor view by default, and
 * hooks seven of them to the activity's onViewClicked, passing the tapped view so the activity can
 * tell them apart by id. Each clickable view is also kept in a field here so unbind can detach its
 * listener. unbind nulls every target field, then removes the seven listeners and drops the kept
 * views. Binding is one-shot: after unbind the target is null and a second call throws.
 */
package com.zalleza.baopin.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.banner.BannerView;

/**
 * Binds PostInfoActivity's views and routes its seven click targets to onViewClicked(View).
 */
public class PostInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; finding it null is how a repeated unbind is caught.
   */
  private PostInfoActivity target;

  /**
   * This field and the six below keep the clickable views for unbind; the activity's own fields
   * for the same views are nulled separately.
   */
  private View titleLeftImgView;

  private View titleRightOneView;

  private View titleRightThView;

  private View titleRightTwoView;

  private View btCancelView;

  private View btSureView;

  private View rvComView;

  @UiThread
  public PostInfoActivity_ViewBinding(PostInfoActivity target) {
    // The decor view covers the whole window, so ids in the title bar are found as well as those
    // in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostInfoActivity_ViewBinding(final PostInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up as a plain View, cast into the typed field, kept,
    // then given a listener.
    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so the layout must contain every id bound here.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvFabuName = Utils.findRequiredViewAsType(source, R.id.tv_fabu_name, "field 'tvFabuName'", TextView.class);
    target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
    target.tvFabuInd = Utils.findRequiredViewAsType(source, R.id.tv_fabu_ind, "field 'tvFabuInd'", TextView.class);
    target.tvTuijain = Utils.findRequiredViewAsType(source, R.id.tv_tuijain, "field 'tvTuijain'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The description names both the field and onViewClicked, so a missing title_left_img reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The title buttons are bound in the order two, th, one; each lookup stands alone, so the
    // order changes nothing.
    view = Utils.findRequiredView(source, R.id.title_right_two, "field 'titleRightTwo' and method 'onViewClicked'");
    target.titleRightTwo = Utils.castView(view, R.id.title_right_two, "field 'titleRightTwo'", ImageView.class);
    titleRightTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.title_right_one, "field 'titleRightOne' and method 'onViewClicked'");
    target.titleRightOne = Utils.castView(view, R.id.title_right_one, "field 'titleRightOne'", ImageView.class);
    titleRightOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvComInd = Utils.findRequiredViewAsType(source, R.id.tv_com_ind, "field 'tvComInd'", TextView.class);
    target.tvZhize = Utils.findRequiredViewAsType(source, R.id.tv_zhize, "field 'tvZhize'", TextView.class);
    target.tvZhizeCon = Utils.findRequiredViewAsType(source, R.id.tv_zhize_con, "field 'tvZhizeCon'", TextView.class);
    target.tvYaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_yaoqiu, "field 'tvYaoqiu'", TextView.class);
    target.tvYaoqiuCon = Utils.findRequiredViewAsType(source, R.id.tv_yaoqiu_con, "field 'tvYaoqiuCon'", TextView.class);
    target.ivCom = Utils.findRequiredViewAsType(source, R.id.iv_com, "field 'ivCom'", ImageView.class);
    target.tvWorkAdress = Utils.findRequiredViewAsType(source, R.id.tv_work_adress, "field 'tvWorkAdress'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    // A second map view on this screen; this class only stores it and forwards no lifecycle calls
    // to it.
    target.mapAdress = Utils.findRequiredViewAsType(source, R.id.map_adress, "field 'mapAdress'", MapView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    // bt_cancel and bt_sure go to the same onViewClicked as the title buttons; only the view id
    // separates their actions.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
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
    target.tvPositionname = Utils.findRequiredViewAsType(source, R.id.tv_positionname, "field 'tvPositionname'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvYouhuo = Utils.findRequiredViewAsType(source, R.id.tv_youhuo, "field 'tvYouhuo'", TextView.class);
    // viewLine to viewLine3 are typed as plain View, so any view class at those ids is accepted.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.viewLine1 = Utils.findRequiredViewAsType(source, R.id.view_line1, "field 'viewLine1'", View.class);
    // The whole company row, a RelativeLayout, is the click target rather than a single child
    // view.
    view = Utils.findRequiredView(source, R.id.rv_com, "field 'rvCom' and method 'onViewClicked'");
    target.rvCom = Utils.castView(view, R.id.rv_com, "field 'rvCom'", RelativeLayout.class);
    rvComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine2 = Utils.findRequiredViewAsType(source, R.id.view_line2, "field 'viewLine2'", View.class);
    target.viewLine3 = Utils.findRequiredViewAsType(source, R.id.view_line3, "field 'viewLine3'", View.class);
    // btXiajia gets no listener here; any click handling for it has to be set elsewhere.
    target.btXiajia = Utils.findRequiredViewAsType(source, R.id.bt_xiajia, "field 'btXiajia'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the field be cleared first, so any later call hits the
    // guard below.
    PostInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.ivHead = null;
    target.tvFabuName = null;
    target.tvFabuTime = null;
    target.tvFabuInd = null;
    target.tvTuijain = null;
    target.rvList = null;
    target.titleLeftImg = null;
    target.title = null;
    target.titleRightTwo = null;
    target.titleRightTh = null;
    target.titleRightOne = null;
    target.tvComName = null;
    target.tvComInd = null;
    target.tvZhize = null;
    target.tvZhizeCon = null;
    target.tvYaoqiu = null;
    target.tvYaoqiuCon = null;
    target.ivCom = null;
    target.tvWorkAdress = null;
    target.tvAdress = null;
    target.mapAdress = null;
    target.rvTitle = null;
    target.btCancel = null;
    target.btSure = null;
    target.tvPositionname = null;
    target.tvSalary = null;
    target.tvTime = null;
    target.tvAddTime = null;
    target.tvYouhuo = null;
    target.viewLine = null;
    target.viewLine1 = null;
    target.rvCom = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.btXiajia = null;

    // Each listener is removed before its view is dropped, so the views no longer call back into
    // the activity.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    titleRightOneView.setOnClickListener(null);
    titleRightOneView = null;
    titleRightThView.setOnClickListener(null);
    titleRightThView = null;
    titleRightTwoView.setOnClickListener(null);
    titleRightTwoView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    rvComView.setOnClickListener(null);
    rvComView = null;
  }
}
