/*
 * Huawei push service that reports each new push token to the chat server through EMClient when
 * the token is non-null and non-empty, and otherwise only logs a failure.
 */
package com.zalleza.baopin.service;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class HMSPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        // get token and report to the chat server.
        if(token != null && !token.equals("")){
            EMLog.d("HWHMSPush","service register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        }else{
            EMLog.e("HWHMSPush","service register huawei hms push token fail!");
        }
    }
}
