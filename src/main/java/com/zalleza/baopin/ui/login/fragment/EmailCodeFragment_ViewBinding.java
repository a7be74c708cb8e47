/*
 * Binds EmailCodeFragment's confirm button: the constructor finds the view, stores it in btSure
 * and attaches a debouncing listener that calls the no-argument onViewClicked. unbind clears the
 * field and the listener.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class EmailCodeFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null on unbind, so a second unbind throws IllegalStateException.
     */
    private EmailCodeFragment target;

    private View btSureClickView;

    public EmailCodeFragment_ViewBinding(final EmailCodeFragment target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The fragment's handler takes no view, so the tapped view p0 is ignored.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        EmailCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btSure = null;

        btSureClickView.setOnClickListener(null);
        btSureClickView = null;
    }
}
