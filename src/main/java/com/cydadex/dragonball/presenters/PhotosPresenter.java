/*
 * Links a PhotosView to a PhotoRemoteDataSource that it builds itself. loadPhotos shows a loading
 * message and starts the fetch with this presenter as callback. Whichever callback arrives hides
 * the loading state before showing the photos or the error. The page number, load-more flag and
 * view type pass through unchanged.
 */
package com.cydadex.dragonball.presenters;

import android.content.Context;

import com.cydadex.dragonball.contracts.photos.PhotoListCallback;
import com.cydadex.dragonball.contracts.photos.PhotoPageLoader;
import com.cydadex.dragonball.contracts.photos.PhotoRepository;
import com.cydadex.dragonball.contracts.photos.PhotosView;
import com.cydadex.dragonball.data.models.Photo;
import com.cydadex.dragonball.data.remote.PhotoRemoteDataSource;

import java.util.List;

public class PhotosPresenter implements PhotoListCallback, PhotoPageLoader {

    private final PhotosView view;
    private final PhotoRepository repository;

    public PhotosPresenter(PhotosView view, Context context) {
        this.view = view;
        repository = new PhotoRemoteDataSource(context);
    }

    @Override
    public void loadPhotos(Integer page, boolean isLoadMore, int viewType) {
        // With no view set, the loading message is skipped, but the fetch still starts.
        if (view != null)
            view.showLoading("Obteniendo imagenes...");
        repository.fetchPhotos(page, isLoadMore, viewType, this);
    }

    @Override
    public void onPhotosLoaded(List<Photo> photos, int totalCount, boolean isLoadMore) {
        view.hideLoading();
        view.showPhotos(photos, totalCount, isLoadMore);
    }

    @Override
    public void onError(String error) {
        view.hideLoading();
        view.showError(error);
    }
}
