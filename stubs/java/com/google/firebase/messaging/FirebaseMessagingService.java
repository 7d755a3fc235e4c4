// Stand-in for Firebase Cloud Messaging (Google's servers can't be reached here): an Android
// Service; tokens and messages are handed to it by whoever delivers them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessagingService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Here alone FirebaseInstanceId gets a context; Firebase's service takes no such step.
        FirebaseInstanceId.getInstance().attach(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
