/*
 * Runs the sign-in screen. The button reads the email and name fields and signs in through
 * FirebaseAuth, then hands the user and its token to UserPresenter. The presenter then drives this
 * activity through UserView, whose loading and error methods come from BaseActivity. onBackPressed
 * is the platform's own, so a save that succeeds closes the screen.
 */
package com.cydadex.dragonball.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cydadex.dragonball.R;
import com.cydadex.dragonball.contracts.user.SignInPresenter;
import com.cydadex.dragonball.contracts.user.UserView;
import com.cydadex.dragonball.presenters.UserPresenter;
import com.cydadex.dragonball.view.BaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Signs in with Firebase, then saves the user on the server and goes back.
 */
public class AuthActivity extends BaseActivity implements UserView {

  private SignInPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_auth);
    // The activity is passed twice: as the UserView and as the second argument, where the tests
    // pass the Application.
    this.presenter = new UserPresenter(this, this);
    this.findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AuthActivity.this.signIn();
      }
    });
  }

  private void signIn() {
    String email = ((EditText) this.findViewById(R.id.email)).getText().toString();
    String name = ((EditText) this.findViewById(R.id.name)).getText().toString();
    FirebaseUser user = FirebaseAuth.getInstance().signIn(email, name);
    // A null user stops here with an error toast, and nothing reaches the presenter.
    if (user == null) {
      this.showError("Enter your account's email");
    } else {
      this.presenter.signIn(user, user.getIdToken());
    }
  }
}
