/*
 * Receives one page of videos together with the server's total count and a loadMore flag, or an
 * error message.
 */
package com.cydadex.dragonball.contracts.videos;

import com.cydadex.dragonball.data.models.Video;

import java.util.List;

public interface VideoCallback {
    void onVideosLoaded(List<Video> videos, int totalCount, boolean loadMore);
    void onError(String error);
}
