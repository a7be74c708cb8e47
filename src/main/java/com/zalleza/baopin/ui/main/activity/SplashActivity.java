/*
 * Shows the splash screen for two seconds and then opens MainActivity. Before the timer starts,
 * initView registers the stored user id as a push alias when one is saved, and initialises
 * DemoHelper's handler on the main looper. It also logs in to the chat server with the stored
 * Huanxin id when that id is non-empty. The chat login runs through a callback and only logs its
 * outcome, so the switch to MainActivity does not wait for it.
 */
package com.zalleza.baopin.ui.main.activity;

import android.content.Intent;
import android.util.Log;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.huanxinchat.im.DemoHelper;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.StatusBarUtil;
import com.zalleza.baopin.util.jpushUtil.TagAliasOperatorHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the pending switch to MainActivity so onDestroy can cancel it.
     */
    private Timer timer;

    @Override
    protected int setLayoutResId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // An empty stored user id means no alias is set.
        if (SPHelperScan.getInstance(this).getUseId().length() > 0) {
            setAlias(SPHelperScan.getInstance(this).getUseId());
        }
        DemoHelper.getInstance().initHandler(getMainLooper());
        if (SPHelperScan.getInstance(this).getStringHuanxinId().length() > 0)
            initIM();
        //开启定时器，2秒后进入主页面
        final Intent intent = new Intent(this,MainActivity.class);
        timer = new Timer();
        // The task runs on the Timer's own thread, so startActivity and finish are called from
        // there.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                startActivity(intent);
                finish();
            }
        };
        timer.schedule(timerTask, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops the task if it has not yet run, so leaving the splash early does not
        // open MainActivity later.
        timer.cancel();
    }

    private void setAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared sequence is incremented before use, so each alias request passes a new number
        // to handleAction.
        TagAliasOperatorHelper.sequence ++;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }


    private void initIM() {
        if (SPHelperScan.getInstance(this).getStringHuanxinId().length() > 0) {
            // On success the client's groups and conversations are loaded. Progress and errors are
            // only logged, and the login is not retried.
            EMClient.getInstance().login(SPHelperScan.getInstance(this).getStringHuanxinId(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("splash", "登录聊天服务器成功！");
                }
                @Override
                public void onProgress(int progress, String status) {
                    Log.d("splash", "登录聊天服务器中！");
                }
                @Override
                public void onError(int code, String message) {
                    Log.d("splash", "登录聊天服务器失败！");
                }
            });
        }
    }

}
