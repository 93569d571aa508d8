/*
 * Holds the signed-in user's profile, balances, address and vehicle list in static fields, so the
 * whole app reads one shared user through the static getters. The main set overload copies a
 * server user response into these fields, replacing nulls with empty strings or AppConfig
 * defaults, then writes language, country and currency back into AppConfig. When a token is
 * supplied it also persists the pre-login record, refreshes config and broadcasts a user-changed
 * action to MainActivity. Narrower set overloads update balances, name and address, or the
 * two-factor flag, and clear resets everything and sends the same broadcast.
 */
package com.callanor.model;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.MainActivity;
import com.callanor.api.UserResponse;
import com.callanor.api.UserRquest;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.FreshChat;
import com.callanor.utils.UtilsService;

import java.util.ArrayList;

public class User {
    /**
     * Fields start as empty strings or as AppConfig values read at class load, so the length
     * checks in session, profileImage and fullName work before any set call.
     */
    private static String uuid = "";
    private static String digitalId = "";
    private static String firstName = "";
    private static String lastName = "";
    private static String email = "";
    private static String language = AppConfig.LANGUAGE;
    private static int countryId = AppConfig.COUNTRY_ID;
    private static String countryCode = AppConfig.COUNTRY_CODE;
    private static String countryName = AppConfig.COUNTRY_NAME;
    private static String zipCode = "";
    private static Boolean twoFactorAuthentication = false;
    private static Double accountBalance = 0.0;
    private static Double rewardWalletBalance = 0.0;
    private static Double rewardKwBalance = 0.0;
    private static Double rewardTimeBalance = 0.0;
    private static Double rewardFreeSessionBalance = 0.0;
    private static String currencyCode = AppConfig.CURRENCY_CODE;
    private static String currencySymbol = AppConfig.CURRENCY_SYMBOL;
    private static String token = "";
    private static AddressInfo address = new AddressInfo();
    private static ArrayList<EV> evList = new ArrayList<>();

