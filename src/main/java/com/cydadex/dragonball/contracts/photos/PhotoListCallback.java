package com.cydadex.dragonball.contracts.photos;

import com.cydadex.dragonball.data.models.Photo;

import java.util.List;

/**
 * Receives the result of one photo page request. Exactly one of the two methods is called per
 * response.
 */
public interface PhotoListCallback {
    /**
     * totalCount is the server's total_count. loadMore echoes the caller's flag so the view can
     * append instead of replace.
     */
    void onPhotosLoaded(List<Photo> photos, int totalCount, boolean loadMore);
    void onError(String error);
}
