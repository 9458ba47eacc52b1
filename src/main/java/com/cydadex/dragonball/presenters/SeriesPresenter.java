/*
 * Links a SerieView to a SerieRemoteDataSource that it builds itself. loadSeries shows loading and
 * starts the fetch with this presenter as callback. The result hides loading, then shows either
 * the series list or the error message.
 */
package com.cydadex.dragonball.presenters;

import android.content.Context;

import com.cydadex.dragonball.contracts.series.SerieCallback;
import com.cydadex.dragonball.contracts.series.SerieRepository;
import com.cydadex.dragonball.contracts.series.SerieView;
import com.cydadex.dragonball.contracts.series.SeriePresenter;
import com.cydadex.dragonball.data.models.Serie;
import com.cydadex.dragonball.data.remote.SerieRemoteDataSource;

import java.util.List;

public class SeriesPresenter implements SerieCallback, SeriePresenter {

    private final SerieView view;
    private final SerieRepository repository;

    public SeriesPresenter(SerieView view, Context context) {
        this.view = view;
        repository = new SerieRemoteDataSource(context);
    }

    @Override
    public void loadSeries() {
        // With no view set, showLoading is skipped, but the fetch still starts.
        if (view != null)
            view.showLoading();
        repository.fetchSeries(this);
    }

    @Override
    public void onSeriesLoaded(List<Serie> series) {
        view.hideLoading();
        view.showSeries(series);
    }

    @Override
    public void onError(String error) {
        view.hideLoading();
        view.showError(error);
    }
}
