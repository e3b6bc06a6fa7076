/*
 * Firebase messaging service whose message and token callbacks only call the superclass, adding no
 * handling of their own.
 */
package com.renbeto.universal.tv.remote.all.tetAds

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
