// Stand-in for Firebase Authentication (a sign-in service, not served here): keeps the signed-in
// user for the whole app and tells the registered listeners.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null)
            instance = new FirebaseAuth();
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Adds the listener and tells it the current state at once. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Signs in the account with this email and name; an empty email is refused with null. */
    public FirebaseUser signIn(String email, String name) {
        if (email == null || email.trim().isEmpty())
            return null;
        // Sign-in takes effect and notifies listeners during this call, with no password or Task,
        // while Firebase signs in asynchronously.
        setUser(new FirebaseUser(email.trim(), name, UUID.randomUUID().toString()));
        return currentUser;
    }

    public void signOut() {
        setUser(null);
    }

    private void setUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners))
            listener.onAuthStateChanged(this);
    }
}
