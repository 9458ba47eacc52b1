/*
 * Series entry mapped from JSON by Gson, holding an id, a title and a photo URL. The title can
 * also be read directly as a public field.
 */
package com.cydadex.dragonball.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Serie implements  Serializable {

    @SerializedName("serie_id")
    private String serieId;
    @SerializedName("title")
    public String title;
    @SerializedName("photo_url")
    private String photoUrl;

    public String getSerieId() {
        return serieId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
