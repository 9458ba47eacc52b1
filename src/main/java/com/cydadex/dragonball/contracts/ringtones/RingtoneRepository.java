/*
 * Fetches the ringtones, then reports the list or an error to the given RingtoneCallback.
 */
package com.cydadex.dragonball.contracts.ringtones;

public interface RingtoneRepository {
    void fetchRingtones(RingtoneCallback callback);
}
