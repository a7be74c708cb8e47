/*
 * Connects BindWXCodeFragment's fields to views in an inflated layout and routes its two clickable
 * views to onViewClicked. Construction fills the fields and installs the listeners; unbind undoes
 * both and may be called only once per binding.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.VerificationCodeInput;

public class BindWXCodeFragment_ViewBinding implements Unbinder {

    private BindWXCodeFragment target;

    /**
     * Kept so unbind can remove the listeners from the exact views it installed them on.
     */
    private View btSureClickView;
    private View tvNumbClickView;

    /**
     * Each required lookup throws with the field name if the view is missing from source; the
     * local view is reused for the confirm button and then the resend view, so each is stored
     * before being reassigned.
     */
    public BindWXCodeFragment_ViewBinding(final BindWXCodeFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureClickView = view;
        // The debouncing listener forwards the clicked view itself, letting onViewClicked branch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeInput.class);
        view = Utils.findRequiredView(source, R.id.tv_numb, "field 'tvNumb' and method 'onViewClicked'");
        target.tvNumb = Utils.castView(view, R.id.tv_numb, "field 'tvNumb'", TextView.class);
        tvNumbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        BindWXCodeFragment target = this.target;
        // A second call finds target already null and throws, so unbinding twice is reported
        // rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSure = null;
        target.tvPhone = null;
        target.verificationCodeInput = null;
        target.tvNumb = null;
        target.tvTishi = null;
        target.tvName = null;

        btSureClickView.setOnClickListener(null);
        btSureClickView = null;
        tvNumbClickView.setOnClickListener(null);
        tvNumbClickView = null;
    }
}
