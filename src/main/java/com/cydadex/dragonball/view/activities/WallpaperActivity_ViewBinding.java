/*
 * Assigns WallpaperActivity's toolbar and horizontal pager fields from a root view, matching
 * R.id.toolbar and R.id.list. Binding fails when either view is absent or is of another type, so
 * changing those ids or view classes in the layout breaks construction.
 */
package com.cydadex.dragonball.view.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydadex.dragonball.R;
import com.cydadex.dragonball.helpers.RecyclerViewPager;

public class WallpaperActivity_ViewBinding implements Unbinder {
  private WallpaperActivity target;

  /**
   * Fills the toolbar and RecyclerViewPager fields with Utils.findRequiredViewAsType results for their ids. unbind
   * leaves them set.
   */
  public WallpaperActivity_ViewBinding(WallpaperActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWallpaperRecycler = Utils.findRequiredViewAsType(source, R.id.list, "field 'mWallpaperRecycler'", RecyclerViewPager.class);
  }

  @Override
  public void unbind() {

  }
}
