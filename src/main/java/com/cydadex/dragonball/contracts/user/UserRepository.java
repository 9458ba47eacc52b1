/*
 * Saves a FirebaseUser with its token, then reports success or failure to the given UserCallback.
 */
package com.cydadex.dragonball.contracts.user;

import com.google.firebase.auth.FirebaseUser;

public interface UserRepository {
    void saveUser(FirebaseUser firebaseUser, String token, UserCallback callback);
}
