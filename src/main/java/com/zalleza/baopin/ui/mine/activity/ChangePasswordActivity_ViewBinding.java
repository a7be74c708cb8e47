/*
 * Fills ChangePasswordActivity's three password fields and its confirm button from the layout, and
 * routes confirm taps to onViewClicked. The button view is also kept in this binding so that
 * unbind can detach its listener after clearing the activity's fields.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    private View btSureView;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is independent, so the order here does not need to match the declaration
        // order in the activity.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgin = Utils.findRequiredViewAsType(source, R.id.et_password_agin, "field 'etPasswordAgin'", EditText.class);
        target.etPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'etPasswordOld'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureView = view;
        // The debouncing listener drops a second tap that lands before the next frame, so one
        // press sends at most one reset request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Unbind may run only once; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etPasswordAgin = null;
        target.etPasswordOld = null;
        target.btSure = null;

        btSureView.setOnClickListener(null);
        btSureView = null;
    }
}
