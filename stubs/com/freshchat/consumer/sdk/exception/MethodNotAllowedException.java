// Stand-in for com.freshchat.consumer.sdk.exception.MethodNotAllowedException (Freshchat support-chat
// SDK): the checked exception Freshchat.setUser declares.
package com.freshchat.consumer.sdk.exception;

/**
 * Thrown when an SDK method may not be called in the current state.
 */
public class MethodNotAllowedException extends Exception {

    public MethodNotAllowedException(String message) {
        super(message);
    }
}
