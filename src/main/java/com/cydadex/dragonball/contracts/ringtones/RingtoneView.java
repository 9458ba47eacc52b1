/*
 * Lists what a ringtone screen must show: a loading state with a message, an error, or the list.
 * RingtonesActivity drops the message.
 */
package com.cydadex.dragonball.contracts.ringtones;

import com.cydadex.dragonball.data.models.Ringtone;

import java.util.List;

public interface RingtoneView {
    void showLoading(String message);
    void hideLoading();
    void showError(String message);
    void showRingtones(List<Ringtone> ringtones);
}
