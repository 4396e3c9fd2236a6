// Stand-in for Firebase Cloud Messaging, whose served client needs Google Play services: no message arrives from a server.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    /** The subscription succeeds at once. */
    public Task<Void> subscribeToTopic(String topic) {
        // The real client registers the topic with the server; this stub sends nothing.
        return Tasks.forResult(null);
    }
}
