/*
 * Connects AboutActivity's annotated fields to the views in its layout and forwards taps on the
 * agreement, privacy and update views to onViewClicked. The constructor finds each view by ID and
 * keeps the clickable ones so that unbind can detach their listeners. Unbind then nulls the
 * activity's fields and may run only once.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View tvXieyiView;
    private View tvYinsiView;
    private View tvGengxinView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw IllegalStateException when the ID is absent from the
        // layout, and the description string names the field in that message.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiView = view;
        // ButterKnife's debouncing listener drops a tap that follows another before the next
        // frame, so one press reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
        target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
        tvYinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gengxin, "field 'tvGengxin' and method 'onViewClicked'");
        target.tvGengxin = Utils.castView(view, R.id.tv_gengxin, "field 'tvGengxin'", TextView.class);
        tvGengxinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second call throws because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
        target.tvXieyi = null;
        target.tvYinsi = null;
        target.tvGengxin = null;

        // Listeners are removed before the references are dropped so that the views no longer call
        // into the released activity.
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        tvYinsiView.setOnClickListener(null);
        tvYinsiView = null;
        tvGengxinView.setOnClickListener(null);
        tvGengxinView = null;
    }
}
