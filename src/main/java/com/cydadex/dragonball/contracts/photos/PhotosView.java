package com.cydadex.dragonball.contracts.photos;

import com.cydadex.dragonball.data.models.Photo;

import java.util.List;

public interface PhotosView {
    void showLoading(String message);
    void hideLoading();
    /**
     * totalCount counts server items only, so it can be smaller than photos.size() when
     * placeholders were added.
     */
    void showPhotos(List<Photo> photos, int totalCount, boolean loadMore);
    void showError(String message);
}
