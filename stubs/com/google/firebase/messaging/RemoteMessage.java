// Stand-in for Firebase Cloud Messaging, whose served client needs Google Play services: no message arrives from a server.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's string entries. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        // Unlike Firebase, reserved keys such as those prefixed google. are kept.
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof String) {
                data.put(key, (String) bundle.get(key));
            }
        }
        return data;
    }
}
