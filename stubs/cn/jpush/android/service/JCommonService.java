// Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService), which is not served:
// the push service the app subclasses. No push server can be reached here, so it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
