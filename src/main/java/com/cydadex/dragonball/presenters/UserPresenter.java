/*
 * Drives sign-in. signIn shows loading and asks a UserRemoteDataSource to save the Firebase user
 * and token, with this presenter as callback. On success it hides loading and calls the view's
 * onBackPressed; on error it hides loading and shows the message.
 */
package com.cydadex.dragonball.presenters;

import android.content.Context;

import com.cydadex.dragonball.contracts.user.SignInPresenter;
import com.cydadex.dragonball.contracts.user.UserCallback;
import com.cydadex.dragonball.contracts.user.UserRepository;
import com.cydadex.dragonball.contracts.user.UserView;
import com.cydadex.dragonball.data.remote.UserRemoteDataSource;
import com.google.firebase.auth.FirebaseUser;

public class UserPresenter implements UserCallback, SignInPresenter {

    private final UserView view;
    private UserRepository repository;

    public UserPresenter(UserView view, Context context) {
        this.view = view;
        repository = new UserRemoteDataSource(context);
    }

    @Override
    public void onUserSaved() {
        view.hideLoading();
        view.onBackPressed();
    }

    @Override
    public void signIn(FirebaseUser user, String token) {
        // With no view set, showLoading is skipped, but the save request is still sent.
        if (view != null)
            view.showLoading();
        repository.saveUser(user, token, this);
    }

    @Override
    public void onError(String error) {
        view.hideLoading();
        view.showError(error);
    }
}
