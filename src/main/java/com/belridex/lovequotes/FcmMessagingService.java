/*
 * Receives Firebase Cloud Messaging messages and passes each one straight to the base service's
 * handler.
 */
package com.belridex.lovequotes;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FcmMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }
}
