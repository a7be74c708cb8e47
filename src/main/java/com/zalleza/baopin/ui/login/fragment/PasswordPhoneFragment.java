/*
 * First step of the phone, new-phone and e-mail flows, chosen by the integer "type" argument. It
 * sets the title, hint, length limit and keyboard for a phone number (types 1 and 2) or an e-mail
 * address (type 3). On confirm, a phone number that passes Tools.isMobileNumber goes straight to
 * PasswordActivity.setNext1 with no request, while a valid e-mail starts a code request whose
 * success calls setNext3. The close icon clears the field.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.activity.PasswordActivity;
import com.zalleza.baopin.ui.login.bean.ValidateMailVoInput;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;

public class PasswordPhoneFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.phone_et_phone)
    EditText phoneEtPhone;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_pass_phone;
    }

    /**
     * Stays 0 when no arguments are supplied; then no setup branch runs and the confirm button
     * does nothing, since it acts only for types 1 to 3.
     */
    private int type = 0;

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            if (type == 1) {
                tvName.setText("请输入绑定手机号");
                phoneEtPhone.setHint("请输入您的手机号");
                // Limits input to 11 characters; setFilters replaces any filters set in the layout
                // rather than adding to them.
                phoneEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                phoneEtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (type == 2) {
                tvName.setText("请输入新绑定手机号");
                phoneEtPhone.setHint("请输入您的手机号");
                phoneEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                phoneEtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (type == 3) {
                tvName.setText("请输入新绑定邮箱");
                phoneEtPhone.setHint("请输入您的邮箱");
                btSure.setText("发送确认链接");
                // E-mail input allows at most 26 characters with a text keyboard, so a longer
                // address cannot be typed at all.
                phoneEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(26)});
                phoneEtPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }


    @OnClick({R.id.iv_close, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                phoneEtPhone.setText("");
                break;
            case R.id.bt_sure:
                if (type == 1 || type == 2) {
                    // The text is trimmed both for the check and for the value passed on, so the
                    // activity receives exactly the string that was validated.
                    if (!Tools.isMobileNumber(phoneEtPhone.getText().toString().trim())) {
                        ToastUitl.showShort(R.string.text_error_phone_number);
                        return;
                    }
                    ((PasswordActivity) getActivity()).setNext1(phoneEtPhone.getText().toString().trim());
                } else if (type == 3) {
                    if (!Tools.isEmail(phoneEtPhone.getText().toString().trim())) {
                        ToastUitl.showShort("请输入正确的邮箱");
                        return;
                    }

                    getEmailYanzhengma();
                }
                break;
        }
    }


    private void getEmailYanzhengma() {

        ValidateMailVoInput mailInput = new ValidateMailVoInput();
        // A fixed code type value is sent with the trimmed new address, read once from the field
        // when the request is built.
        mailInput.setMailCodeTypeEnum("0");
        mailInput.setNewMailAddress(phoneEtPhone.getText().toString().trim());
        RestClient.getInstance().getStatisticsService().getEmailYanzhengma(mailInput)
                .compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    // The address handed on is the one the code was sent to.
                    @Override
                    public void onSuccess(Object bean) {
                        ((PasswordActivity) getActivity()).setNext3(mailInput.getNewMailAddress());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        // A failure shows the server message and stays on this screen so the
                        // address can be corrected.
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
