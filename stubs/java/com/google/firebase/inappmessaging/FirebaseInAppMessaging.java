package com.google.firebase.inappmessaging;

import android.util.Log;

/** Stand-in for Firebase In-App Messaging (not served, no campaign server): events are logged. */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void triggerEvent(String eventName) {
        Log.d("FirebaseInAppMessaging", "triggerEvent " + eventName);
    }
}
