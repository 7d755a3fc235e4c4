// Stand-in for Firebase Instance ID (Google's servers can't be reached here): the token is made
// once on the device and kept in its preferences. The messaging service attaches the context.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private SharedPreferences preferences;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized void attach(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
    }

    /**
     * Throws until a messaging service has attached a context; Firebase's getToken needs no
     * service.
     */
    public synchronized String getToken() {
        if (preferences == null) {
            throw new IllegalStateException("FirebaseInstanceId has no context: no messaging service was created");
        }
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
