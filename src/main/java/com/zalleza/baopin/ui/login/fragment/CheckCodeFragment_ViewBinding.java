/*
 * Connects CheckCodeFragment to its inflated layout. The constructor finds six required views by
 * id, stores them in the fragment's fields and sends clicks on the confirm button and the resend
 * label to onViewClicked through debouncing listeners. unbind reverses all of this and may be
 * called only once.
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

public class CheckCodeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CheckCodeFragment target;

    /**
     * Kept so unbind can detach the listeners it attached; only the two clickable views need this.
     */
    private View tvNumbClickView;
    private View btSureClickView;

    public CheckCodeFragment_ViewBinding(final CheckCodeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, so
        // the error names the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureClickView = view;
        // The debouncing listener drops rapid repeat taps and passes the tapped view on, so
        // onViewClicked can switch on its id.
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
        CheckCodeFragment target = this.target;
        // A second call fails here instead of reaching the click views, which are already null.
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
