/*
 * Requests one photo page, given a page number, a load-more flag and a view type.
 */
package com.cydadex.dragonball.contracts.photos;

public interface PhotoPageLoader {
    void loadPhotos(Integer page, boolean loadMore, int viewType);
}
