/*
 * Fills the feedback screen's view fields from its layout and sends taps on the submit button to
 * onViewClicked. ButterKnife.bind in the base screen's onCreate creates this binding, and the base
 * screen's onDestroy calls unbind, which empties those fields again.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View btSureView;

    /**
     * With only the screen given, views are looked up in its whole window.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;


        // Each lookup fails at once, naming the field in its message, when the id is missing from
        // the layout or the view has another type.
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
        target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        // Kept so that unbind can take the click listener off the button again.
        btSureView = view;
        // Filters quick repeated taps, so one press does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind fails here rather than clearing the fields of a screen that is no longer
        // bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rvType = null;
        target.etName = null;
        target.etPhone = null;
        target.etQuestion = null;
        target.tvNumb = null;
        target.rvImg = null;
        target.btSure = null;

        btSureView.setOnClickListener(null);
        btSureView = null;
    }
}
