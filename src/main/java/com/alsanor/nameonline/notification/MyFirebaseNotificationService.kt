/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed registration token is logged and passed
 * to sendRegistrationToServer. Each incoming message's notification title and body are posted as a
 * local system notification.
 */
package com.alsanor.nameonline.notification

import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alsanor.nameonline.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseNotificationService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i("SellerFirebaseService ", "Refreshed token received")
        sendRegistrationToServer(token)

    }


    private fun sendRegistrationToServer(token: String?) {
        Log.d("checktoken", "sendRegistrationToServer called");
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.i("SellerFirebaseService ", "Message :: " + remoteMessage.notification?.title)

        // A data-only message has no notification payload, so both arguments are null.
        showNotification(remoteMessage.notification?.title,remoteMessage.notification?.body)


    }


    private fun showNotification(title: String?, message: String?) {
        Log.d("received", "ShowNotification: ${title}")
        // On Android 8.0 and later, a notification posted to a channel id that has not been
        // created is not displayed.
        val builder = NotificationCompat.Builder(this, "NameOnline")
            .setAutoCancel(true)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSmallIcon(R.mipmap.ic_launcher)

        // The id is fixed at 100, so each new message replaces the previous notification instead
        // of adding another.
        NotificationManagerCompat.from(this).notify(100, builder.build())

    }

}
