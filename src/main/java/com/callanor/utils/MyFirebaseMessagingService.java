/*
 * Handles Firebase Cloud Messaging events. New registration tokens are saved. Incoming messages
 * are either handed to the Freshchat SDK or dispatched on the data payload's "action" value.
 * Depending on the action, a message becomes a system notification through Notifications, a local
 * broadcast addressed to MainActivity's class name, or, for logout and account events, a launch of
 * AutoLogoutActivity or a call to User.clear. Actions are matched case-insensitively along a fixed
 * chain, so an action matching none of the constants is ignored. JSON in the "extra" field is
 * parsed per action, and most parse failures are swallowed.
 */
package com.callanor.utils;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.AutoLogoutActivity;
import com.callanor.MainActivity;
import com.callanor.R;
import com.callanor.model.User;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    public MyFirebaseMessagingService() {

    }

    /**
     * Called when the FCM registration token is generated or updated.
     * The token is kept for later use and stored in the preferences.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        // The static field always holds the newest token for in-process readers. The same value is
        // also saved through DataProcessor under its fcmToken key.
        AppKeyValue.DEVICE_TOKEN = token;
        DataProcessor dataProcessor = new DataProcessor(this);
        dataProcessor.setString(dataProcessor.fcmToken, token);
        AppLogger.log(TAG, token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        AppLogger.log(TAG, "onMessageReceived");
        // Freshchat's own messages go to its SDK and skip the action dispatch entirely.
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage);
        } else {
            if (remoteMessage.getData() != null) {
                AppLogger.log(TAG, "Message data payload: " + remoteMessage.getData());

                // An empty data map is ignored. Every branch below reads the "action" key
                // directly, so a message without it throws a NullPointerException. Likewise, a
                // non-numeric "userId" makes Long.valueOf throw. Where no closer catch exists, the
                // outermost catch only logs these.
                if (remoteMessage.getData().size() > 0) {
                    try {
                        // These six actions share one notification shape: the payload's body,
                        // userId and refId, with a zero amount and an empty currency symbol.
                        if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.RFID_ACTIVATED) || remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.NOTIFY_ME) || remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.TRANSACTION) || remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.RESERVATION) || remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.SITE_UP) || remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.DRIVER_GROUP)) {
                            Notifications.sendNotification(this, remoteMessage.getData().get("action"), remoteMessage.getData().get("body"), Long.valueOf(remoteMessage.getData().get("userId")), remoteMessage.getData().get("refId"), 0.0, "");
                        } else {
                            if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.LOW_BALANCE)) {
                                try {
                                    // The amount and the key read exactly as "currenySymbol" come
                                    // from the JSON text in "extra". If parsing fails, the same
                                    // notification is still sent with amount 0.0 and no symbol.
                                    // Both catch blocks do the same thing.
                                    JSONObject extra = new JSONObject(remoteMessage.getData().get("extra"));
                                    Notifications.sendNotification(this, remoteMessage.getData().get("action"), remoteMessage.getData().get("body"), Long.valueOf(remoteMessage.getData().get("userId")), remoteMessage.getData().get("refId"), Double.valueOf(extra.getString("amount")), extra.getString("currenySymbol"));
                                } catch (JSONException e) {
                                    Notifications.sendNotification(this, remoteMessage.getData().get("action"), remoteMessage.getData().get("body"), Long.valueOf(remoteMessage.getData().get("userId")), remoteMessage.getData().get("refId"), 0.0, "");
                                } catch (Exception e) {
                                    Notifications.sendNotification(this, remoteMessage.getData().get("action"), remoteMessage.getData().get("body"), Long.valueOf(remoteMessage.getData().get("userId")), remoteMessage.getData().get("refId"), 0.0, "");
                                }
                            } else {
                                if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.CANCEL_RESERVATION)) {
                                    try {
                                        // The text comes from app resources rather than the
                                        // payload body. It switches to the offline wording when
                                        // extra.reason equals AppKeyValue.UNAVAILABLE, ignoring
                                        // case. The reference passed on is extra.stationId instead
                                        // of refId. Any parsing failure means no notification is
                                        // shown.
                                        String message = getString(R.string.reservation_cancelled);
                                        JSONObject extra = new JSONObject(remoteMessage.getData().get("extra"));
                                        if (extra.getString("reason").equalsIgnoreCase(AppKeyValue.UNAVAILABLE)) {
                                            message = getString(R.string.reservation_cancelled_due_to_charger_went_offline);
                                        }
                                        Notifications.sendNotification(this, remoteMessage.getData().get("action"), message, Long.valueOf(remoteMessage.getData().get("userId")), extra.getString("stationId"), 0.0, "");
                                    } catch (Exception e) {

                                    }
                                } else {
                                    if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.CHARGING_SESSION)) {
                                        try {
                                            JSONObject extra = new JSONObject(remoteMessage.getData().get("extra"));
                                            // Every numeric extra arrives as a string and is
                                            // converted with Double.valueOf. A non-numeric time,
                                            // energyConsumption or finalCost therefore throws and
                                            // falls back to the plain body notification.
                                            Notifications.sendChargingSessionNotification(this, remoteMessage.getData().get("action"), Long.valueOf(remoteMessage.getData().get("userId")), extra.getString("sessionId"), extra.getString("greetings"), extra.getString("stationName"), extra.getString("connectorName"), Double.valueOf(extra.getString("time")), Double.valueOf(extra.getString("energyConsumption")), Double.valueOf(extra.getString("finalCost")), extra.getString("currenySymbol"));
                                        } catch (JSONException e) {
                                            Notifications.sendNotification(this, remoteMessage.getData().get("action"), remoteMessage.getData().get("body"), Long.valueOf(remoteMessage.getData().get("userId")), remoteMessage.getData().get("refId"), 0.0, "");
                                        } catch (Exception e) {
                                            Notifications.sendNotification(this, remoteMessage.getData().get("action"), remoteMessage.getData().get("body"), Long.valueOf(remoteMessage.getData().get("userId")), remoteMessage.getData().get("refId"), 0.0, "");
                                        }
                                        // Sent after either the detailed or the fallback
                                        // notification, so listeners hear about the session even
                                        // when its details were malformed. It is skipped only when
                                        // the fallback itself throws into the outer catch.
                                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("action", AppKeyValue.CHARGING_SESSION));
                                    } else {
                                        if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.PORT_STATUS)) {
                                            try {
                                                JSONObject extra = new JSONObject(remoteMessage.getData().get("extra"));
                                                // Port-status updates show no notification and only
                                                // broadcast. Here stationId is put as a long, so a
                                                // receiver must read it as a long, unlike the String
                                                // stationId sent for meter values.
                                                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("action", AppKeyValue.PORT_STATUS_UPDATE).putExtra("stationId", extra.getLong("stationId")));
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.METER_VALUE)) {
                                                try {
                                                    JSONObject extra = new JSONObject(remoteMessage.getData().get("extra"));
                                                    // Relays three String extras. If stationId, portId
                                                    // or sessionId is missing from extra, nothing is
                                                    // broadcast.
                                                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("action", AppKeyValue.METER_VALUE_UPDATE).putExtra("stationId", extra.getString("stationId")).putExtra("portId", extra.getString("portId")).putExtra("sessionId", extra.getString("sessionId")));
                                                } catch (Exception e) {

                                                }
                                            } else {
                                                if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.IDLE_BILLING)) {
                                                    try {
                                                        JSONObject extra = new JSONObject(remoteMessage.getData().get("extra"));
                                                        // The unit starts as singular minutes and becomes
                                                        // plural when billingStartTime exceeds 1. It
                                                        // switches to hour wording when
                                                        // billingStartTimeLabel is "hr", ignoring case. For
                                                        // example, billingStartTime 3 with label "hr" ends
                                                        // on R.string.hours: the formatted number plus that
                                                        // word, placed into the idle_time_billing_within_s
                                                        // template.
                                                        String text = Utils.numberFormat(extra.getString("billingStartTime")) + " " + getString(R.string.minute);
                                                        if (extra.getLong("billingStartTime") > 1) {
                                                            text = Utils.numberFormat(extra.getString("billingStartTime")) + " " + getString(R.string.minutes);
                                                        }
                                                        if (extra.getString("billingStartTimeLabel").equalsIgnoreCase("hr")) {
                                                            text = Utils.numberFormat(extra.getString("billingStartTime")) + " " + getString(R.string.hour);
                                                            if (extra.getLong("billingStartTime") > 1) {
                                                                text = Utils.numberFormat(extra.getString("billingStartTime")) + " " + getString(R.string.hours);
                                                            }
                                                        }
                                                        text = String.format(this.getString(R.string.idle_time_billing_within_s), text);
                                                        Notifications.sendNotification(this, remoteMessage.getData().get("action"), text, Long.valueOf(remoteMessage.getData().get("userId")), extra.getString("stationId"), 0.0, "");
                                                    } catch (Exception e) {
                                                    }
                                                } else {
                                                    if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.FORCE_TO_LOGOUT)) {
                                                        try {
                                                            // FLAG_ACTIVITY_NEW_TASK is needed because the
                                                            // activity is started from a service, not an
                                                            // activity. With no active session the stored user
                                                            // is simply cleared, and any exception also ends in
                                                            // clearing. The deleted-account branch below follows
                                                            // the same pattern.
                                                            if (User.session()) {
                                                                startActivity(new Intent(this, AutoLogoutActivity.class).putExtra("type", Notifications.FORCE_TO_LOGOUT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                                            } else {
                                                                User.clear(this);
                                                            }
                                                        } catch (Exception e) {
                                                            User.clear(this);
                                                        }
                                                    } else {
                                                        if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.USER_ACCOUNT_DELETED)) {
                                                            try {
                                                                if (User.session()) {
                                                                    startActivity(new Intent(this, AutoLogoutActivity.class).putExtra("type", Notifications.USER_ACCOUNT_DELETED).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                                                } else {
                                                                    User.clear(this);
                                                                }
                                                            } catch (Exception e) {
                                                                User.clear(this);
                                                            }
                                                        } else {
                                                            if (remoteMessage.getData().get("action").equalsIgnoreCase(Notifications.USER_ACCOUNT_UPDATED)) {
                                                                try {
                                                                    // Unlike the two branches above, this one checks for
                                                                    // a non-empty uuid instead of User.session() before
                                                                    // showing the logout screen. If the check throws,
                                                                    // the user is cleared.
                                                                    if (User.getUuid().length() > 0) {
                                                                        startActivity(new Intent(this, AutoLogoutActivity.class).putExtra("type", Notifications.USER_ACCOUNT_UPDATED).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                                                    } else {
                                                                        User.clear(this);
                                                                    }
                                                                } catch (Exception e) {
                                                                    User.clear(this);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Only logs the message for failures not handled nearer, including a
                        // missing action, a non-numeric userId, and errors thrown inside the
                        // fallback notifications.
                        AppLogger.log(TAG, "Error: " + e.getMessage());
                    }
                }
            }
        }
    }
}
