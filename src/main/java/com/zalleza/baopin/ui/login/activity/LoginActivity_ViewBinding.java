/*
 * Binds LoginActivity to its layout. The constructor looks up each required view by id, stores the
 * phone and code fields and the verify image in the activity, and gives five views a debouncing
 * click listener that calls onViewClicked with the clicked view. unbind reverses this once: it
 * nulls the activity's fields and detaches every listener, so the views no longer reach the
 * activity.
 */
package com.zalleza.baopin.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

/**
 * Puts the views of LoginActivity's layout into its fields and routes clicks on bt_login,
 * tv_password, iv_verify, iv_wechat and tv_register to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind checks this and fails.
     */
    private LoginActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners. bt_login, tv_password,
     * iv_wechat and tv_register have no field in the activity.
     */
    private View btLoginClickView;
    private View tvPasswordClickView;
    private View ivVerifyClickView;
    private View ivWechatClickView;
    private View tvRegisterClickView;

    /**
     * Binds against the window's whole view tree, so the layout must already be set or the
     * required lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted text names the field in that error.
        target.phoneEtPhone = Utils.findRequiredViewAsType(source, R.id.phone_et_phone, "field 'phoneEtPhone'", EditText.class);
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
        // iv_verify is both a field and a click target, so it is looked up once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_verify, "field 'ivVerify' and method 'onViewClicked'");
        target.ivVerify = Utils.castView(view, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
        ivVerifyClickView = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // resets it, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views are click-only. Each routes to the same onViewClicked, which
        // receives the clicked view.
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
        btLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password, "method 'onViewClicked'");
        tvPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        ivWechatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here rather than running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call hits the check above.
        this.target = null;

        // Nulling the fields lets the activity drop its references to these views.
        target.phoneEtPhone = null;
        target.etVerify = null;
        target.ivVerify = null;

        // Removing each listener cuts the link from the view back to the activity; the held view
        // is then nulled too.
        ivVerifyClickView.setOnClickListener(null);
        ivVerifyClickView = null;
        btLoginClickView.setOnClickListener(null);
        btLoginClickView = null;
        tvPasswordClickView.setOnClickListener(null);
        tvPasswordClickView = null;
        ivWechatClickView.setOnClickListener(null);
        ivWechatClickView = null;
        tvRegisterClickView.setOnClickListener(null);
        tvRegisterClickView = null;
    }
}
