/*
 * Generic reply envelope read by Gson: data holds the typed payload, total_count the server's item
 * count, and message the status text that callers compare with "success".
 */
package com.cydadex.dragonball.data.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("data")
    private T data;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("message")
    private String message;

    public T getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getMessage() {
        return message;
    }
}
