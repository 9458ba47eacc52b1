/*
 * Shows the videos of one series as a vertical list that grows page by page as the user scrolls.
 * onCreate reads the series from the intent, binds views, creates the presenter and then asks it
 * for page 1 with refresh true. The presenter answers through showLoading, hideLoading and
 * showVideos. The first showVideos builds the adapter and its load-more listener. Later answers
 * come with refresh false and are appended in place of a null placeholder row. The videos list and
 * the page counter are shared by the listener's runnables and these callbacks.
 */
package com.cydadex.dragonball.view.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydadex.dragonball.R;
import com.cydadex.dragonball.interfaces.LoadMoreListener;
import com.cydadex.dragonball.contracts.videos.VideoPresenter;
import com.cydadex.dragonball.contracts.videos.VideoView;
import com.cydadex.dragonball.data.models.Serie;
import com.cydadex.dragonball.data.models.Video;
import com.cydadex.dragonball.presenters.SerieVideosPresenter;
import com.cydadex.dragonball.view.BaseActivity;
import com.cydadex.dragonball.view.adapters.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity implements VideoView {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;

  @BindView(R.id.rv_video)
  RecyclerView mVideoRecycler;

  private VideoAdapter adapter;
  private VideoPresenter presenter;
  /**
   * Holds every loaded video plus, while a next page is pending, one trailing null placeholder;
   * every change here is followed by notifyDataSetChanged on the adapter built from it.
   */
  private List<Video> videos = new ArrayList<>();
  private Serie serie;
  /**
   * One-based number of the last page requested; only the delayed load-more runnable advances it.
   */
  private int page = 1;

  /**
   * Without extras, serie stays null, yet setupViews reads its title and id, so callers must put a
   * Serializable Serie under the key "serie".
   */
  private void readExtras() {

    if (this.getIntent().getExtras() != null) {
      this.serie = (Serie) this.getIntent().getExtras().getSerializable("serie");
    }
  }

  private void bindViews() {
    ButterKnife.bind(this);
  }

  private void initPresenter() {
    this.presenter = new SerieVideosPresenter(this, this);
  }

  private void setupViews() {
    this.setSupportActionBar(this.mToolbar);
    assert this.getSupportActionBar() != null;
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.getSupportActionBar().setTitle(this.serie.getTitle());

    this.mVideoRecycler.setLayoutManager(new LinearLayoutManager(this));
    // refresh true makes the first showVideos create the adapter and load-more listener; page is 1
    // here.
    this.presenter.loadSerieVideos(this.page, true, this.serie.getSerieId());

    this.setupNavigation();
  }

  private void setupNavigation() {
    this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        VideoActivity.this.onBackPressed();
      }
    });
  }

  @Override
  public void showLoading() {
    // Once the list is shown, a load-more keeps it on screen behind its placeholder row.
    if (this.adapter != null) {
      return;
    }
    this.mProgressBar.setVisibility(View.VISIBLE);
    this.mVideoRecycler.setVisibility(View.GONE);
  }

  @Override
  public void hideLoading() {
    this.mProgressBar.setVisibility(View.GONE);
    this.mVideoRecycler.setVisibility(View.VISIBLE);
  }

  @Override
  public void showError(String message) {

  }

  @Override
  public void showVideos(final List<Video> newVideos, int total, boolean refresh) {

    // pages of 30 items
    final int lastPage = total % 30 != 0 ? (total / 30 + 1) : (total / 30);

    if (refresh) {
      this.videos.addAll(this.videos.size(), newVideos);

      this.adapter = new VideoAdapter(this.videos, new VideoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(Object item) {
          Video video = (Video) item;
          VideoActivity.this.openActivityWithExtra("video", video, DetailActivity.class, false);
        }
      }, this.mVideoRecycler);

      this.mVideoRecycler.setAdapter(this.adapter);
      // Each load-more posts two runnables: one at once that either appends the null placeholder
      // row or, on the last page, sets the adapter's loading flag; one after 500 ms that requests
      // the next page. With lastPage 3 and page 1, a null row is added and page 2 is requested.
      this.adapter.setOnLoadMoreListener(new LoadMoreListener() {
        @Override
        public void onLoadMore() {
          new Handler().post(new Runnable() {
            @Override
            public void run() {
              if (VideoActivity.this.page < lastPage) {
                VideoActivity.this.videos.add(VideoActivity.this.videos.size(), null);
                VideoActivity.this.adapter.notifyDataSetChanged();
              } else {
                VideoActivity.this.adapter.setLoading(true);
              }
            }
          });

          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              if (VideoActivity.this.page < lastPage) {
                VideoActivity.this.page++;
                VideoActivity.this.presenter.loadSerieVideos(VideoActivity.this.page, false, VideoActivity.this.serie.getSerieId());
              }
            }
          }, 500L);
        }
      });
    } else {
      // Inserting at size - 1 keeps the placeholder last, so the remove below drops it. For
      // example, 30 videos plus null is 31 rows; adding 30 at index 30 gives 61, and removing
      // index 60 leaves 60 videos.
      if (newVideos.size() > 0) {
        this.videos.addAll(this.videos.size()-1, newVideos);
      }
      this.videos.remove(this.videos.size()-1);
      // Clearing the loading flag lets the adapter raise onLoadMore again for the next page.
      this.adapter.setLoading(false);
      this.adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_video);

    // readExtras must run before setupViews, which needs serie, and bindViews must run before it
    // too, since the toolbar and recycler fields are only set by binding.
    this.readExtras();
    this.bindViews();
    this.initPresenter();
    this.setupViews();

  }
}
