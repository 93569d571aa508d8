/*
 * Wraps the app's default SharedPreferences with typed getters and setters, opening the
 * preferences again from the stored context on every call. Plain values go under keys the caller
 * supplies, and the public string fields hold key names shared with callers. Objects are saved as
 * Gson JSON strings and rebuilt on read. Delete and clear act on the same default preferences
 * file, so they reach every key written through this class.
 */
package com.callanor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.callanor.api.UserRquest;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DataProcessor {
    /**
     * Changing any of these strings leaves values already saved under the old key unreachable.
     */
    public String fcmToken = "fcmToken", deviceTempToken = "deviceTempToken",
            firstUsage = "firstUsage", onBoardingVersion = "onboardingVersion1", siteList = "siteList",
            showcaseViewList = "showcaseViewList", mapType = "mapType";
    private Context context;

    public DataProcessor(Context context) {
        this.context = context;
    }

    public void deletePrefs(String key) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = mPref.edit();
        try {
            // An absent key is skipped, so deleting it writes nothing.
            if (mPref.contains(key)) {
                prefEditor.remove(key);
                prefEditor.apply();
                prefEditor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wipes every entry in the default preferences file, including the saved PreLogin and showcase
     * list.
     */
    public void clearAllPrefs() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = mPref.edit();
        try {
            prefEditor.clear();
            prefEditor.apply();
            prefEditor.commit();
        } catch (Exception e) {
        }
    }

    public void setString(String key, String value) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = mPref.edit();
        prefEditor.putString(key, value);
        // commit writes synchronously, so the value is persisted when the method returns.
        prefEditor.commit();
    }

    public String getString(String key) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as the empty string, not null; the two-argument form can tell absent
        // from empty.
        return mPref.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        return mPref.getString(key, defaultValue);
    }

    public void setBoolean(String key, Boolean value) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = mPref.edit();
        prefEditor.putBoolean(key, value);
        prefEditor.commit();
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        return mPref.getBoolean(key, defValue);
    }

    public void setPreLogin(UserRquest.PreLogin preLogin) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = mPref.edit();
        String json = new Gson().toJson(preLogin);
        // The fully qualified class name is the key, so renaming or moving PreLogin loses the
        // saved value.
        prefEditor.putString(UserRquest.PreLogin.class.getName(), json);
        prefEditor.commit();
    }

    public UserRquest.PreLogin getPreLogin() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = mPref.getString(UserRquest.PreLogin.class.getName(), null);
        if (json != null) {
            return new Gson().fromJson(json, UserRquest.PreLogin.class);
        } else {
            // When nothing is saved, returns a newly constructed PreLogin instead of null.
            return new UserRquest.PreLogin();
        }
    }

    public void setShowcaseViewList(ArrayList<String> list) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor prefEditor = mPref.edit();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<String> generic type available to
        // Gson at runtime.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = gson.toJson(list, type);
        prefEditor.putString(showcaseViewList, json);
        prefEditor.commit();
    }

    public ArrayList<String> getShowcaseViewList() {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        String json = mPref.getString(showcaseViewList, null);
        // An absent entry yields an empty list, so callers need no null check in that case.
        if(json==null){
         return new ArrayList<>();
        }else {
            return gson.fromJson(json, type);
        }
    }
}
