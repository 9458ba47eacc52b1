/*
 * Reports that saving a user succeeded, or gives the error message when it failed.
 */
package com.cydadex.dragonball.contracts.user;

public interface UserCallback {
    void onUserSaved();
    void onError(String error);
}
