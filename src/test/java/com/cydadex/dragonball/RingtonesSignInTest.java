/*
 * Runs RingtonesActivity and AuthActivity under Robolectric against the ApiServer that
 * ServerTestBase starts. Sign-in is driven through the form. A success must both post the user to
 * the server and leave FirebaseAuth holding the name. An empty email must change neither and must
 * keep the screen open.
 */
package com.cydadex.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydadex.dragonball.view.activities.AuthActivity;
import com.cydadex.dragonball.view.activities.RingtonesActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtonesSignInTest extends ServerTestBase {

    @Test
    public void ringtonesAreListed() throws Exception {
        Activity activity = Robolectric.setupActivity(RingtonesActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        // Rows exist only after the server's reply has been bound, so the looper is stepped until
        // the third row has a view holder; reading it at once would give null.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        TextView name = list.findViewHolderForAdapterPosition(2).itemView.findViewById(android.R.id.text1);
        assertEquals("Short Beep", name.getText().toString());
    }

    /**
     * Returns right after the click without stepping the looper, so each caller must wait or idle
     * before it checks the outcome.
     */
    private static Activity signIn(String email) {
        Activity activity = Robolectric.setupActivity(AuthActivity.class);
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.name)).setText("Bea");
        activity.findViewById(R.id.btn_sign_in).performClick();
        return activity;
    }

    @Test
    public void signInPostsTheUserAndGoesBack() throws Exception {
        Activity activity = signIn("bea@example.com");
        waitFor(activity::isFinishing);
        // server.users holds every user posted while this class's server runs, so the newest one
        // is the last.
        assertEquals("bea@example.com", server.users.get(server.users.size() - 1).get("email").getAsString());
        assertEquals("Bea", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void emptyEmailIsRefused() throws Exception {
        // Taken first because earlier tests in the class may already have posted users; only a
        // change in size matters.
        int before = server.users.size();
        Activity activity = signIn("");
        // A refusal gives nothing to wait for, so the looper is stepped a fixed second before
        // checking that nothing happened.
        idle(1000);
        assertEquals("Enter your account's email", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(before, server.users.size());
    }
}
