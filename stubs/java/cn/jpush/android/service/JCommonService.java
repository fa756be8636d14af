// Stand-in for the JPush SDK's JCommonService (cn.jpush.android.service): the push service is a
// remote server that cannot be had here, so this is a plain Service.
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
