/*
 * Captures one failed server call: the API, method, request and response passed in, plus device,
 * OS and app version details gathered once in the constructor.
 */
package com.callanor.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.callanor.utils.AppConfig;

public class ServerFailed {
    private String uuid;
    private String deviceName;
    private String deviceType;
    private String deviceVersion;
    private String appVersion;
    private String orgId;
    private String api;
    private String method;
    private String request;
    private String response;

    public ServerFailed(Context context, String api, String method, String request, String response) {
        this.api = api;
        this.method = method;
        this.request = request;
        this.response = response;
        this.uuid = User.getUuid();
        this.deviceType = AppConfig.DEVICE_TYPE;
        // Manufacturer and model joined by one space, e.g. "M" and "X1" give "M X1".
        this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        this.deviceVersion = Build.VERSION.RELEASE;
        String versionName = "";
        try {
            // Looks up this app's own package with no flags; if the lookup throws, versionName
            // stays "" so appVersion ends up empty rather than null.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.appVersion = versionName;
    }
}
