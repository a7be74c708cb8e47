/*
 * Builds the settings screen. It shows the app version and the current cache size. Four rows open
 * other screens, one clears the cache and one logs out. Logging out clears everything stored
 * through SPHelperScan and then opens LoginActivity with a "type" extra of "loginOut".
 */
package com.zalleza.baopin.ui.mine.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.ui.login.activity.LoginActivity;
import com.zalleza.baopin.util.DataCleanManager;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_change_bind)
    TextView tvChangeBind;
    @BindView(R.id.tv_chage_password)
    TextView tvChagePassword;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_guanyu)
    LinearLayout llGuanyu;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitle("设置");
        setTitleLeftImg(R.mipmap.icon_back_black);
        // Shows the prefix and versionName with no space between them; this reads versionName
        // directly from whatever getPackageInfo returns.
        tvCode.setText("Ver" + getPackageInfo(SettingActivity.this).versionName);
        // If measuring the cache throws, the stack trace is printed and the label keeps its layout
        // text.
        try {
            tvClean.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_change_bind, R.id.tv_chage_password, R.id.tv_message, R.id.tv_clean, R.id.bt_loginout, R.id.ll_guanyu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_bind:
                JumpUtil.GotoActivity(SettingActivity.this, ChangeBindActivity.class);
                break;
            case R.id.tv_chage_password:
                JumpUtil.GotoActivity(SettingActivity.this, ChangePasswordActivity.class);
                break;
            case R.id.tv_message:
                JumpUtil.GotoActivity(SettingActivity.this, PushMessageActivity.class);
                break;
            case R.id.ll_guanyu:
                JumpUtil.GotoActivity(SettingActivity.this, AboutActivity.class);
                break;
            case R.id.tv_clean:
                // The size is measured again after clearing so the label shows what is left; the
                // toast appears only if that measurement succeeds.
                DataCleanManager.clearAllCache(SettingActivity.this);
                try {
                    tvClean.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this).toString());
                    ToastUitl.showShort("清除缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_loginout:
                // Stored values are cleared before LoginActivity starts, and the "type" extra set
                // to "loginOut" goes with it.
                SPHelperScan.getInstance(SettingActivity.this).clearSave();
                Bundle bundle = new Bundle();
                bundle.putString("type", "loginOut");
                JumpUtil.GotoActivity(SettingActivity.this, bundle, LoginActivity.class);
                break;
        }
    }

    /**
     * Returns null if the package lookup throws.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            // GET_CONFIGURATIONS asks for extra configuration data; versionName is filled in
            // whatever flags are passed.
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
}
