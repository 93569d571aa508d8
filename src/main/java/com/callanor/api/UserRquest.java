/*
 * Holds plain public-field objects for user account steps: sign-in validation, login,
 * registration, profile update, two-factor and password change. PreLogin collects what the user
 * entered. Validate and Login copy chosen parts of it into new UserInfo and AddressInfo objects,
 * next to a DeviceInfo built from a Context. TwoFactorAuthentication and ChangePassword instead
 * read the current user through the static User getters when constructed, so User must already
 * hold that user.
 */
package com.callanor.api;

import android.content.Context;

import com.callanor.model.AddressInfo;
import com.callanor.model.DeviceInfo;
import com.callanor.model.User;
import com.callanor.model.UserInfo;
import com.callanor.utils.AppConfig;
import com.callanor.utils.Utils;

public class UserRquest {
    /**
     * Copies only email, socialId, country code and mobile from PreLogin; unlike Login, password,
     * otp and firstFactor are not carried over.
     */
    public static class Validate {
        public UserInfo userInfo;
        public AddressInfo address;
        public DeviceInfo deviceInfo;

        public Validate(Context context) {
            userInfo = new UserInfo();

            address = new AddressInfo();

            deviceInfo = new DeviceInfo(context);
        }

        public Validate(Context context, PreLogin preLogin) {
            userInfo = new UserInfo();
            userInfo.email = preLogin.email;
            userInfo.socialId = preLogin.socialId;

            address = new AddressInfo();
            address.setCountryCode(preLogin.countryCode);
            address.setMobile(preLogin.mobile);

            deviceInfo = new DeviceInfo(context);
        }
    }

    /**
     * Every string starts empty and firstFactor false, so unfilled values are never null unless a
     * caller assigns null.
     */
    public static class PreLogin {
        public String email;
        public String mobile;
        public String countryCode;
        public String iso;
        public String socialId;
        public String socialType;
        public String firstName;
        public String lastName;
        public String otp;
        public String password;
        public String status;
        public Boolean firstFactor;

        public PreLogin() {
            email = "";
            mobile = "";
            countryCode = "";
            iso = "";
            socialId = "";
            socialType = "";
            firstName = "";
            lastName = "";
            otp = "";
            password = "";
            status = "";
            firstFactor = false;
        }

        /**
         * name must not be null, since split runs on it. A single word such as "Ada" becomes
         * firstName, and lastName keeps its earlier value. For "Ada King Lovelace", firstName is
         * "Ada", and the text after those three characters, " King Lovelace", goes through
         * Utils.leftRightTrim into lastName.
         */
        public void setFullName(String name) {
            firstName = name;
            String[] names = name.split(" ");
            if (names.length > 1) {
                firstName = names[0];
                // the first name is always the leading part of the full name
                lastName = Utils.leftRightTrim(name.substring(firstName.length()));
            }
        }
    }

    public static class TwoFactorAuthentication {
        public String uuid;
        public String email;
        public String mobile;
        public String countryCode;
        public Boolean twoFactorAuthentication;
        public String otp;
        public String password;

        /**
         * Reads uuid, email, mobile and country code from User at construction; the flag starts
         * false, and otp and password start empty for the caller to fill.
         */
        public TwoFactorAuthentication() {
            uuid = User.getUuid();
            email = User.getEmail();
            mobile = User.getAddress().getMobile();
            countryCode = User.getAddress().getCountryCode();
            twoFactorAuthentication = false;
            otp = "";
            password = "";
        }

        /**
         * Same as the no-argument form except that otp is taken from preLogin.
         */
        public TwoFactorAuthentication(PreLogin preLogin) {
            uuid = User.getUuid();
            email = User.getEmail();
            mobile = User.getAddress().getMobile();
            countryCode = User.getAddress().getCountryCode();
            twoFactorAuthentication = false;
            otp = preLogin.otp;
            password = "";
        }
    }

    public static class Login {
        public UserInfo userInfo;
        public AddressInfo address;
        public DeviceInfo deviceInfo;

        public Login(Context context) {
            userInfo = new UserInfo();

            address = new AddressInfo();

            deviceInfo = new DeviceInfo(context);
        }

        /**
         * Unlike Validate, also copies password, otp and firstFactor into userInfo; preLogin's
         * iso, socialType, names and status are not copied.
         */
        public Login(Context context, PreLogin preLogin) {
            userInfo = new UserInfo();
            userInfo.email = preLogin.email;
            userInfo.socialId = preLogin.socialId;
            userInfo.password = preLogin.password;
            userInfo.otp = preLogin.otp;
            userInfo.firstFactor = preLogin.firstFactor;

            address = new AddressInfo();
            address.setCountryCode(preLogin.countryCode);
            address.setMobile(preLogin.mobile);

            deviceInfo = new DeviceInfo(context);
        }
    }

    public static class Register {
        public UserInfo userInfo;
        public AddressInfo address;
        public DeviceInfo deviceInfo;

        public Register(Context context) {
            userInfo = new UserInfo();

            address = new AddressInfo();

            deviceInfo = new DeviceInfo(context);
        }
    }

    public static class UpdateProfile {
        public UserInfo userInfo;
        public AddressInfo address;

        /**
         * Carries only userInfo and address, with no DeviceInfo, unlike Login, Validate and
         * Register.
         */
        public UpdateProfile(Context context) {
            userInfo = new UserInfo();

            address = new AddressInfo();
        }
    }

    public static class ChangePassword {
        public String uuid;
        public String oldPassword;
        public String newPassword;
        public String confirmPassword;
        public int orgId;
        public String orgName;

        /**
         * uuid, orgId and orgName are captured once from User and AppConfig, so a later change to
         * the current user's uuid does not reach an existing object.
         */
        public ChangePassword() {
            uuid = User.getUuid();
            oldPassword = "";
            newPassword = "";
            confirmPassword = "";
            orgId = AppConfig.ORG_ID;
            orgName = AppConfig.ORG_NAME;
        }
    }
}
