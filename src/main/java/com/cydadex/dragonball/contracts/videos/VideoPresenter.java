/*
 * Loads the page numbered page of the videos of the serie whose id is serieId.
 */
package com.cydadex.dragonball.contracts.videos;

public interface VideoPresenter {
    void loadSerieVideos(int page, boolean loadMore, String serieId);
}
