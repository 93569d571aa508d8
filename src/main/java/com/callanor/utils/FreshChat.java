/*
 * Sets up the Freshchat support-chat SDK and tells it who the current person is. init configures
 * credentials, attachments, the push token and notifications. It then sends the signed-in user's
 * details, or guest details when a guest email exists. reInit clears the SDK's user and runs init
 * again, and openChat shows the conversation list filtered by tag.
 */
package com.callanor.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.callanor.R;
import com.callanor.model.Guest;
import com.callanor.model.User;
import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.ArrayList;
import java.util.List;

public class FreshChat {

    public static void init(Context context) {
        FreshchatConfig freshchatConfig = new FreshchatConfig(AppConfig.FRESHCHAT_APP_ID, AppConfig.FRESHCHAT_APP_KEY);
        freshchatConfig.setDomain(AppConfig.FRESHCHAT_DOMAIN);
        freshchatConfig.setCameraCaptureEnabled(true);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);
        Freshchat.getInstance(context).init(freshchatConfig);
        // Registers whatever DEVICE_TOKEN holds at this moment, so the push token must be set
        // before init for chat notifications to reach this device.
        Freshchat.getInstance(context).setPushRegistrationToken(AppKeyValue.DEVICE_TOKEN);

        FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig()
                .setNotificationSoundEnabled(true)
                .setLargeIcon(R.mipmap.ic_launcher)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setImportance(NotificationManager.IMPORTANCE_MAX);
        Freshchat.getInstance(context).setNotificationConfig(freshchatNotificationConfig);
        FreshchatUser freshchatUser = Freshchat.getInstance(context).getUser();
        if (User.session()) {
            freshchatUser.setFirstName(User.getFirstName());
            freshchatUser.setLastName(User.getLastName());
            freshchatUser.setEmail(User.getEmail());
            freshchatUser.setPhone(User.getAddress().getCountryCode(), User.getAddress().getMobile());
        }else{
            // With no session and no guest email the method returns early and never calls setUser,
            // leaving the SDK user unidentified.
            if(Guest.email.length()>0){
                freshchatUser.setFirstName("Guest");
                freshchatUser.setLastName("User");
                freshchatUser.setEmail(Guest.email);
                freshchatUser.setPhone(Guest.countryCode, Guest.mobile);
            }else {
                return;
            }
        }
        try {
            // A MethodNotAllowedException is only logged, so init still completes but the user
            // stays unidentified.
            Freshchat.getInstance(context).setUser(freshchatUser);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
    }

    public static void openChat(Activity activity) {
        List<String> tags = new ArrayList<String>();
        tags.add(AppConfig.FRESHCHAT_TAG);
        // Only conversations tagged with FRESHCHAT_TAG are listed.
        Freshchat.showConversations(activity, new ConversationOptions().filterByTags(tags, ""));
    }

    public static void reInit (Context context){
        try {
            // Reset failures are ignored, so init always runs afterwards with the current user or
            // guest.
            Freshchat.resetUser(context);
        }catch (Exception e){

        }
        init(context);
    }
}
