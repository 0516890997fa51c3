// Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK: the service apps extend to host the push
// connection; the stand-in keeps no connection, so it binds nothing.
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
