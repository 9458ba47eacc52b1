/*
 * Assigns VideoActivity's toolbar, progress bar and recycler fields from the given root view by
 * their ids. Utils.findRequiredViewAsType fails while binding if a view is missing or has another
 * type, so renaming those layout ids breaks construction.
 */
package com.cydadex.dragonball.view.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydadex.dragonball.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mVideoRecycler = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mVideoRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
