/*
 * Builds the casting notification channel with id "1011" and importance 2; NotificationChannel
 * requires API 26.
 */
package app.injection;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static final NotificationChannel createChannel() {
        return new NotificationChannel("1011", "Casting", 2);
    }
}
