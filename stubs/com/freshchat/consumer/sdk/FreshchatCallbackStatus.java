// Stand-in for com.freshchat.consumer.sdk.FreshchatCallbackStatus (Freshchat support-chat SDK).
package com.freshchat.consumer.sdk;

/**
 * Outcome of an asynchronous SDK call.
 */
public enum FreshchatCallbackStatus {
    STATUS_SUCCESS
}
