// Stand-in for Huawei HMS Push (com.huawei.hms.push.HmsMessageService), which is not served:
// the push service the app subclasses to receive its push token. No push server can be reached here,
// so no token arrives on its own.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
