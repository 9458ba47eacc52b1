/*
 * Registers a signed-in Firebase user with the backend. It copies the user's email, display name
 * and photo URL, plus the given token and an application id, into a User. It then posts that User
 * to USER_URL through the app-wide Volley queue and tells a UserCallback whether the save worked.
 * Success here is judged by the Boolean in data, not by the message field.
 */
package com.cydadex.dragonball.data.remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydadex.dragonball.contracts.user.UserCallback;
import com.cydadex.dragonball.contracts.user.UserRepository;
import com.cydadex.dragonball.data.models.ApiResponse;
import com.cydadex.dragonball.data.models.User;
import com.cydadex.dragonball.helpers.ApiRequest;
import com.cydadex.dragonball.helpers.App;
import com.cydadex.dragonball.helpers.AppConfig;
import com.google.firebase.auth.FirebaseUser;

public class UserRemoteDataSource implements UserRepository {

    /**
     * Used only to reach the App instance that owns the shared request queue.
     */
    private final Context context;

    public UserRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public void saveUser(FirebaseUser firebaseUser, String token, final UserCallback callback) {
        User user = new User();
        user.setEmail(firebaseUser.getEmail());
        user.setFullName(firebaseUser.getDisplayName());
        user.setApplicationId("YOUR_APPLICATION_ID");
        // Firebase gives the photo URL as a Uri that may be null; in that case an empty string is
        // sent instead of null.
        user.setPhotoUrl(firebaseUser.getPhotoUrl() != null ? firebaseUser.getPhotoUrl().toString() : "");
        user.setToken(token);
        // The app's one Volley queue sends it. user is the request body, and the reply's data is
        // read as Boolean.
        ((App) context.getApplicationContext()).getRequestQueue().add(new ApiRequest<User, Boolean>(Request.Method.POST, AppConfig.USER_URL, Boolean.class, null,
                null, user, new Response.Listener<ApiResponse<Boolean>>() {
            @Override
            public void onResponse(ApiResponse<Boolean> response) {
                // Only a true data value reports success. A false value reports the error.
                if(response.getData())
                    callback.onUserSaved();
                else
                    callback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and a false reply reach the callback with identical text.
                callback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }));
    }
}
