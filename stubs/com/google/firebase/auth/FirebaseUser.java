// Stand-in for Firebase Authentication's user (a sign-in service, not served here).
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String email;
    private final String name;
    private final String idToken;

    public FirebaseUser(String email, String name, String idToken) {
        this.email = email;
        this.name = name;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return name;
    }

    /** Photo, which this stand-in never has. */
    public Uri getPhotoUrl() {
        return null;
    }

    /**
     * Real Firebase's getIdToken takes a forceRefresh flag and returns a Task.
     */
    public String getIdToken() {
        return idToken;
    }
}
