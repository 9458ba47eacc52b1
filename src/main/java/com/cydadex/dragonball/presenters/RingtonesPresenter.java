/*
 * Links a RingtoneView to a RingtoneRemoteDataSource that it builds itself. loadRingtones shows a
 * loading message and starts the fetch with this presenter as callback. When the result arrives,
 * loading is hidden first, then the ringtones or the error message are shown.
 */
package com.cydadex.dragonball.presenters;

import android.content.Context;

import com.cydadex.dragonball.contracts.ringtones.RingtoneCallback;
import com.cydadex.dragonball.contracts.ringtones.RingtonePresenter;
import com.cydadex.dragonball.contracts.ringtones.RingtoneRepository;
import com.cydadex.dragonball.contracts.ringtones.RingtoneView;
import com.cydadex.dragonball.data.models.Ringtone;
import com.cydadex.dragonball.data.remote.RingtoneRemoteDataSource;

import java.util.List;

public class RingtonesPresenter implements RingtoneCallback, RingtonePresenter {

    private final RingtoneView view;
    private RingtoneRepository repository;

    public RingtonesPresenter(RingtoneView view, Context context) {
        this.view = view;
        repository = new RingtoneRemoteDataSource(context);
    }

    @Override
    public void loadRingtones() {
        // With no view set, the loading message is skipped, but the fetch still starts.
        if (view != null)
            view.showLoading("Loading Ringtones");
        repository.fetchRingtones(this);
    }

    @Override
    public void onRingtonesLoaded(List<Ringtone> ringtones) {
        view.hideLoading();
        view.showRingtones(ringtones);
    }

    @Override
    public void onError(String error) {
        view.hideLoading();
        view.showError(error);
    }
}
