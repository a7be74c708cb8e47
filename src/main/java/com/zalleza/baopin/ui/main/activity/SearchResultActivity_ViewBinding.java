/*
 * Binds SearchResultActivity's ten annotated views from a root view and sends clicks on the four
 * filter rows to its onViewClicked. The clicked view is passed on so the activity can switch on
 * its id. The one-argument constructor takes the activity's window decor view as the root. Each
 * row is kept in its own field because unbind must later remove the listener set on it. unbind
 * nulls every bound field and listener and can run only once.
 */
package com.zalleza.baopin.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * The four row views below are the only views that get click listeners; the text views, list and
   * refresh layout are bound as fields only.
   */
  private View llGuanjianziView;

  private View llAdressView;

  private View llHangyeView;

  private View llShaixuanView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, so every one of these ids must exist in the bound layout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvGuanjianzi = Utils.findRequiredViewAsType(source, R.id.tv_guanjianzi, "field 'tvGuanjianzi'", TextView.class);
    // The row is looked up once, cast into the field and reused for the listener, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_guanjianzi, "field 'llGuanjianzi' and method 'onViewClicked'");
    target.llGuanjianzi = Utils.castView(view, R.id.ll_guanjianzi, "field 'llGuanjianzi'", LinearLayout.class);
    llGuanjianziView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled
    // clicks. Taps landing together therefore start only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, which onViewClicked switches on by id.
        target.onViewClicked(p0);
      }
    });
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'onViewClicked'");
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
    llAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hangye, "field 'llHangye' and method 'onViewClicked'");
    target.llHangye = Utils.castView(view, R.id.ll_hangye, "field 'llHangye'", LinearLayout.class);
    llHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
    llShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of writing to an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tvGuanjianzi = null;
    target.llGuanjianzi = null;
    target.tvAdress = null;
    target.llAdress = null;
    target.tvHangye = null;
    target.llHangye = null;
    target.tvShaixuan = null;
    target.llShaixuan = null;

    // Listeners are detached from the kept views because each one captures the activity as target.
    llGuanjianziView.setOnClickListener(null);
    llGuanjianziView = null;
    llAdressView.setOnClickListener(null);
    llAdressView = null;
    llHangyeView.setOnClickListener(null);
    llHangyeView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
  }
}
