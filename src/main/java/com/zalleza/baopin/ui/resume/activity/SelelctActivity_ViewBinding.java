/*
 * Assigns the wheel row to the activity's llWheel field on construction and clears it in unbind;
 * the one-argument constructor searches the whole window's decor view.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

/**
 * ButterKnife binding for the activity's views.
 */
public class SelelctActivity_ViewBinding implements Unbinder {
    private SelelctActivity target;

    @UiThread
    public SelelctActivity_ViewBinding(SelelctActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelelctActivity_ViewBinding(SelelctActivity target, View source) {
        this.target = target;

        // Throws if ll_wheel is missing or is not a LinearLayout, so the layout must keep that id
        // and type.
        target.llWheel = Utils.findRequiredViewAsType(source, R.id.ll_wheel, "field 'llWheel'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelelctActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWheel = null;
    }
}
