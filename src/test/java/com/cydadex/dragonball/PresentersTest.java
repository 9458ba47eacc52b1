/*
 * Runs each presenter against the REST server held in the server field from ServerTestBase, with a
 * Recorder as the view. Presenters answer asynchronously through Volley, so each test starts a
 * load and then calls waitFor with the result it expects before asserting.
 * assertFalse(view.loading) checks that showLoading was not the last loading call. The final test
 * stops the server and then rebuilds it on AppConfig.PORT.
 */
package com.cydadex.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.NetworkDispatcher;
import com.cydadex.dragonball.contracts.photos.PhotosView;
import com.cydadex.dragonball.contracts.ringtones.RingtoneView;
import com.cydadex.dragonball.contracts.series.SerieView;
import com.cydadex.dragonball.contracts.user.UserView;
import com.cydadex.dragonball.contracts.videos.VideoView;
import com.cydadex.dragonball.data.models.Photo;
import com.cydadex.dragonball.data.models.Ringtone;
import com.cydadex.dragonball.data.models.Serie;
import com.cydadex.dragonball.data.models.Video;
import com.cydadex.dragonball.helpers.AppConfig;
import com.cydadex.dragonball.presenters.PhotosPresenter;
import com.cydadex.dragonball.presenters.RingtonesPresenter;
import com.cydadex.dragonball.presenters.SerieVideosPresenter;
import com.cydadex.dragonball.presenters.SeriesPresenter;
import com.cydadex.dragonball.presenters.UserPresenter;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PresentersTest extends ServerTestBase {

    /** Records what a presenter shows. */
    static class Recorder implements PhotosView, VideoView, SerieView, RingtoneView, UserView {
        /**
         * Every list method sets this; tests reset it to null before a second load so that waitFor
         * sees the new result.
         */
        List<?> shown;
        int total;
        boolean loadMore;
        String error;
        boolean back;
        /**
         * True after showLoading and false after hideLoading, so false means showLoading was not
         * the last call.
         */
        boolean loading;

        public void showLoading() { loading = true; }
        public void showLoading(String message) { loading = true; }
        public void hideLoading() { loading = false; }
        public void showError(String message) { error = message; }
        public void onBackPressed() { back = true; }
        public void showPhotos(List<Photo> photos, int total, boolean loadMore) { shown = photos; this.total = total; this.loadMore = loadMore; }
        public void showVideos(List<Video> videos, int total, boolean loadMore) { shown = videos; this.total = total; this.loadMore = loadMore; }
        public void showSeries(List<Serie> series) { shown = series; }
        public void showRingtones(List<Ringtone> ringtones) { shown = ringtones; }
    }

    /**
     * Robolectric's Application is the second argument given to every presenter.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each method, so each test starts with a fresh
     * Recorder.
     */
    private final Recorder view = new Recorder();

    @Test
    public void photosPageGetsAdSlotsAndServerTotal() throws Exception {
        new PhotosPresenter(view, app).loadPhotos(1, true, 2);
        waitFor(() -> view.shown != null);
        List<Photo> photos = (List<Photo>) view.shown;
        // 30 + 30 / 10 - 1 = 32 entries, made of 30 photos and two ad slots; the first slot at
        // index AD_INTERVAL pushes w11 to index 11.
        assertEquals(30 + 30 / AppConfig.AD_INTERVAL - 1, photos.size());
        assertEquals("w01", photos.get(0).getPhotoId());
        assertEquals("1", photos.get(AppConfig.AD_INTERVAL).getPhotoId());
        assertEquals("w11", photos.get(AppConfig.AD_INTERVAL + 1).getPhotoId());
        // total is the server's count, not the page length: 40 against the 32 entries shown.
        assertEquals(40, view.total);
        assertTrue(view.loadMore);
        assertFalse(view.loading);
    }

    @Test
    public void serieVideosArePagedForThatSerie() throws Exception {
        new SerieVideosPresenter(view, app).loadSerieVideos(2, false, "s1");
        waitFor(() -> view.shown != null);
        // With 32 videos in all and page 2 starting at Episode 31, two videos remain on this page.
        assertEquals(2, view.shown.size());
        assertEquals("Episode 31", ((Video) view.shown.get(0)).getTitle());
        assertEquals(32, view.total);
        assertFalse(view.loadMore);
    }

    @Test
    public void seriesAndRingtonesAreListed() throws Exception {
        new SeriesPresenter(view, app).loadSeries();
        waitFor(() -> view.shown != null);
        assertEquals("Saga Two", ((Serie) view.shown.get(1)).getTitle());

        // Reset so that the second waitFor waits for the ringtones instead of seeing the series.
        view.shown = null;
        new RingtonesPresenter(view, app).loadRingtones();
        waitFor(() -> view.shown != null);
        assertEquals(3, view.shown.size());
        assertEquals("Morning Bell", ((Ringtone) view.shown.get(0)).getName());
        assertFalse(view.loading);
    }

    @Test
    public void savedUserSendsTheViewBack() throws Exception {
        new UserPresenter(view, app).signIn(new FirebaseUser("ann@example.com", "Ann", "id"), "token-1");
        waitFor(() -> view.back);
        // The last user stored on the server must carry the token given to signIn.
        assertEquals("token-1", server.users.get(server.users.size() - 1).get("token").getAsString());
        assertFalse(view.loading);
    }

    @Test
    public void userWithoutEmailIsNotSaved() throws Exception {
        // Taken before the call, so the unchanged count afterwards shows that nothing was saved.
        int before = server.users.size();
        new UserPresenter(view, app).signIn(new FirebaseUser(null, "Nobody", "id"), "token-2");
        waitFor(() -> view.error != null);
        assertFalse(view.back);
        assertEquals("Ocurrio un error inesperado, vuelve a intentarlo.", view.error);
        assertFalse(view.loading);
        assertEquals(before, server.users.size());
    }

    @Test
    public void replyOtherThanSuccessGivesError() throws Exception {
        // Page 0 must end in an error, with nothing shown and loading hidden.
        new SerieVideosPresenter(view, app).loadSerieVideos(0, true, "s1");
        waitFor(() -> view.error != null);
        assertFalse(view.loading);
        assertNull(view.shown);
    }

    @Test
    public void pageLoadsShareOneRequestQueue() throws Exception {
        PhotosPresenter presenter = new PhotosPresenter(view, app);
        presenter.loadPhotos(1, true, 2);
        waitFor(() -> view.shown != null);
        // Counted after the first load; a second RequestQueue would start more dispatcher threads
        // and raise the count.
        long dispatchers = volleyDispatchers();
        view.shown = null;
        presenter.loadPhotos(2, false, 2);
        waitFor(() -> view.shown != null);
        assertEquals(dispatchers, volleyDispatchers());
    }

    private static long volleyDispatchers() {
        // Scans every live thread, because Volley's network dispatchers are Thread subclasses of
        // type NetworkDispatcher.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void serverNotListeningGivesError() throws Exception {
        // With nothing listening, the request fails to connect, and that failure must reach the
        // view as the generic error.
        server.stop();
        try {
            new PhotosPresenter(view, app).loadPhotos(1, true, 2);
            waitFor(() -> view.error != null);
            assertEquals("Ocurrio un error inesperado, vuelve a intentarlo.", view.error);
            assertNull(view.shown);
        } finally {
            // Inside finally, so a new ApiServer from the catalog on AppConfig.PORT replaces the
            // stopped one even when an assertion fails.
            server = new ApiServer("stubs/apiserver/catalog.json", AppConfig.PORT);
        }
    }
}
