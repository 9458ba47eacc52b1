/*
 * Ringtone entry mapped from JSON by Gson. Its size and duration are ints that stay 0 when their
 * keys are missing.
 */
package com.cydadex.dragonball.data.models;

import com.google.gson.annotations.SerializedName;

public class Ringtone {

    @SerializedName("ring_tone_id")
    private String ringToneId;
    @SerializedName("name")
    private String name;
    @SerializedName("size")
    private int size;
    @SerializedName("duration")
    private int duration;
    @SerializedName("url")
    private String url;

    /**
     * It has no SerializedName, so Gson matches it by its field name. It starts false and changes
     * only through setSelected.
     */
    private boolean selected = false;

    public String getRingToneId() {
        return ringToneId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}
