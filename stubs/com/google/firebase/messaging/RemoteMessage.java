package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase's RemoteMessage: a delivered push message, holding its data.
 */
public class RemoteMessage {
    /**
     * Holds only the extras; unlike Firebase's RemoteMessage, it offers no getData() or other
     * getters.
     */
    final Bundle data;

    RemoteMessage(Bundle data) {
        this.data = data;
    }
}
