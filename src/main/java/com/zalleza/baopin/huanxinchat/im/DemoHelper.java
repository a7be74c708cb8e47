package com.zalleza.baopin.huanxinchat.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.activity.MainActivity;

/**
 * The app's chat helper: holds the chat settings (getModel) and the notifier that shows a pushed
 * chat message as a notification, on the thread of the looper given to initHandler.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private final DemoModel model = new DemoModel();
    private final Notifier notifier = new Notifier();
    private Handler handler;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** The looper (the main one) on which the notifier works. */
    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public DemoModel getModel() {
        return model;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /** Shows chat messages that arrive by push, with the sound and vibration the settings allow. */
    public class Notifier {
        private static final String CHANNEL = "chat";
        private int id;

        public void notify(final String text) {
            if (handler == null) {
                initHandler(Looper.getMainLooper());
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }

        private void show(String text) {
            Context context = BaseApplication.get_context();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            boolean sound = model.getSettingMsgSound();
            boolean vibrate = model.getSettingMsgVibrate();
            // From Android 8 a channel, fixed once made, holds the sound and vibration: one channel each way.
            String channel = CHANNEL + (sound ? "_sound" : "") + (vibrate ? "_vibrate" : "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel made = new NotificationChannel(channel,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                made.enableVibration(vibrate);
                if (!sound) {
                    made.setSound(null, null);
                }
                manager.createNotificationChannel(made);
            }
            int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0);
            PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            manager.notify(++id, new NotificationCompat.Builder(context, channel)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(text)
                    .setDefaults(defaults)
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build());
        }
    }
}
