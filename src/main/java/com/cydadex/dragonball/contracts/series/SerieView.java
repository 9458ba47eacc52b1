/*
 * Lists what a series screen must show: loading on and off, the loaded series, or an error
 * message.
 */
package com.cydadex.dragonball.contracts.series;

import com.cydadex.dragonball.data.models.Serie;

import java.util.List;

public interface SerieView {
    void showLoading();
    void hideLoading();
    void showSeries(List<Serie> series);
    void showError(String message);
}
