/*
 * Mutable record of user fields with public defaults: role "Driver", language "en", and
 * organisation and country values taken from AppConfig when each instance is created.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;

public class UserInfo {
    public String uuid = "";
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String socialId = "";
    public String socialType = "";
    public String otp = "";
    public String password = "";
    public String role = "Driver";
    public Boolean firstFactor = false;
    public String orgId = String.valueOf(AppConfig.ORG_ID);
    public String orgName = AppConfig.ORG_NAME;
    public String language = "en";
    public int countryId = AppConfig.COUNTRY_ID;
}