    /**
     * Expects user.getAddress(), getProfile() and getAccount() to be non-null, since only their
     * inner fields are null-checked; a null address throws before any static field is written,
     * while a null profile or account leaves the fields assigned above that point already changed.
     */
    public static void set(Context context, UserRquest.PreLogin preLogin, UserResponse.UserData.User user, Boolean addToken, boolean login) {
        // The address is built in a local object and only stored after all other fields are
        // resolved.
        AddressInfo findAddress = new AddressInfo();
        findAddress.setAddressId(user.getAddress().getAddressId());
        findAddress.setAddressLine1(user.getAddress().getAddressLine1() == null ? "" : user.getAddress().getAddressLine1());
        findAddress.setAddressLine2(user.getAddress().getAddressLine2() == null ? "" : user.getAddress().getAddressLine2());
        findAddress.setCity(user.getAddress().getCity() == null ? "" : user.getAddress().getCity());
        findAddress.setState(user.getAddress().getState() == null ? "" : user.getAddress().getState());
        findAddress.setCountry(user.getAddress().getCountry() == null ? "" : user.getAddress().getCountry());
        findAddress.setZipCode(user.getAddress().getZipCode() == null ? "" : user.getAddress().getZipCode());
        findAddress.setCountryCode(user.getAddress().getCountryCode() == null ? "" : user.getAddress().getCountryCode());
        findAddress.setMobile(user.getAddress().getMobile() == null ? "" : user.getAddress().getMobile());

        uuid = user.getUuid() == null ? "" : user.getUuid();
        digitalId = user.getDigitalId() == null ? "" : user.getDigitalId();
        firstName = user.getFirstName() == null ? "" : user.getFirstName();
        lastName = user.getLastName() == null ? "" : user.getLastName();
        email = user.getEmail() == null ? "" : user.getEmail();
        // Profile values fall back to the current AppConfig values, which an earlier set call may
        // already have overwritten, not to the class's initial defaults.
        language = user.getProfile().getLanguage() == null ? AppConfig.LANGUAGE : user.getProfile().getLanguage();
        countryId = user.getProfile().getCountryId() == null ? AppConfig.COUNTRY_ID : user.getProfile().getCountryId().intValue();
        countryCode = user.getProfile().getCountryCode() == null ? AppConfig.COUNTRY_CODE : user.getProfile().getCountryCode();
        countryName = user.getProfile().getCountryName() == null ? AppConfig.COUNTRY_NAME : user.getProfile().getCountryName();
        zipCode = user.getProfile().getZipCode() == null ? "" : user.getProfile().getZipCode();
        twoFactorAuthentication = user.getProfile().getTwoFactorAuthentication() == null ? false : user.getProfile().getTwoFactorAuthentication();

        accountBalance = user.getAccount().getAccountBalance() == null ? 0 : user.getAccount().getAccountBalance();
        currencyCode = user.getAccount().getCurrencyCode() == null ? AppConfig.CURRENCY_CODE : user.getAccount().getCurrencyCode();
        currencySymbol = user.getAccount().getCurrencySymbol() == null ? AppConfig.CURRENCY_SYMBOL : user.getAccount().getCurrencySymbol();

        // Rewards are zeroed first so an account without a reward block clears a previous user's
        // values instead of keeping them.
        rewardWalletBalance = 0.0;
        rewardKwBalance = 0.0;
        rewardTimeBalance = 0.0;
        rewardFreeSessionBalance = 0.0;
        if (user.getAccount().getReward() != null) {
            rewardWalletBalance = user.getAccount().getReward().getAmount() == null ? 0.0 : user.getAccount().getReward().getAmount().doubleValue();
            rewardKwBalance = user.getAccount().getReward().getkWh() == null ? 0.0 : user.getAccount().getReward().getkWh().doubleValue();
            rewardTimeBalance = user.getAccount().getReward().getTime() == null ? 0.0 : user.getAccount().getReward().getTime().doubleValue();
            rewardFreeSessionBalance = user.getAccount().getReward().getChargingSession() == null ? 0.0 : user.getAccount().getReward().getChargingSession().doubleValue();
        }

        // With addToken, the token is stored and the user's email is written into preLogin and
        // saved through DataProcessor; preLogin is read nowhere else here, so callers can pass
        // null when addToken is false.
        if (addToken) {
            token = user.getToken();
            preLogin.email = email;
            new DataProcessor(context).setPreLogin(preLogin);
        }

        address = findAddress;
        // A null vehicle list keeps the previous list rather than emptying it.
        if (user.getEvList() != null)
            evList = user.getEvList();

        // Writes the resolved values back into the shared AppConfig, so later fallbacks in this
        // class and other code reading AppConfig follow this user; a profile whose country code is
        // null leaves AppConfig.COUNTRY_CODE unchanged.
        AppConfig.LANGUAGE = language;
        AppConfig.COUNTRY_ID = countryId;
        AppConfig.COUNTRY_CODE = countryCode;
        AppConfig.COUNTRY_NAME = countryName;
        AppConfig.CURRENCY_CODE = currencyCode;
        AppConfig.CURRENCY_SYMBOL = getCurrencySymbol();

        // Only a fresh login (addToken and login both true) reinitializes FreshChat and wipes
        // search history; a call with login false keeps them.
        if (addToken && login) {
            FreshChat.reInit(context);
            UtilsService.clearAllSearchHistory(context);
        }
        if (addToken) {
            UtilsService.getConfig(context);
            // Receivers registered for the MainActivity class name as action read the "action"
            // extra to react to the user change.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("action", AppKeyValue.USER_CHANGED));
        }
    }

    /**
     * Refreshes only balance, currency and rewards from an account-balance response; unlike the
     * full set it does not write the currency back into AppConfig.
     */
    public static void set(UserResponse.AccountBalance.Account account) {
        accountBalance = account.getAccountBalance() == null ? 0 : account.getAccountBalance();
        currencyCode = account.getCurrencyCode() == null ? AppConfig.CURRENCY_CODE : account.getCurrencyCode();
        currencySymbol = account.getCurrencySymbol() == null ? AppConfig.CURRENCY_SYMBOL : account.getCurrencySymbol();

        rewardWalletBalance = 0.0;
        rewardKwBalance = 0.0;
        rewardTimeBalance = 0.0;
        rewardFreeSessionBalance = 0.0;
        if (account.getReward() != null) {
            rewardWalletBalance = account.getReward().getAmount() == null ? 0.0 : account.getReward().getAmount().doubleValue();
            rewardKwBalance = account.getReward().getkWh() == null ? 0.0 : account.getReward().getkWh().doubleValue();
            rewardTimeBalance = account.getReward().getTime() == null ? 0.0 : account.getReward().getTime().doubleValue();
            rewardFreeSessionBalance = account.getReward().getChargingSession() == null ? 0.0 : account.getReward().getChargingSession().doubleValue();
        }
    }


    /**
     * Copies the current address's country code and mobile into the incoming address object,
     * changing the caller's instance, so a profile edit keeps the mobile number that session()
     * requires.
     */
    public static void set(String firstName, String lastName, AddressInfo address) {
        User.firstName = firstName;
        User.lastName = lastName;
        address.setCountryCode(getAddress().getCountryCode());
        address.setMobile(getAddress().getMobile());
        User.address = address;
    }

