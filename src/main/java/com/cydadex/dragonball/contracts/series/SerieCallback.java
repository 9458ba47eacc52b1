/*
 * Receives the outcome of a series fetch: either the loaded list or an error message.
 */
package com.cydadex.dragonball.contracts.series;

import com.cydadex.dragonball.data.models.Serie;

import java.util.List;

public interface SerieCallback {
    void onSeriesLoaded(List<Serie> series);
    void onError(String error);
}
