// Stand-in for com.freshchat.consumer.sdk.Freshchat (Freshchat support-chat SDK, a service not
// rebuilt here): it keeps the config, push token, notification config and user it is given, counts no
// unread messages, and showConversations starts the Intent that would open the chat screen
// (ACTION_SHOW_CONVERSATIONS, with the tags and title), which nothing here answers.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

/**
 * Entry point of the chat SDK.
 */
public class Freshchat {

    public static final String ACTION_SHOW_CONVERSATIONS = "com.freshchat.consumer.sdk.SHOW_CONVERSATIONS";

    private static Freshchat instance;

    private FreshchatConfig config;
    private String pushRegistrationToken;
    private FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
    }

    public Freshchat setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
        return this;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
        return this;
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
    }

    /**
     * Answers on the main looper: no conversation here has unread messages.
     */
    public void getUnreadCountAsync(UnreadCountCallback callback, List<String> tags) {
        // Always answers success with zero unread on the main thread, unlike the SDK, which
        // reports the user's real unread count.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0));
    }

    public static void showConversations(Context context, ConversationOptions options) {
        // Starts an implicit Intent with this action, which throws ActivityNotFoundException when
        // no activity handles it, unlike the SDK, which opens its own chat screen.
        context.startActivity(new Intent(ACTION_SHOW_CONVERSATIONS)
                .putStringArrayListExtra("tags", options.getTags())
                .putExtra("title", options.getFilteredViewTitle()));
    }

    /**
     * A push is the chat's own when its data says so with source "freshchat".
     */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat".equals(message.getData().get("source"));
    }

    /**
     * The chat has no conversations here, so its pushes change nothing.
     */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
    }
}
