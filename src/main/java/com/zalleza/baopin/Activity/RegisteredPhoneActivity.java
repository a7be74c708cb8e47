/*
 * Shows the activity_registered_phone layout on create; its view-binding and view-setup hooks are
 * empty.
 */
package com.zalleza.baopin.Activity;

import android.os.Bundle;

import com.zalleza.baopin.R;

public class RegisteredPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_phone);
    }
    @Override
    public void findViewById() {

    }

    @Override
    public void initView() {

    }
}
