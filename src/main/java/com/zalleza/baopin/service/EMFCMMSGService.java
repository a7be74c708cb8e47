/*
 * Firebase messaging service that takes the "alert" entry from messages that have a data payload
 * and shows it through the chat helper's notifier. Messages with an empty data map are only handed
 * to the superclass.
 */
package com.zalleza.baopin.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalleza.baopin.huanxinchat.im.DemoHelper;

public class EMFCMMSGService extends FirebaseMessagingService {

    private static final String TAG = "EMFCMMSGService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message.getData().size() > 0) {
            String text = message.getData().get("alert");
            Log.i(TAG, "onMessageReceived: " + text);
            DemoHelper.getInstance().getNotifier().notify(text);
        }
    }
}
