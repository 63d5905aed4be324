/*
 * Wraps three Android calls that need API level 26 or higher: reading a colour space's minimum for
 * its first component, and fetching or building the notification channel with a fixed ID.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.io;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

public abstract class b_2 {
    public static float b(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    /**
     * Looks up the channel by the same fixed ID that h uses to build it.
     */
    public static NotificationChannel f(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel h(String fcmFallbackNotificationChannelLabel) {
        // The label becomes the name users see, and the channel takes effect only once passed to
        // createNotificationChannel.
        return new NotificationChannel("fcm_fallback_notification_channel", fcmFallbackNotificationChannelLabel, 3);
    }
}
