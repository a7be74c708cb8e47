/*
 * Two-step screen for binding a phone number to a WeChat account. initView keeps the wxUnionId
 * from the starting intent and shows BindWXPhoneFragment in the fragment container. setNext1,
 * given the entered phone, replaces that fragment with BindWXCodeFragment and passes it both the
 * phone and the union ID as arguments.
 */
package com.zalleza.baopin.ui.login.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.ui.login.fragment.BindWXCodeFragment;
import com.zalleza.baopin.ui.login.fragment.BindWXPhoneFragment;

/**
 * 绑定微信
 */
public class BindWXActivity extends BaseActivity {
    private String wxUnionId = "";


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_password;
    }


    @Override
    public void initView() {
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitle("绑定手机号");
        // getExtras must be non-null here; LoginActivity starts this screen with the wxUnionId
        // extra set.
        wxUnionId = getIntent().getExtras().getString("wxUnionId");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment, new BindWXPhoneFragment()).commit();

    }

    public void  setNext1(String phone){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BindWXCodeFragment fragment=new BindWXCodeFragment();
        Bundle bundle=new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("wxUnionId",wxUnionId);
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragment, fragment).commit();
    }
}
