/*
 * Links a VideoView to a VideoRemoteDataSource that it builds itself. loadSerieVideos shows
 * loading and requests one page of a series' videos with this presenter as callback. The result
 * hides loading, then shows the videos with the server's total count and the unchanged load-more
 * flag, or shows the error.
 */
package com.cydadex.dragonball.presenters;

import android.content.Context;

import com.cydadex.dragonball.contracts.videos.VideoCallback;
import com.cydadex.dragonball.contracts.videos.VideoPresenter;
import com.cydadex.dragonball.contracts.videos.VideoRepository;
import com.cydadex.dragonball.contracts.videos.VideoView;
import com.cydadex.dragonball.data.models.Video;
import com.cydadex.dragonball.data.remote.VideoRemoteDataSource;

import java.util.List;

public class SerieVideosPresenter implements VideoCallback, VideoPresenter {

    private final VideoView view;
    private final VideoRepository repository;

    public SerieVideosPresenter(VideoView view, Context context) {
        this.view = view;
        repository = new VideoRemoteDataSource(context);
    }

    @Override
    public void loadSerieVideos(int page, boolean isLoadMore, String serieId) {
        // With no view set, showLoading is skipped, but the fetch still starts.
        if (view != null)
            view.showLoading();
        repository.fetchVideos(page, isLoadMore, serieId, this);
    }

    @Override
    public void onVideosLoaded(List<Video> videos, int totalCount, boolean isLoadMore) {
        view.hideLoading();
        view.showVideos(videos, totalCount, isLoadMore);
    }

    @Override
    public void onError(String error) {
        view.hideLoading();
        view.showError(error);
    }
}
