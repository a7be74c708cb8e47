/*
 * Wires PasswordChangeFragment to its layout: the two password fields are found and stored, and
 * the confirm button, which has no field of its own, is kept only as a click view whose debouncing
 * listener calls onViewClicked.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class PasswordChangeFragment_ViewBinding implements Unbinder {
    private PasswordChangeFragment target;

    /**
     * The only reference to the confirm button, needed so unbind can remove its listener.
     */
    private View btSureClickView;

    public PasswordChangeFragment_ViewBinding(final PasswordChangeFragment target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgin = Utils.findRequiredViewAsType(source, R.id.et_password_agin, "field 'etPasswordAgin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
        btSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordChangeFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etPassword = null;
        target.etPasswordAgin = null;

        btSureClickView.setOnClickListener(null);
        btSureClickView = null;
    }
}
