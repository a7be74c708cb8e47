/*
 * Binds SkillCertificatesActivity's view fields to views in its layout and later releases them.
 * The constructor looks up each view by id and stores it on the activity; unbind nulls those
 * fields again and must run only once per binding.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class SkillCertificatesActivity_ViewBinding implements Unbinder {
    private SkillCertificatesActivity target;

    @UiThread
    public SkillCertificatesActivity_ViewBinding(SkillCertificatesActivity target) {
        // With no explicit root, lookups search the activity's whole window decor view, so the
        // activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillCertificatesActivity_ViewBinding(SkillCertificatesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // is not of the given class, so binding fails fast on a layout mismatch.
        target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
        target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", AutoFlowLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rvListEt = Utils.findRequiredViewAsType(source, R.id.rv_list_et, "field 'rvListEt'", RecyclerView.class);
        target.etSkill = Utils.findRequiredViewAsType(source, R.id.et_skill, "field 'etSkill'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillCertificatesActivity target = this.target;
        // A second unbind throws instead of silently repeating the clearing, since target is
        // nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumb = null;
        target.flList = null;
        target.rvList = null;
        target.rvListEt = null;
        target.etSkill = null;
    }
}
