/*
 * Returns null from onBind, so it works only as a started service; when the app's task is removed
 * it clears the current screens through UtilsService, then stops itself.
 */
package com.callanor.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MainActivity. When the user swipes the app away, it clears the screens this device
 * was registered on, so the server stops pushing live updates for them.
 */
public class AppService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        UtilsService.deleteAllCurrentScreen(this);
        stopSelf();
    }
}
