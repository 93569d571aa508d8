/*
 * Request and response bodies for the payment calls: card pre-authorization, Google Pay through
 * Stripe, Stripe card payment, Razorpay payment, and a Stripe payment intent. Organization, device
 * and user fields are read from AppConfig, User, Guest and Build when an object is constructed.
 * Those values must therefore be set before the object is built, and later changes are not picked
 * up. PreAuthorization and StripePaymentIntent share one device-token step. When
 * AppKeyValue.DEVICE_TOKEN is empty, they make a temporary "GU" token and store it through
 * DataProcessor.
 */
package com.callanor.model;

import android.content.Context;
import android.os.Build;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {
    public static class PreAuthorization {

        /**
         * Taken from AppConfig when the object is created. It has no accessor in this class.
         */
        private int orgId = AppConfig.ORG_ID;

        public long stationId = 0;
        public String referNo = "";
        public long portId = 0;

        public int portPosition = 0;
        public String email = "";
        public String countryCode = "";
        public String phone = "";
        public String billingAddress = "";
        public String zipCode = "";
        public Double authorizeAmount = 0.00;

        public String currencyCode = "";
        public String cardId = "";
        public String cardType = "";
        public String tokenId = "";
        public String paymentId = "";
        public String cardName = "";
        public String cardNo = "";
        public String expiryMonth = "";
        public String expiryYear = "";
        public String CVV = "";

        private String deviceType = AppConfig.DEVICE_TYPE;
        /**
         * The manufacturer and model from the Android build info, joined by one space.
         */
        private String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        private String deviceToken;

        /**
         * The Context is used only to reach DataProcessor when a temporary token has to be stored.
         */
        public PreAuthorization(Context context) {
            // Fall back to a temporary guest token when no device token is stored
            deviceToken = AppKeyValue.DEVICE_TOKEN;
            // AppKeyValue.DEVICE_TOKEN must not be null here, because length() is called on it
            // directly.
            if (deviceToken.length() == 0) {
                // The token is "GU" followed by the current timestamp. Only deviceTempToken is
                // written, and DEVICE_TOKEN stays empty, so every new object built while no device
                // token exists makes a fresh token.
                deviceToken = "GU" + Utils.timestamp();
                DataProcessor keyValue = new DataProcessor(context);
                keyValue.setString(keyValue.deviceTempToken, deviceToken);
            }
        }
    }

    /**
     * No defaults are given, so any field the caller does not set stays null. amount is an int
     * here, while StripePayment uses a Double.
     */
    public static class GooglePayWithStripe {
        public String cardName;
        public String cardNo;
        public String cardType;
        public Boolean defaultCard;
        public String billingAddress1;
        public String billingZipcode;
        public String expiryMonth;
        public String expiryYear;
        public String cardId;
        public String token;
        public int amount;

        private String uuid = User.getUuid();
        public int orgId = AppConfig.ORG_ID;
        public String orgName = AppConfig.ORG_NAME;
    }

   /**
    * Strings default to empty and amount to 0.00. The currency comes from AppConfig, not from the
    * user.
    */
   public static class StripePayment {
        public String cardNo = "";
        public String expiryMonth = "";
        public String expiryYear = "";
        public String cardName = "";
        public String cardType = "";
        public boolean defaultCard = false;
        public String billingAddress1 = "";
        public String billingZipcode ="";

        public String customerId = "";
        public String cardId = "";
        public String tokenId = "";

        private String uuid = User.getUuid();
        public String currencyCode = AppConfig.CURRENCY_CODE;
        public Double amount = 0.00;
        private int orgId = AppConfig.ORG_ID;
        private String orgName = AppConfig.ORG_NAME;
   }

   public static class RazorpayPayment {
        private String uuid = User.getUuid();
        public String paymentId = "";
        public int amount = 0;
        private int orgId = AppConfig.ORG_ID;
        private String orgName = AppConfig.ORG_NAME;
        private String deviceType = AppConfig.DEVICE_TYPE;
   }

   public static class StripePaymentIntent {
       @Expose
       @SerializedName("uuid")
       public String uuid;

       @Expose
       @SerializedName("paymentIntentId")
       public String paymentIntentId;

       @Expose
       @SerializedName("ephemeralKey")
       public String ephemeralKey;

       @Expose
       @SerializedName("customerId")
       public String customerId;

       @Expose
       @SerializedName("clientSecret")
       public String clientSecret;

       public String transactionType = "";

       public Long stationId;
       public Long portId;
       public int rfidCount;
       public Double amount ;
       public String currencySymbol;
       public String currencyCode;

       public String countryCode;
       public String phone;
       public String email;
       public String customerName;
       public String zipCode;
       public String country;
       private int orgId;
       private String deviceType;
       private String deviceName;
       private String deviceToken;

       /**
        * Every field is first reset to an empty or zero value, and then the customer identity is
        * filled in. A field the branch below does not touch keeps its empty value, never null.
        */
       public StripePaymentIntent(Context context) {
            super();
            stationId = 0l;
            portId = 0l;
            rfidCount = 0;
            amount = 0.0;
            currencyCode = "";
            currencySymbol = "";

           countryCode = "";
           phone = "";
           email = "";
           customerName = "";
           zipCode = "";
           country = "";
           orgId = 0;
           deviceType = "";
           deviceName = "";
           deviceToken = "";

           paymentIntentId = "";
           ephemeralKey = "";
           customerId = "";
           clientSecret = "";
           transactionType= "";

           stationId = 0l;
           portId = 0l;
           rfidCount = 0;
           amount = 0.0;
           currencyCode = "";
           currencySymbol = "";

            // A logged-in session supplies the identity from User. Without one, Guest values are
            // used, customerName becomes "Guest", and zip code and country are left empty.
            if(User.session()) {
                uuid = User.getUuid();
                // countryCode comes from the user's address, while country comes from
                // User.getCountryCode().
                countryCode = User.getAddress().getCountryCode();
                phone = User.getAddress().getMobile();
                email = User.getEmail();
                customerName = User.getFirstName();
                zipCode = User.getZipCode();
                country = User.getCountryCode();
            } else {
                uuid = Guest.uuid;
                countryCode = Guest.countryCode;
                phone = Guest.mobile;
                email = Guest.email;
                customerName = "Guest";
                zipCode = "";
                country = "";
            }

            // The organization and device details are set after the identity, whichever branch
            // ran.
            orgId = AppConfig.ORG_ID;
            deviceType = AppConfig.DEVICE_TYPE;
            deviceName = Build.MANUFACTURER + " " + Build.MODEL;
            // Fall back to a temporary guest token when no device token is stored
            deviceToken = AppKeyValue.DEVICE_TOKEN;
            if(deviceToken.length() == 0) {
                deviceToken = "GU" + Utils.timestamp();
                DataProcessor keyValue = new DataProcessor(context);
                keyValue.setString(keyValue.deviceTempToken, deviceToken);
            }
        }

   }

}
