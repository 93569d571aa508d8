package com.callanor.utils;

import android.app.Activity;
import android.os.Build;

import com.callanor.model.User;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains helper static methods for dealing with the Payments API.
 */
public class GooglePaymentsUtil {
    public static List<String> SHIPPING_SUPPORTED_COUNTRIES =
            Arrays.asList("US", "GB");
    public static List<String> SUPPORTED_NETWORKS =
            Arrays.asList(
                    "AMEX",
                    "DISCOVER",
                    "JCB",
                    "MASTERCARD",
                    "VISA");
    public static List<String> SUPPORTED_METHODS =
            Arrays.asList(
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS");

    /**
     * Base request object with the API version used in all requests.
     */
    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    /**
     * Configure your site's support for payment methods supported by the Google Pay API.
     * <p>
     * Each member of allowedAuthMethods should be supported by your gateway.
     *
     * @throws JSONException
     */
    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", new JSONArray(SUPPORTED_METHODS));
        parameters.put("allowedCardNetworks", new JSONArray(SUPPORTED_NETWORKS));
        // Optionally, you can add billing address/phone number associated with a CARD payment method.
        parameters.put("billingAddressRequired", true);
        parameters.put("billingAddressParameters", billingAddressParameters);

        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    /**
     * Parameterize a {@link JSONObject} containing a base configuration to identify your goods and
     * services to help tailor the user experience.
     *
     * @return Google Pay merchant information
     */
    private static JSONObject getMerchantInfo() throws JSONException {
        return new JSONObject().put("merchantName", "EvGateway");
    }

    /**
     * Stripe publishable key matching the user's currency, used for gateway tokenization.
     */
    private static String publishableKey = "";

    /**
     * Picks the Stripe publishable key whose currency matches the user's. The last match wins.
     * With no match, publishableKey keeps its previous value, which starts as an empty string.
     */
    private static JSONObject getGatewayTokenizationSpecification() throws JSONException {
        // Double-brace initialization creates anonymous JSONObject subclasses that run put in
        // instance initializers.
        return new JSONObject() {{
            put("type", "PAYMENT_GATEWAY");
            // This loop runs before the nested parameters are built, so publishableKey is current
            // when it is put.
            for (int i = 0; i < AppConfig.CONFIG.getStripeKeys().size(); i++) {
                if (AppConfig.CONFIG.getStripeKeys().get(i).getCurrencyCode().equalsIgnoreCase(User.getCurrencyCode())) {
                    publishableKey = AppConfig.CONFIG.getStripeKeys().get(i).getPk();
                }
            }
            put("parameters", new JSONObject() {{
                put("gateway", "stripe");
                put("stripe:version", "2018-10-31");

                put("stripe:publishableKey", publishableKey);
            }});
        }};
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @param priceCents formatted total price.
     * @return information about the requested payment.
     * @throws JSONException
     */
    private static JSONObject getTransactionInfo(String priceCents) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", priceCents);
        transactionInfo.put("totalPriceStatus", "FINAL");
        // Country and currency come from AppConfig, not from the user's currency that selected the
        // key above.
        transactionInfo.put("countryCode", AppConfig.COUNTRY_CODE);
        transactionInfo.put("currencyCode", AppConfig.CURRENCY_CODE);
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");

        return transactionInfo;
    }
    /**
     * Request used to check whether the user is ready to pay with Google Pay.
     *
     * @return the request, or null below API 24.
     */
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        // java.util.Optional needs API 24. Below that this returns null rather than an Optional,
        // so callers must check both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                JSONObject isReadyToPayRequest = getBaseRequest();
                isReadyToPayRequest.put(
                        "allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));

                return Optional.of(isReadyToPayRequest);

            } catch (JSONException e) {
            }

            // Reached only when building the JSON throws.
            return Optional.empty();
        }
        return null;
    }

    /**
     * @return an optional payment methods field
     * @throws JSONException
     */
    private static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification());

        return cardPaymentMethod;
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return Payment data expected by your app, or null below API 24.
     */
    public static Optional<JSONObject> getPaymentDataRequest(long priceInCents) {
        // Same API 24 rule: below it this returns null, and a JSON failure returns an empty
        // Optional.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            final String price = centsToString(priceInCents);

            try {
                JSONArray allowedCountryCodes = new JSONArray(SHIPPING_SUPPORTED_COUNTRIES);
                JSONObject shippingAddressParameters = new JSONObject();
                shippingAddressParameters.put("phoneNumberRequired", false);
                shippingAddressParameters.put("allowedCountryCodes", allowedCountryCodes);

                JSONObject paymentDataRequest = getBaseRequest();
                paymentDataRequest.put(
                        "allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
                paymentDataRequest.put("transactionInfo", getTransactionInfo(price));
                paymentDataRequest.put("merchantInfo", getMerchantInfo());

                /* An optional shipping address requirement is a top-level property of the PaymentDataRequest
                 * JSON object. */
                paymentDataRequest.put("shippingAddressRequired", true);
                paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);

                return Optional.of(paymentDataRequest);

            } catch (JSONException e) {
                return Optional.empty();
            }
        }
        return null;
    }

    /**
     * Converts cents to a string format accepted by {@link
     * GooglePaymentsUtil#getPaymentDataRequest(long)}.
     *
     * @param cents value of the price.
     */
    public static String centsToString(long cents) {
        // Divides by 100 and gives exactly two decimals. For example, 1234 gives "12.34" and 5
        // gives "0.05".
        return new BigDecimal(cents)
                .divide(CENTS_IN_A_UNIT, 2, RoundingMode.HALF_EVEN)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString();
    }

    /**
     * Creates an instance of {@link PaymentsClient} for use in an {@link Activity} using the
     * environment set in {@link AppConfig}.
     *
     * @param activity is the caller's activity.
     */
    public static PaymentsClient createPaymentsClient(Activity activity) {
        // Any value other than PRODUCTION, ignoring case, uses the Wallet test environment.
        if (AppConfig.ENVIRONMENT.equalsIgnoreCase("PRODUCTION")) {
            Wallet.WalletOptions walletOptions =
                    new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build();
            return Wallet.getPaymentsClient(activity, walletOptions);

        } else {
            Wallet.WalletOptions walletOptions =
                    new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build();
            return Wallet.getPaymentsClient(activity, walletOptions);
        }
    }

    /**
     * Declared after its use, but static fields are all initialized at class load, before
     * centsToString can run.
     */
    public static BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100d);
}
