/*
 * Binds et_content to the activity's etContent field when constructed and clears it in unbind; the
 * single-argument form looks the view up from the window's decor view.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

/**
 * ButterKnife binding for the activity's views.
 */
public class SelfEvaluationActivity_ViewBinding implements Unbinder {
    private SelfEvaluationActivity target;

    @UiThread
    public SelfEvaluationActivity_ViewBinding(SelfEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfEvaluationActivity_ViewBinding(SelfEvaluationActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks et_content or it is not an EditText.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfEvaluationActivity target = this.target;
        // Unbinding a second time throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view reference so the activity no longer holds it after unbinding.
        target.etContent = null;
    }
}
