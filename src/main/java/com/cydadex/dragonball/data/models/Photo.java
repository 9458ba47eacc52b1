/*
 * Photo entry mapped from JSON by Gson through its SerializedName keys. It is Serializable, so
 * instances can go through Java serialization. Only the id has a setter, and PhotoRemoteDataSource
 * uses it to build placeholder entries whose other fields stay null or 0.
 */
package com.cydadex.dragonball.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable {

    @SerializedName("photo_id")
    private String photoId;
    @SerializedName("size")
    private int size;
    @SerializedName("format")
    private String format;
    @SerializedName("url_full")
    private String urlFull;
    @SerializedName("url_small")
    private String urlSmall;
    /**
     * Boxed Boolean, so it is null when the key is missing from the JSON and on placeholder
     * entries.
     */
    @SerializedName("is_premium")
    private Boolean isPremium;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public int getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public String getUrlFull() {
        return urlFull;
    }

    public String getUrlSmall() {
        return urlSmall;
    }

    public Boolean getIsPremium() {
        return isPremium;
    }

}
