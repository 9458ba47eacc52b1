/*
 * Walks the video screens under Robolectric against the local ApiServer. Each screen is checked
 * through the Intent its tap started. The next screen is built from a Gson-parsed model instead of
 * from that Intent.
 */
package com.cydadex.dragonball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cydadex.dragonball.data.models.Serie;
import com.cydadex.dragonball.data.models.Video;
import com.cydadex.dragonball.view.activities.DetailActivity;
import com.cydadex.dragonball.view.activities.SeriesActivity;
import com.cydadex.dragonball.view.activities.VideoActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SeriesVideosTest extends ServerTestBase {

    /**
     * Scrolls first because only laid-out rows get view holders, then waits for the row to be
     * bound before clicking. The returned Intent is taken off the shadow's queue, and it is null
     * if the click started nothing.
     */
    private static Intent tap(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void seriesTapOpensTheSerieVideos() throws Exception {
        Activity series = Robolectric.setupActivity(SeriesActivity.class);
        Intent videos = tap(series, R.id.list, 1);
        assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("s2", ((Serie) videos.getSerializableExtra("serie")).getSerieId());
    }

    @Test
    public void videosLoadMoreAndTapOpensDetail() throws Exception {
        // Gson fills the model through its JSON names; s1 selects the videos that the server
        // filters by serie_id.
        Serie serie = new Gson().fromJson("{\"serie_id\":\"s1\",\"title\":\"Saga One\"}", Serie.class);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("serie", serie)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_video);
        // The adapter may still be unset right after setup, hence the null check; 30 rows mark the
        // first page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);
        assertEquals("Saga One", activity.getSupportActionBar().getTitle());

        list.scrollToPosition(29);
        // The two waits fix an order. The count must pass through 31 before it reaches 32 with
        // view type 0 at the last row; a list that jumped from 30 to 32 would time out here.
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        waitFor(() -> list.getAdapter().getItemCount() == 32 && list.getAdapter().getItemViewType(31) == 0);

        Intent detail = tap(activity, R.id.rv_video, 0);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Episode 1", ((Video) detail.getSerializableExtra("video")).getTitle());
    }

    @Test
    public void detailPlaysTheVideoUrl() {
        Video video = new Gson().fromJson("{\"title\":\"Episode 2\",\"video_url\":\"http://localhost:8089/media/clip.mp4\"}", Video.class);
        // No waiting is needed because title and URL come from the extra, so setup alone fills the
        // screen. START shows the video was started without a tap.
        Activity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("video", video)).setup().get();
        assertEquals("Episode 2", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        ShadowVideoView player = shadowOf((VideoView) detail.findViewById(R.id.video));
        assertEquals("http://localhost:8089/media/clip.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }
}
