/*
 * Binds PasswordPhoneFragment's title, input field, close icon and confirm button. The icon and
 * the button share one handler, onViewClicked, which tells them apart by the id of the view passed
 * in. unbind nulls all four fields and detaches both listeners.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class PasswordPhoneFragment_ViewBinding implements Unbinder
{
    private PasswordPhoneFragment target;

    /**
     * Held apart from the target's fields so the listeners can still be removed after those fields
     * are nulled.
     */
    private View ivCloseClickView;
    private View btSureClickView;

    public PasswordPhoneFragment_ViewBinding(final PasswordPhoneFragment target, View source)
    {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.phoneEtPhone = Utils.findRequiredViewAsType(source, R.id.phone_et_phone, "field 'phoneEtPhone'", EditText.class);
        // If the view is missing, findRequiredView throws with this description, which names both
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        PasswordPhoneFragment target = this.target;
        // target also marks whether the views are still bound: null means unbind has already run,
        // and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        target.phoneEtPhone = null;
        target.ivClose = null;
        target.btSure = null;

        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        btSureClickView.setOnClickListener(null);
        btSureClickView = null;
    }
}
