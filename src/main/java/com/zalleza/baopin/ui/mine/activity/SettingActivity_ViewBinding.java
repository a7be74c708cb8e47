/*
 * Connects SettingActivity's views to its fields and click handling. Each clickable row is found,
 * cast into its activity field and given a debouncing listener that calls onViewClicked. That view
 * is also stored here, and unbind uses it to remove the listener later. tvCode is display-only, so
 * it is found and cast but gets no listener. The logout button gets a listener without any field.
 * unbind clears the target, nulls all six activity fields and detaches all six listeners.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvChangeBindView;

  private View tvChagePasswordView;

  private View tvMessageView;

  private View tvCleanView;

  private View llGuanyuView;

  private View btLoginoutView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The same find, cast, store and listen steps repeat for each clickable row below; the text in
    // each call is used only in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_change_bind, "field 'tvChangeBind' and method 'onViewClicked'");
    target.tvChangeBind = Utils.castView(view, R.id.tv_change_bind, "field 'tvChangeBind'", TextView.class);
    tvChangeBindView = view;
    // Debouncing stops a fast double tap from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chage_password, "field 'tvChagePassword' and method 'onViewClicked'");
    target.tvChagePassword = Utils.castView(view, R.id.tv_chage_password, "field 'tvChagePassword'", TextView.class);
    tvChagePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version label is display-only, so it gets neither a listener nor a stored view.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The about row is a LinearLayout, so it is cast to that type rather than TextView.
    view = Utils.findRequiredView(source, R.id.ll_guanyu, "field 'llGuanyu' and method 'onViewClicked'");
    target.llGuanyu = Utils.castView(view, R.id.ll_guanyu, "field 'llGuanyu'", LinearLayout.class);
    llGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_loginout has no activity field. btLoginoutView exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_loginout, "method 'onViewClicked'");
    btLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because the target is nulled first.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields include tvCode, which has a field but no listener.
    target.tvChangeBind = null;
    target.tvChagePassword = null;
    target.tvMessage = null;
    target.tvClean = null;
    target.tvCode = null;
    target.llGuanyu = null;

    // All six clickable views lose their listeners, including the logout button, which has no
    // activity field.
    tvChangeBindView.setOnClickListener(null);
    tvChangeBindView = null;
    tvChagePasswordView.setOnClickListener(null);
    tvChagePasswordView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    llGuanyuView.setOnClickListener(null);
    llGuanyuView = null;
    btLoginoutView.setOnClickListener(null);
    btLoginoutView = null;
  }
}