    public static void set(Boolean twoFactorAuthentication) {
        User.twoFactorAuthentication = twoFactorAuthentication;
    }

    /**
     * Logs out; AppConfig is reset to fixed defaults first because the fields below copy from
     * AppConfig, and this order keeps both in agreement.
     */
    public static void clear(Context context) {
        AppConfig.LANGUAGE = "en";
        AppConfig.COUNTRY_ID = 1;
        AppConfig.COUNTRY_CODE = "US";
        AppConfig.COUNTRY_NAME = "United States";
        AppConfig.CURRENCY_CODE = "USD";
        AppConfig.CURRENCY_SYMBOL = "&#36;";

        uuid = "";
        digitalId = "";
        firstName = "";
        lastName = "";
        email = "";
        language = AppConfig.LANGUAGE;
        countryId = AppConfig.COUNTRY_ID;
        countryCode = AppConfig.COUNTRY_CODE;
        countryName = AppConfig.COUNTRY_NAME;
        zipCode = "";
        twoFactorAuthentication = false;
        accountBalance = 0.0;
        rewardWalletBalance = 0.0;
        rewardKwBalance = 0.0;
        rewardTimeBalance = 0.0;
        rewardFreeSessionBalance = 0.0;
        currencyCode = AppConfig.CURRENCY_CODE;
        currencySymbol = AppConfig.CURRENCY_SYMBOL;
        token = "";
        address = new AddressInfo();
        evList = new ArrayList<EV>();

        // Replaces the stored pre-login record with an empty one and turns the two-factor reminder
        // flag off in persistent storage.
        new DataProcessor(context).setPreLogin(new UserRquest.PreLogin());
        new DataProcessor(context).setBoolean(AppKeyValue.TWO_FACTOR_AUTHENTICATION_REMINDER, false);
        FreshChat.reInit(context);

        // Runs the same config refresh, history wipe and USER_CHANGED broadcast as a fresh login,
        // so listeners handle logout and login alike.
        UtilsService.getConfig(context);
        UtilsService.clearAllSearchHistory(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("action", AppKeyValue.USER_CHANGED));
    }

    // A session exists only when token, uuid, email and mobile are all set
    public static boolean session() {
        boolean session = false;
        try {
            // If the response carried no token, token is null and length() throws; the catch
            // swallows it and the result stays false.
            if (token.length() != 0 && uuid.length() != 0 && email.length() != 0 && address.getMobile().length() != 0) {
                session = true;
            }
        } catch (Exception e) {
        }
        return session;
    }

    /**
     * Builds up to two uppercase initials: first "ana" and last "ruiz" give "AR", only a first
     * name gives "A", and both empty give "".
     */
    public static String profileImage() {
        String image = "";
        if (firstName.length() > 0) {
            image = firstName.substring(0, 1);
        }
        if (lastName.length() > 0) {
            image = image + lastName.substring(0, 1);
        }
        return (image == null) ? "" : image.toUpperCase();
    }

    /**
     * Adds a space only when a last name exists: "Ana" with "Ruiz" gives "Ana Ruiz", "Ana" with ""
     * gives "Ana".
     */
    public static String fullName() {
        return lastName.length() > 0 ? firstName + " " + lastName : firstName;
    }

    public static Double getAccountBalance() {
        return accountBalance;
    }

    /**
     * Returns the stored object itself, so changes made through it alter the user's address.
     */
    public static AddressInfo getAddress() {
        return address;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static int getCountryId() {
        return countryId;
    }

    public static String getCountryName() {
        return countryName;
    }

    public static String getCurrencyCode() {
        return currencyCode;
    }

    public static String getCurrencySymbol() {
        return currencySymbol;
    }

    public static String getDigitalId() {
        return digitalId;
    }

    public static String getEmail() {
        return email;
    }

    /**
     * Returns the stored list itself, so callers modifying it change the user's vehicle list.
     */
    public static ArrayList<EV> getEvList() {
        return evList;
    }

    public static String getFirstName() {
        return firstName;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getLastName() {
        return lastName;
    }

    public static Double getRewardFreeSessionBalance() {
        return rewardFreeSessionBalance;
    }

    public static Double getRewardKwBalance() {
        return rewardKwBalance;
    }

    public static Double getRewardTimeBalance() {
        return rewardTimeBalance;
    }

    public static Double getRewardWalletBalance() {
        return rewardWalletBalance;
    }

    public static String getToken() {
        return token;
    }

    public static Boolean getTwoFactorAuthentication() {
        return twoFactorAuthentication;
    }

    public static String getUuid() {
        return uuid;
    }

    public static String getZipCode() {
        return zipCode;
    }
}
