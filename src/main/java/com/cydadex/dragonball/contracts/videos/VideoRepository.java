/*
 * Fetches one page of a serie's videos and reports the result or an error to videoCallback.
 */
package com.cydadex.dragonball.contracts.videos;

public interface VideoRepository {
    void fetchVideos(int pageNumber, boolean loadMore, String serieId, VideoCallback videoCallback);
}
