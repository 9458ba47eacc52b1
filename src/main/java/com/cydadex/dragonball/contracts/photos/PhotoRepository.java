/*
 * Fetches one photo page and reports the outcome to a PhotoListCallback.
 */
package com.cydadex.dragonball.contracts.photos;

public interface PhotoRepository {
    void fetchPhotos(Integer page, boolean loadMore, int viewType, PhotoListCallback photoListCallback);
}
