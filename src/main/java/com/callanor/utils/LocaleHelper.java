/*
 * Builds a configuration context for the stored language code: onAttach reads it through
 * getLanguage and applies it as the default locale and as the configuration's locale and layout
 * direction, so right-to-left languages mirror layouts.
 */
package com.callanor.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's language to a context. The language is kept in the default
 * SharedPreferences and falls back to AppConfig.LANGUAGE.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "selectedLanguage";

    /**
     * Returns a context whose resources resolve in the app's language; activities pass it on in
     * attachBaseContext.
     */
    public static Context onAttach(Context context) {
        Locale locale = new Locale(getLanguage(context));
        // Setting the default also changes locale-dependent formatting, such as String.format,
        // across the whole process.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    public static String getLanguage(Context context) {
        return new DataProcessor(context).getString(SELECTED_LANGUAGE, AppConfig.LANGUAGE);
    }
}
