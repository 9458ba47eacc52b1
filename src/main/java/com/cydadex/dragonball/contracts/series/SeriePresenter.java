/*
 * Asks for the series list to be loaded, with no arguments and no return value.
 */
package com.cydadex.dragonball.contracts.series;

public interface SeriePresenter {
    void loadSeries();
}
