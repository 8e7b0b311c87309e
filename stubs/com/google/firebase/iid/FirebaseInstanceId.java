// Stand-in for Firebase's FirebaseInstanceId (a push registration service, not rebuilt here): the
// push token is made here, a random id kept for as long as the process lives.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here, whereas Firebase's getToken gives null until a token exists.
     */
    public String getToken() {
        return token;
    }
}
