/*
 * Shows and changes three notification switches (voice, notice, night), each drawn as an on or off
 * icon and first read from values stored through SPHelperScan in initView. Tapping the notice or
 * night icon flips its flag and icon at once. It then writes both states into one SettingsPushBean
 * and sends it to the server. The stored notice and night values change only when that request
 * succeeds. The voice switch never contacts the server: it updates the chat model's sound and
 * vibrate settings and stores the new value straight away.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.huanxinchat.im.DemoHelper;
import com.zalleza.baopin.huanxinchat.im.DemoModel;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.bean.SettingsPushBean;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;

public class PushMessageActivity extends BaseActivity {
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_night)
    ImageView ivNight;
    /**
     * These initial values are replaced in initView by the stored ones; afterwards each flag
     * matches the icon shown (icon_my_start for on, icon_my_end for off).
     */
    private boolean isVoice = true;
    private boolean isNotice = true;
    private boolean isNight = false;
    private DemoModel settingsModel;
    /**
     * One bean is reused for every request, and each notice or night click sets both of its
     * fields, so a request always carries the full current pair, not just the switch that changed.
     */
    private SettingsPushBean settingsPushBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_push_message;
    }

    @Override
    public void initView() {
        setTitle("推送消息设置");
        setTitleLeftImg(R.mipmap.icon_back_black);
        settingsPushBean = new SettingsPushBean();
        isVoice = SPHelperScan.getInstance(PushMessageActivity.this).getVoice();
        settingsModel = DemoHelper.getInstance().getModel();
        // The same start/end icon mapping is used for all three switches here and in
        // onViewClicked.
        if (isVoice) {
            ivVoice.setImageResource(R.mipmap.icon_my_start);
        } else {
            ivVoice.setImageResource(R.mipmap.icon_my_end);
        }
        isNotice = SPHelperScan.getInstance(PushMessageActivity.this).getNotice();
        if (isNotice) {
            ivNotice.setImageResource(R.mipmap.icon_my_start);
        } else {
            ivNotice.setImageResource(R.mipmap.icon_my_end);
        }
        isNight = SPHelperScan.getInstance(PushMessageActivity.this).getNight();
        if (isNight) {
            ivNight.setImageResource(R.mipmap.icon_my_start);
        } else {
            ivNight.setImageResource(R.mipmap.icon_my_end);
        }
    }

    /**
     * The flag and icon change before any request is made, so the screen shows the new state even
     * while the request is still running or after it fails.
     */
    @OnClick({R.id.iv_night, R.id.iv_notice, R.id.iv_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_night:
                // The server fields use inverted numbers: 0 means on and 1 means off. For example,
                // with night on, a tap sets isNight to false and pushDontDisturb to 1.
                if (isNight) {
                    isNight = false;
                    ivNight.setImageResource(R.mipmap.icon_my_end);
                    settingsPushBean.setPushDontDisturb(1);
                } else {
                    isNight = true;
                    ivNight.setImageResource(R.mipmap.icon_my_start);
                    settingsPushBean.setPushDontDisturb(0);
                }
                // The notice field is filled from the current flag so the request also reports the
                // switch the user did not touch (notice on gives smsOpen 0).
                if (isNotice) {
                    settingsPushBean.setSmsOpen(0);
                } else {
                    settingsPushBean.setSmsOpen(1);
                }
                getSettingPush();
                break;
            case R.id.iv_notice:
                if (isNotice) {
                    isNotice = false;
                    settingsPushBean.setSmsOpen(1);
                    ivNotice.setImageResource(R.mipmap.icon_my_end);
                } else {
                    isNotice = true;
                    settingsPushBean.setSmsOpen(0);
                    ivNotice.setImageResource(R.mipmap.icon_my_start);
                }
                // Mirrors the night branch: night on sends pushDontDisturb 0, off sends 1.
                if (isNight) {
                    settingsPushBean.setPushDontDisturb(0);
                } else {
                    settingsPushBean.setPushDontDisturb(1);
                }
                getSettingPush();
                break;
            case R.id.iv_voice:
                // Sound and vibrate always follow this one switch together, and the value is
                // stored at once because no server call can fail here.
                if (isVoice) {
                    isVoice = false;
                    ivVoice.setImageResource(R.mipmap.icon_my_end);
                    settingsModel.setSettingMsgSound(false);
                    settingsModel.setSettingMsgVibrate(false);
                } else {
                    isVoice = true;
                    ivVoice.setImageResource(R.mipmap.icon_my_start);
                    settingsModel.setSettingMsgSound(true);
                    settingsModel.setSettingMsgVibrate(true);
                }
                SPHelperScan.getInstance(PushMessageActivity.this).setVoice(isVoice);
                break;
        }
    }

    /**
     * Sends the shared bean, with RxHelper running the call on IO and delivering the result on the
     * main thread. The success handler reads isNotice and isNight when the response arrives, not
     * when the request was sent, so a second tap before the reply means the newer flags are
     * stored. On failure only a toast appears, and the stored values keep their earlier state
     * while the flags and icons stay toggled.
     */
    private void getSettingPush() {
        RestClient.getInstance().getStatisticsService().getSettingPush(settingsPushBean)
                .compose(RxHelper.observableIO2Main(PushMessageActivity.this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        SPHelperScan.getInstance(PushMessageActivity.this).setNotice(isNotice);
                        SPHelperScan.getInstance(PushMessageActivity.this).setNight(isNight);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String status) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }
}
