/*
 * Fetches the series, then reports the list or an error to the given SerieCallback.
 */
package com.cydadex.dragonball.contracts.series;

public interface SerieRepository {
    void fetchSeries(SerieCallback callback);
}
