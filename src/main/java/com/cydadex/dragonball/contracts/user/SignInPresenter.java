/*
 * Takes a signed-in FirebaseUser and a token; AuthActivity passes the token from
 * user.getIdToken().
 */
package com.cydadex.dragonball.contracts.user;

import com.google.firebase.auth.FirebaseUser;

public interface SignInPresenter {
    void signIn(FirebaseUser user, String token);
}
