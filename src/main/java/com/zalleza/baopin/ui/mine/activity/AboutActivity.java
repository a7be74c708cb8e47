/*
 * Shows the installed app version and lets the user open the user agreement page, open the privacy
 * page, or check for an update. The update check asks the statistics service for the latest
 * release and turns both the local and the server version strings into comparable integers. A
 * newer release is handed to UpdateAppUtils, and otherwise a toast says the app is current.
 * ButterKnife binds the views and routes the three taps to onViewClicked.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.bean.UpDataAppBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.update.UpdateAppUtils;

import java.util.Locale;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_gengxin)
    TextView tvGengxin;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setTitle("关于我们");
        setTitleLeftImg(R.mipmap.icon_back_black);
        tvCode.setText("Verion" + getPackageInfo(this).versionName);
    }

    /**
     * Looks up this app's own package record; if the lookup throws, the stack trace is printed and
     * null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    @OnClick({R.id.tv_xieyi, R.id.tv_yinsi, R.id.tv_gengxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                WebViewActivity.actionStart(this, "用户协议", "http://agreement.example/registration.html");
                break;
            case R.id.tv_yinsi:
                WebViewActivity.actionStart(this, "隐私政策", "http://agreement.example/privacy.html");
                break;
            case R.id.tv_gengxin:
                getUpDataApp();
                break;
        }
    }


    /**
     * Scratch strings for the padded version digits. Both are reset at the start of every
     * comparison so that repeated checks do not append to old values.
     */
    private String code = "";
    private String newCode = "";

    private void getUpDataApp() {
        RestClient
                .getInstance()
                .getStatisticsService()
                .getUpDataApp()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<UpDataAppBean>() {
                    @Override
                    public void onSuccess(UpDataAppBean upDataAppBean) {
                        // A null or empty download link is reported as already up to date, without
                        // any version comparison.
                        if (TextUtils.isEmpty(upDataAppBean.getLinkUrl())) {
                            ToastUitl.showShort("已经是最新版本了");
                        } else {
                            // 版本号取前三段、每段补足三位后拼成整数再比较，如 1.2.10 为 1002010
                            code = "";
                            newCode = "";
                            String[] strings = getPackageInfo(AboutActivity.this).versionName.split("\\.");
                            // Missing segments count as 0 and segments past the third are ignored.
                            // For example, local 1.2.3 gives 001002003 and a server 1.3 gives
                            // 001003000, so 1002003 is compared with 1003000 and the update is
                            // offered.
                            for (int i = 0; i < 3; i++) {
                                code = code + String.format(Locale.US, "%03d", i < strings.length ? Integer.parseInt(strings[i]) : 0);
                            }

                            String[] newStrings = upDataAppBean.getAppVersions().split("\\.");
                            for (int i = 0; i < 3; i++) {
                                newCode = newCode + String.format(Locale.US, "%03d", i < newStrings.length ? Integer.parseInt(newStrings[i]) : 0);
                            }

                            // At most nine digits keeps the value below Integer.MAX_VALUE. A
                            // non-numeric segment makes parseInt throw NumberFormatException.
                            int version = Integer.parseInt(code);
                            int newVersion = Integer.parseInt(newCode);

                            if (newVersion > version) {
                                // Both integer codes, the download link and the server's
                                // force-update flag go to UpdateAppUtils, which runs the update
                                // flow from this activity.
                                UpdateAppUtils
                                        .from(AboutActivity.this)
                                        .newVersionCode(newVersion)
                                        .olderCode(version)
                                        .apkPath(upDataAppBean.getLinkUrl(), "保聘通",upDataAppBean.getForceUpdate())
                                        .update();
                            } else {
                                ToastUitl.showShort("已经是最新版本了");
                            }
                        }

                    }

                    // Request failures are ignored here, so the user sees no message.
                    @Override
                    public void onFailure(Throwable e, String errorMsg, String status) {

                    }
                });
    }
}
