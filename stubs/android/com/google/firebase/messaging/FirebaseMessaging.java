// Stand-in for Firebase Cloud Messaging's client (FCM can't be reached from here and its SDK can't be
// pointed at this machine): hands out this device's push token, made on the device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The device's registration token, as a completed task. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
