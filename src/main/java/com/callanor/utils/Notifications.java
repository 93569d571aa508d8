/*
 * Turns incoming push actions into system notifications. sendNotification swaps the server text
 * for a localized message chosen by the action, decodes HTML in it and posts a big-text
 * notification. sendChargingSessionNotification instead fills a collapsed and an expanded custom
 * layout with session details. Both build a tap intent to SplashActivity carrying the action, user
 * id and reference, create the shared high-importance channel on Android 8 and later, and post
 * under an id taken from the current time of day. No state is kept between calls.
 */
package com.callanor.utils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.callanor.R;
import com.callanor.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class Notifications {

    /**
     * Action names matched with equalsIgnoreCase against the action argument; only some get their
     * own branch in sendNotification, and any unmatched action keeps its message as given.
     */
    public static String DRIVER_GROUP = "Driver Group";
    public static String NOTIFY_ME = "Notify Me";
    public static String RESERVATION = "Reservation";
    public static String CANCEL_RESERVATION = "Cancel Reservation";
    public static String TRANSACTION = "Transaction";
    public static String FORCE_TO_LOGOUT = "Force To Logout";
    public static String CHARGING_SESSION = "Charging Session";
    public static String USER_ACCOUNT_DELETED = "User Account Deleted";
    public static String USER_ACCOUNT_UPDATED = "User Account Updated";
    public static String RFID_ACTIVATED = "RFID Activated";
    public static String LOW_BALANCE = "Low Balance";
    public static String SITE_UP = "Site Up";
    public static String METER_VALUE = "Meter Value";
    public static String IDLE_BILLING = "Idle Billing";
    public static String PORT_STATUS = "Port Status";

    /**
     * Requires a non-null action, and a non-null message for every action except RFID Activated,
     * since both are dereferenced; refId must hold a JSON object for the station, reservation,
     * site and driver group actions, and balance and currency are read only for Low Balance.
     */
    @SuppressLint({"SimpleDateFormat", "InlinedApi", "NewApi"})
    public static void sendNotification(Context context, String action, String message, long userId, String refId, Double balance, String currency) {

        // Only a refId that fails to parse, or lacks the key read from it, clears this flag; every
        // other path posts a notification.
        boolean isShow = true;
        if (action.equalsIgnoreCase(RFID_ACTIVATED)) {
            message = context.getString(R.string.rfid_activated_successfully);
        } else if (action.equalsIgnoreCase(LOW_BALANCE)) {
            try {
                // A null balance throws on unboxing and lands in the catch; like a zero or
                // negative balance, it leaves the server message unchanged.
                if (balance > 0) {
                    String currencySymbol = Utils.currencySymbol(currency);
                    // The text names the configured minimum top-up amount, not the user's balance,
                    // prefixed by the symbol for currency.
                    String balanceText = Utils.currencyFormat(AppKeyValue.ADD_MONEY_MINIMUM_AMOUNT);
                    message = String.format(context.getString(R.string.your_account_balance_low_make_sure_minimum_balance_of_n), currencySymbol + balanceText);
                }
            } catch (Exception ignored) {

            }
        } else if (action.equalsIgnoreCase(NOTIFY_ME)) {
            try {
                // A refId such as {"referNo":"A12"} puts A12 into the station-available text;
                // invalid JSON or a missing referNo throws JSONException and suppresses the
                // notification.
                JSONObject jsonObject = new JSONObject(refId);
                message = String.format(context.getString(R.string.station_s_is_available_now), jsonObject.getString("referNo"));
            } catch (JSONException e) {
                isShow = false;
            }
        } else if (action.equalsIgnoreCase(RESERVATION)) {
            try {
                JSONObject jsonObject = new JSONObject(refId);
                message = String.format(context.getString(R.string.station_s_is_reserved_for_you), jsonObject.getString("referNo"));
            } catch (JSONException e) {
                isShow = false;
            }
        } else if (action.equalsIgnoreCase(TRANSACTION)) {

        } else if (action.equalsIgnoreCase(CHARGING_SESSION)) {
            // Two known English server texts are matched by substring and replaced with their
            // localized versions; any other charging-session text passes through.
            if (message.contains("No energy is being consumed, either car is fully charged or charging session might be interrupted.")) {
                message = context.getString(R.string.notification_no_energy_is_being_consumed);
            } else if (message.contains("Charging Activity update: Hello, this is to notify you that your car has been charging for 3+ hours.")) {
                message = context.getString(R.string.notification_3_hrs_update);
            }
        } else if (action.equalsIgnoreCase(SITE_UP)) {
            try {
                JSONObject jsonObject = new JSONObject(refId);
                message = String.format(context.getString(R.string.site_s_is_available_now), jsonObject.getString("siteName"));
            } catch (JSONException e) {
                isShow = false;
            }
        } else if (action.equalsIgnoreCase(DRIVER_GROUP)) {
            try {
                JSONObject jsonObject = new JSONObject(refId);
                // A status other than approved or declined keeps the original message and is still
                // shown; a missing status key suppresses the notification.
                if (jsonObject.getString("status").equalsIgnoreCase(AppKeyValue.APPROVED)) {
                    message = context.getString(R.string.driver_group_request_approved);
                } else if (jsonObject.getString("status").equalsIgnoreCase(AppKeyValue.DECLINED)) {
                    message = context.getString(R.string.driver_group_request_rejected);
                }
            } catch (JSONException e) {
                isShow = false;
            }
        }

        // Each currency symbol entry found literally in the text is replaced by what
        // Utils.fromHtml returns for it; this runs for every action, including ones that are then
        // suppressed.
        for (int i = 0; i < AppKeyValue.CURRENCY_SYMBOL().size(); i++) {
            message = message.replace(AppKeyValue.CURRENCY_SYMBOL().get(i), Utils.fromHtml(AppKeyValue.CURRENCY_SYMBOL().get(i)));
        }

        if (isShow) {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Decoding twice turns escaped markup such as "&lt;b&gt;" into real tags first,
                // then renders those tags as styled text.
                String msg = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY).toString();
                spanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
            } else {
                String msg = Html.fromHtml(message).toString();
                spanned = Html.fromHtml(msg);
            }

            // Set up an intent so that tapping the notifications returns to this app:
            Intent intent = new Intent(context, SplashActivity.class);
            // If SplashActivity is already in the task, the activities above it are finished
            // rather than stacked under a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("action", action);
            intent.putExtra("userId", userId);
            intent.putExtra("refId", refId);
            // Extras are ignored when Android matches pending intents, so the request code is what
            // keeps this one from reusing an earlier intent for the same activity with its older
            // action and refId.
            PendingIntent pi = PendingIntent.getActivity(context, Utils.randomRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE);

            // Notification
            NotificationCompat.Builder b = new NotificationCompat.Builder(context, "FCM_DEFAULT_CHANNEL_ID")
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.drawable.ic_stat_ic_notification)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(spanned)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(spanned))
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pi);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android 8 and later a notification on a channel that was never created is not
            // shown, so the channel is created on every call before notify; its id matches the one
            // given to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The user-visible name of the channel.
                CharSequence channelName = context.getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("FCM_DEFAULT_CHANNEL_ID", channelName, importance);

                // Configure the notification channel.
                notificationManager.createNotificationChannel(mChannel);
            }
            try {
                // The id is the local time of day as digits, e.g. 14:05:09.123 gives 140509123;
                // the largest value, 235959999, fits in an int, and leading zeros drop out, so
                // 00:00:01.500 gives 1500.
                int id = Integer.valueOf(new SimpleDateFormat("HHmmssSSS").format(Calendar.getInstance().getTime()));
                notificationManager.notify(id /* ID of notification */, b.build());
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Posts a session-end notification with custom layouts. The reason codes Remote, TimeExpired
     * and EVDisconnected, compared ignoring case, become localized text; any other message is
     * shown as received.
     */
    @SuppressLint({"UnspecifiedImmutableFlag", "RemoteViewLayout", "SimpleDateFormat"})
    public static void sendChargingSessionNotification(Context context, String action, long userId, String sessionId, String message, String siteName, String connectorId, double duration, double energyDelivered, Double finalCost, String currency) {

        if (message.equalsIgnoreCase("Remote")) {
            message = context.getString(R.string.notification_remote);
        } else if (message.equalsIgnoreCase("TimeExpired")) {
            message = context.getString(R.string.notification_time_expired);
        } else if (message.equalsIgnoreCase("EVDisconnected")) {
            message = context.getString(R.string.notification_EV_disconnected);
        }

        RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                R.layout.layout_session_notification_collapsed);
        // The collapsed layout carries only the message; the expanded one repeats it and adds the
        // labelled detail rows.
        collapsedView.setTextViewText(R.id.textViewGreetings, Utils.fromHtml(message));

        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.layout_session_notification);
        expandedView.setTextViewText(R.id.textViewGreetings, Utils.fromHtml(message));
        expandedView.setTextViewText(R.id.textViewTitle, context.getString(R.string.your_charging_details));
        expandedView.setTextViewText(R.id.textViewStationNameLabel, context.getString(R.string.station_name));
        expandedView.setTextViewText(R.id.textViewStationName, ": " + siteName);
        expandedView.setTextViewText(R.id.textViewPortIdLabel, context.getString(R.string.connector_id));
        expandedView.setTextViewText(R.id.textViewPortId, ": " + connectorId);
        expandedView.setTextViewText(R.id.textViewEnergyDeliveredLabel, context.getString(R.string.energy_delivered));
        // Each value is prefixed with ': ' to follow its label view; energy goes through
        // Utils.kWhFormat and the s_kwh format string, cost is the HTML-decoded currency followed
        // by Utils.currencyFormat of finalCost, and duration is rendered by Utils.time.
        expandedView.setTextViewText(R.id.textViewEnergyDelivered, ": " + String.format(context.getString(R.string.s_kwh), Utils.kWhFormat(energyDelivered)));
        expandedView.setTextViewText(R.id.textViewFinalCostLabel, context.getString(R.string.final_cost));
        expandedView.setTextViewText(R.id.textViewFinalCost, ": " + Utils.fromHtml(currency) + Utils.currencyFormat(finalCost));
        expandedView.setTextViewText(R.id.textViewDurationLabel, context.getString(R.string.duration));
        expandedView.setTextViewText(R.id.textViewDuration, ": " + Utils.time(context, duration));

        // The app logo view is visible only from Android 7.0 through 11 (API 24 to 30); on 12 and
        // later, and before 7.0, it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            collapsedView.setViewVisibility(R.id.imageViewAppLogo, View.GONE);
            expandedView.setViewVisibility(R.id.imageViewAppLogo, View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            collapsedView.setViewVisibility(R.id.imageViewAppLogo, View.VISIBLE);
            expandedView.setViewVisibility(R.id.imageViewAppLogo, View.VISIBLE);
        } else {
            collapsedView.setViewVisibility(R.id.imageViewAppLogo, View.GONE);
            expandedView.setViewVisibility(R.id.imageViewAppLogo, View.GONE);
        }

        // Set up an intent so that tapping the notifications returns to this app:
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", action);
        intent.putExtra("userId", userId);
        // The session id goes into the refId extra, the same key sendNotification uses for its
        // reference string.
        intent.putExtra("refId", sessionId);
        PendingIntent pi = PendingIntent.getActivity(context, Utils.randomRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE);

        // Notification
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "FCM_DEFAULT_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setCustomContentView(collapsedView)

                .setCustomBigContentView(expandedView)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())

                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pi);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same channel id, name and importance as sendNotification, so both methods post to one
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence channelName = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("FCM_DEFAULT_CHANNEL_ID", channelName, importance);

            // Configure the notification channel.
            notificationManager.createNotificationChannel(mChannel);
        }
        try {
            // Same time-of-day id as sendNotification; any failure while formatting or posting is
            // swallowed, so nothing is shown and no error reaches the caller.
            int id = Integer.valueOf(new SimpleDateFormat("HHmmssSSS").format(Calendar.getInstance().getTime()));
            notificationManager.notify(id /* ID of notification */, b.build());
        } catch (Exception ignored) {

        }

    }

}
