/*
 * Profile built by UserRemoteDataSource from a Firebase user and sent as the sign-in POST body. It
 * has setters only, and its SerializedName keys give the JSON names used when Gson writes its
 * private fields.
 */
package com.cydadex.dragonball.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("email")
    private String email;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("token")
    private String token;
    @SerializedName("application_id")
    private String applicationId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
