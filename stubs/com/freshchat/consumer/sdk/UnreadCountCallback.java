// Stand-in for com.freshchat.consumer.sdk.UnreadCountCallback (Freshchat support-chat SDK).
package com.freshchat.consumer.sdk;

/**
 * Told the number of unread support messages.
 */
public interface UnreadCountCallback {

    void onResult(FreshchatCallbackStatus status, int unreadCount);
}
