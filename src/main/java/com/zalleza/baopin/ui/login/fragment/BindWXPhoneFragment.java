/*
 * First step of binding a WeChat account: the user types a phone number, the close icon clears it,
 * and the confirm button checks it with Tools.isMobileNumber before passing the trimmed number to
 * the host BindWXActivity through setNext1.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.ui.login.activity.BindWXActivity;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;

public class BindWXPhoneFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.phone_et_phone)
    EditText phoneEtPhone;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_sure)
    Button btSure;
    private int type=0;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_bindwx_phone;
    }

    @Override
    public void initView(View view) {

    }
    /**
     * The host is cast to BindWXActivity, so this fragment must be attached to that activity or
     * the cast throws ClassCastException; an invalid number only shows a toast and the host is not
     * called.
     */
    @OnClick({R.id.iv_close, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                phoneEtPhone.setText("");
                break;
            case R.id.bt_sure:
                if (!Tools.isMobileNumber(phoneEtPhone.getText().toString().trim())) {
                    ToastUitl.showShort(R.string.text_error_phone_number);
                    return;
                }
                ((BindWXActivity) getActivity()).setNext1(phoneEtPhone.getText().toString().trim());
                break;
        }
    }
}
