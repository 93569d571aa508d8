/*
 * Carries sign-in details for three kinds of sign-in: email only, country code with mobile, or a
 * social id with email and full name. The three-argument constructor derives first and last names
 * from the full name.
 */
package com.callanor.model;

import com.callanor.utils.Utils;

public class Login {
    private String email;
    private String firstName;
    private String lastName;
    private String mobile;
    private String otp;
    private String countryCode;
    private String socialId;

    public Login() {
        this.email = "";
        this.mobile = "";
        this.otp = "";
        this.countryCode = "";
    }

    public Login(String email) {
        new Login();
        this.email = email;
    }

    public Login(String countryCode, String mobile) {
        new Login();
        this.mobile = mobile;
        this.countryCode = countryCode;
    }

    /**
     * Splits the full name on single spaces: with one token the whole name is the first name and
     * lastName stays unset; otherwise the first token is the first name and the remainder, after
     * Utils.leftRightTrim, is the last name. For example "Ann Marie Lee" gives "Ann" and "Marie
     * Lee".
     */
    public Login(String socialId, String email, String fullName) {
        new Login();
        this.email = email;
        this.socialId = socialId;
        this.firstName = fullName;

        String[] userfullName = fullName.split(" ");

        if (userfullName.length > 1) {
            this.firstName = userfullName[0];

            // Cutting by the first token's length keeps any inner spaces of the rest, so "Ann
            // Lee" still yields "Lee" once trimmed.
            fullName = fullName.substring(this.firstName.length());

            fullName = Utils.leftRightTrim(fullName);
            lastName = fullName;
        }
    }

    public String getCountryCode() {
        return countryCode;
    }


    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSocialId() {
        return socialId;
    }

}
