/*
 * Boolean checks for form input built on Android's Patterns and plain regex; empty or null email
 * and URL input counts as invalid.
 */
package com.callanor.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validate {

    public static boolean isValidEmail(String emailId) {
        return !TextUtils.isEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
    }

    public static boolean isValidName(String str) {

        // Rejects a digit anywhere, e.g. Anna2 fails; other symbols pass, and a null name is
        // caught and counts as valid.
        boolean isValid = true;

        try {
            Pattern p = Pattern.compile("([0-9])");
            Matcher m = p.matcher(str);
            boolean b = m.find();
            if (b) isValid = false;
        } catch (Exception ignored) {

        }

        return isValid;
    }

    public static boolean isValidURL(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValidPhone(String phoneCode, String phoneNumber) {

        Boolean valid = true;
        if (!TextUtils.isEmpty(phoneNumber)) {
            valid = Patterns.PHONE.matcher(phoneNumber).matches();
        }

        // Double.valueOf rejects non-numeric text but accepts signs and decimals, so those
        // characters are banned separately; e.g. +9876543210 parses yet fails here.
        try {
            Double.valueOf(phoneNumber);
            if (phoneNumber.contains("+") || phoneNumber.contains("-") || phoneNumber.contains("/")
                    || phoneNumber.contains("*") || phoneNumber.contains("%") || phoneNumber.contains(".")) {
                valid = false;
            }
        } catch (Exception e) {
            valid = false;
        }

        // The number must also be at least as long as Utils.mobileNumberLength gives for
        // phoneCode; phoneNumber must be non-null because length() is called on it.
        if (phoneNumber.length() < Utils.mobileNumberLength(phoneCode)) {
            valid = false;
        }
        return valid;
    }
}
