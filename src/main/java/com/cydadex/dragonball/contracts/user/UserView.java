/*
 * Lists the user screen's methods; PresentersTest expects onBackPressed after a save that
 * succeeds.
 */
package com.cydadex.dragonball.contracts.user;

public interface UserView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void onBackPressed();
}
