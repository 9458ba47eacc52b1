/*
 * Asks for the ringtone list to be loaded, with no arguments and no return value.
 */
package com.cydadex.dragonball.contracts.ringtones;

public interface RingtonePresenter {
    void loadRingtones();
}
