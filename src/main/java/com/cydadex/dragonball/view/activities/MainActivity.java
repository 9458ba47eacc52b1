/*
 * Acts as the launcher. Three buttons share this activity as their click listener, and onClick
 * picks the screen by view id.
 */
package com.cydadex.dragonball.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydadex.dragonball.R;
import com.cydadex.dragonball.view.BaseActivity;

/**
 * The launcher: opens the wallpapers from the first photo, the series or the ringtones.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_main);
    // One listener serves all three buttons, and onClick tells them apart by id.
    for (int id : new int[]{R.id.btn_wallpapers, R.id.btn_series, R.id.btn_ringtones})
      this.findViewById(id).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Wallpapers starts WallpaperActivity with position 0. Any other registered button opens
    // Series or Ringtones, depending on whether the id is btn_series. MainActivity is never
    // finished here, and MainActivityTest checks that only the wallpaper intent carries position.
    if (view.getId() == R.id.btn_wallpapers)
      this.startActivity(new Intent(this, WallpaperActivity.class).putExtra("position", 0));
    else
      this.openActivity(view.getId() == R.id.btn_series ? SeriesActivity.class : RingtonesActivity.class, false);
  }
}
