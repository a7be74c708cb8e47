/*
 * Binds ChangeBindActivity's phone and email text fields and wires the two row containers to its
 * onViewClicked. The rows are looked up only for their click listeners and are not stored in the
 * activity. The binding keeps them itself so that unbind can remove the listeners before it clears
 * the fields and the target.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class ChangeBindActivity_ViewBinding implements Unbinder {
    private ChangeBindActivity target;

    private View llPhoneView;
    private View llEmailView;

    public ChangeBindActivity_ViewBinding(ChangeBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeBindActivity_ViewBinding(final ChangeBindActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // The description string appears in the exception thrown when this ID is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        llPhoneView = view;
        // The debouncing listener ignores a repeat tap that arrives before the next frame, so a
        // quick double tap opens PasswordActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClicked'");
        llEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeBindActivity target = this.target;
        // A second unbind throws because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvEmail = null;

        // Listeners are detached before the references are dropped so that the rows stop calling
        // back into the released activity.
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llEmailView.setOnClickListener(null);
        llEmailView = null;
    }
}
