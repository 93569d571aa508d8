/*
 * Gathers device and app details in its constructor: a token, a type constant, the device name and
 * OS release from Build, and the app's version name from the PackageManager.
 */
package com.callanor.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;

/**
 * Device details sent with the sign-in requests and charger issue reports, gathered at
 * construction time the same way as ServerFailed does.
 */
public class DeviceInfo {
    /**
     * No setters or getters are declared, so only the constructor assigns these fields.
     */
    private String deviceToken;
    private String deviceType;
    private String deviceName;
    private String deviceVersion;
    private String appVersion;

    public DeviceInfo(Context context) {
        this.deviceToken = AppKeyValue.DEVICE_TOKEN;
        this.deviceType = AppConfig.DEVICE_TYPE;
        // Manufacturer and model joined by one space, e.g. maker "X" and model "Y" give "X Y".
        this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        this.deviceVersion = Build.VERSION.RELEASE;
        String versionName = "";
        // If the package lookup fails, the trace is printed and appVersion stays the empty string.
        try {
            // Flags of 0 request only the basic package record for this app's own package name.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.appVersion = versionName;
    }
}
