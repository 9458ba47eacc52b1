/*
 * Requires a Video in the intent; shows its title and plays its video URL in a VideoView that has
 * standard playback controls.
 */
package com.cydadex.dragonball.view.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.cydadex.dragonball.R;
import com.cydadex.dragonball.data.models.Video;
import com.cydadex.dragonball.view.BaseActivity;

/**
 * Shows the title of the Video passed under "video" and plays its video_url.
 */
public class DetailActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_detail);
    // The Video must be under video; if it is missing, video is null and getTitle throws.
    Video video = (Video) this.getIntent().getSerializableExtra("video");

    ((TextView) this.findViewById(R.id.title)).setText(video.getTitle());
    VideoView videoView = this.findViewById(R.id.video);
    videoView.setMediaController(new MediaController(this));
    videoView.setVideoURI(Uri.parse(video.getVideoUrl()));
    // Playback starts at once; the MediaController lets the user pause and seek.
    videoView.start();
  }
}
