/*
 * Fixed English message strings held as public constants, covering success, invalid parameters,
 * duplicate records, payments and cards, stations and ports, and account conditions. The text
 * itself is the value, so its exact spelling, capitalisation and spacing decide what any
 * comparison against it matches; editing a string changes which text counts as equal.
 */
package com.callanor.utils;

public class ResponseMessage {

    public static final String SUCCESS = "Success";
    /**
     * Parameter messages are not worded alike: some read Invalid Parameter, others Invalid
     * parameter plus a field name, and the password and email ones start with lowercase invalid.
     */
    public static final String INVALID_PARAM_MESSAGE = "Invalid Parameter Message";
    public static final String INVALID_PARAM_SUBJECT = "Invalid Parameter Subject";
    public static final String INVALID_PARAM_FIRSTNAME = "Invalid parameter firstName";
    public static final String INVALID_PARAM_LASTNAME = "Invalid parameter lastName";
    public static final String INVALID_PASSWORD = "invalid password";
    public static final String INVALID_PHONE_NUMBER = "Invalid parameter mobile";
    public static final String INVALID_EMAIL = "invalid emailId";
    public static final String INVALID_OLD_PASSWORD = "Invalid parameter oldPassword";
    /**
     * Phone number conflicts have three separate strings (Already Exists, Already Registered,
     * Already In Use); they are distinct values and cannot stand in for each other.
     */
    public static final String PHONE_NUMBER_EXIST = "Phone Number Already Exists";
    public static final String EMAIL_EXIST = "Email Already Exists";
    public static final String PHONE_NUMBER_ALREADY_REGISTERED = "Phone Number Already Registered";
    public static final String RFID_EXIST = "RFID exists";
    public static final String RFID_REQUEST_IN_PROCESS = "RFID request is in progress";
    public static final String REQUEST_IN_PROCESS = "Request is in progress";
    public static final String CARD_ALREADY_EXIST = "card already exist";
    public static final String INVALID_PROMOCODE = "Invalid PromoCode";
    public static final String RECORD_NOT_FOUND = "Record Not Found";
    public static final String UNAUTHORIZED_ACCESS = "Unauthorized Access";
    public static final String PROMOCODE_ALREADY_USED = "Promocode Already Used";
    public static final String CONFIRM_PASSWORD_DOES_NOT_MATCH = "Confirm Password should match with New Password";
    public static final String SAME_PASSWORD = "New Password should not be same as Old Password";
    /**
     * Payment and card outcomes; AMOUNT_REVERSED reports a completed reversal and REVERSAL_FAILED
     * its failure, separate from PAYMENT_FAILED and PRE_AUTHORIZATION_FAILED.
     */
    public static final String PAYMENT_FAILED = "Payment Failed";
    public static final String PRE_AUTHORIZATION_FAILED = "Preauthorization Failed";
    public static final String REVERSAL_FAILED = "Reversal Failed";
    public static final String AMOUNT_REVERSED = "Amount Reversed";
    public static final String CARD_EXPIRED = "Card Expired";
    /**
     * The station id strings spell Id and ID differently, and the not-found one reads Not Exist
     * without a trailing s, so an exact comparison must use them as written.
     */
    public static final String INVALID_STATION_ID = "Invalid Station Id";
    public static final String STATION_ID_ALREADY_EXISTS = "Station ID Already Exists";
    public static final String STATION_ID_NOT_EXISTS = "Station Id Not Exist";
    public static final String PHONE_NUMBER_ALREADY_INUSE = "Phone Number Already In Use";
    public static final String USER_DISABLED = "User is disabled";
    public static final String STATION_ALREADY_INUSE = "Station Already In Use";
    public static final String EMAIL_LINKED_TO_OTHER_APP = "Email Linked to Other App";
    public static final String MOBILE_LINKED_TO_OTHER_APP = "Mobile Number Linked to Other App";
    public static final String EMAIL_NOT_VERIFIED = "Email Not Verified";
    public static final String CARD_ALREADY_ACTIVATED = "Card Already Activated";
    public static final String FILE_IS_TOO_LARGE = "File is too large";
    public static final String IMAGE_UPLOAD_LIMIT_EXCEEDED = "Image Upload Limit Exceeded";
    public static final String MAINTAIN_MIN_ONE_CARD = "Maintain minimum one card";
    public static final String USER_NOT_EXIST = "User Not Exist";
    public static final String CARD_NOT_FOUND = "Card Not Found";
    public static final String CARD_EXISTS_IN_AUTO_RELOAD = "Card Exists In AutoReload";
    public static final String INVALID_ORG_ID = "Invalid OrgId";
    public static final String REVIEW_ALREADY_EXISTS = "Review Already Exists";
    public static final String PORT_RESERVED = "Port Reserved";
    public static final String NEGATIVE_BALANCE = "Negative Balance";
    public static final String PORT_NOT_AVAILABLE = "Port Not Available";
    public static final String INVALID_OTP = "Invalid OTP";
    public static final String MESSAGE_IS_TOO_LONG = "Message is Too Long";
    public static final String MESSAGE_IS_TOO_SHORT = "Message is Too Short";
    public static final String INSUFFICIENT_BALANCE = "Insufficient Balance";
    public static final String INVALID_PARAM_MAKE = "Invalid parameter make";
    public static final String INVALID_PARAM_MODEL = "Invalid parameter model";
    public static final String INVALID_CARD = "Invalid Card";
    public static final String ACTIVE_SESSION = "Active Session";
}
