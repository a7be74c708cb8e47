/*
 * Wires BindWXPhoneFragment's title, phone field, close icon and confirm button to views in an
 * inflated layout, and sends clicks on the close icon and the confirm button to onViewClicked. The
 * binding object owns the listeners it installs and must be unbound once to release the fragment
 * and its views.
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

public class BindWXPhoneFragment_ViewBinding implements Unbinder {

    private BindWXPhoneFragment target;

    /**
     * Saved so unbind can detach the listeners from the same views.
     */
    private View ivCloseClickView;
    private View btSureClickView;

    /**
     * Missing views make the required lookups throw with the field name; the shared view local
     * moves from the close icon to the confirm button after each is stored.
     */
    public BindWXPhoneFragment_ViewBinding(final BindWXPhoneFragment target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.phoneEtPhone = Utils.findRequiredViewAsType(source, R.id.phone_et_phone, "field 'phoneEtPhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseClickView = view;
        // The debouncing listener drops clicks arriving in quick succession before forwarding the
        // view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call throws IllegalStateException, then nulls the
     * fragment's view fields and removes both listeners so the views no longer reference the
     * fragment.
     */
    @Override
    public void unbind() {
        BindWXPhoneFragment target = this.target;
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
