/*
 * Final screen of an e-mail step; its only behaviour is that the confirm button finishes the host
 * activity.
 */
package com.zalleza.baopin.ui.login.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;

public class EmailCodeFragment extends BaseFragment {

    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_email_code;
    }

    @Override
    public void initView(View view) {
    }


    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        getActivity().finish();
    }
}
