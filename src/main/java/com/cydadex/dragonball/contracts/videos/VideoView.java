/*
 * Lists what a video screen must show: loading on and off, a page of videos with the total and
 * loadMore, or an error.
 */
package com.cydadex.dragonball.contracts.videos;

import com.cydadex.dragonball.data.models.Video;

import java.util.List;

public interface VideoView {
    void showLoading();
    void hideLoading();
    void showVideos(List<Video> videos, int totalCount, boolean loadMore);
    void showError(String message);
}
