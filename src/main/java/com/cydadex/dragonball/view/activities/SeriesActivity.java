/*
 * Shows the series list. Once the presenter delivers the series, each tap opens VideoActivity with
 * the tapped Serie. Loading and errors use BaseActivity's methods.
 */
package com.cydadex.dragonball.view.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.cydadex.dragonball.contracts.series.SerieView;
import com.cydadex.dragonball.data.models.Serie;
import com.cydadex.dragonball.presenters.SeriesPresenter;
import com.cydadex.dragonball.view.BaseActivity;
import com.cydadex.dragonball.view.adapters.SerieAdapter;
import com.cydadex.dragonball.view.adapters.VideoAdapter;

import java.util.List;

/**
 * Lists the series; a tap opens that serie's videos.
 */
public class SeriesActivity extends BaseActivity implements SerieView {

  private RecyclerView mSerieRecycler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.mSerieRecycler = this.setupList("Series");
    new SeriesPresenter(this, this).loadSeries();
  }

  @Override
  public void showSeries(List<Serie> series) {
    // Serie taps reuse VideoAdapter.OnItemClickListener, whose item is an Object. Casting back to
    // Serie is valid because SerieAdapter always passes a Serie.
    this.mSerieRecycler.setAdapter(new SerieAdapter(series, new VideoAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(Object item) {
        // The Serie goes under the key serie, and VideoActivity must read that same key; with
        // finish false the list stays on the back stack.
        SeriesActivity.this.openActivityWithExtra("serie", (Serie) item, VideoActivity.class, false);
      }
    }));
  }
}
