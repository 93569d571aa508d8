// Stand-in for com.freshchat.consumer.sdk.FreshchatNotificationConfig (Freshchat support-chat SDK):
// how chat notifications would look, kept as given.
package com.freshchat.consumer.sdk;

/**
 * Notification settings of the chat SDK; each setter returns this.
 */
public class FreshchatNotificationConfig {

    private boolean notificationSoundEnabled;
    private int largeIcon;
    private int smallIcon;
    private int importance;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        notificationSoundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setLargeIcon(int drawable) {
        largeIcon = drawable;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int drawable) {
        smallIcon = drawable;
        return this;
    }

    public FreshchatNotificationConfig setImportance(int importance) {
        this.importance = importance;
        return this;
    }
}
