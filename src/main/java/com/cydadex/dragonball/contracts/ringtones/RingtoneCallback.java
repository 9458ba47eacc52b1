/*
 * Receives the outcome of a ringtone fetch: either the loaded list or an error message.
 */
package com.cydadex.dragonball.contracts.ringtones;

import com.cydadex.dragonball.data.models.Ringtone;

import java.util.List;

public interface RingtoneCallback {
    void onRingtonesLoaded(List<Ringtone> ringtones);
    void onError(String error);
}
