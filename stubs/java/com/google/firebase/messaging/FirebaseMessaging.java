// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no reachable registry serves:
// there is no messaging server here, so a topic subscription goes nowhere.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
