/*
 * Fetches one page of a series' videos, requested with size 30, through the app-wide Volley queue
 * and passes them to a VideoCallback. serieId and pageNumber go straight into the query string.
 * Only a message of exactly "success" delivers videos, together with the server's total count and
 * the caller's loadMore flag, unchanged. Any other message, or a network error, gives the same
 * fixed error text.
 */
package com.cydadex.dragonball.data.remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydadex.dragonball.contracts.videos.VideoCallback;
import com.cydadex.dragonball.contracts.videos.VideoRepository;
import com.cydadex.dragonball.data.models.ApiResponse;
import com.cydadex.dragonball.data.models.Video;
import com.cydadex.dragonball.helpers.ApiRequest;
import com.cydadex.dragonball.helpers.App;
import com.cydadex.dragonball.helpers.AppConfig;

import java.util.Arrays;

public class VideoRemoteDataSource implements VideoRepository {

    private final Context context;

    public VideoRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public void fetchVideos(int pageNumber, final boolean loadMore, String serieId, final VideoCallback videoCallback) {
        ((App) context.getApplicationContext()).getRequestQueue().add(new ApiRequest<Object, Video[]>(Request.Method.GET,
                String.format("%s?serieId=%s&page=%s&size=30", AppConfig.VIDEOS_URL, serieId, pageNumber),
                Video[].class, null, null, null, new Response.Listener<ApiResponse<Video[]>>() {
            @Override
            public void onResponse(ApiResponse<Video[]> response) {
                // The delivered list wraps the parsed array through Arrays.asList, so it is
                // fixed-size.
                if (response.getMessage().equals("success"))
                    videoCallback.onVideosLoaded(Arrays.asList(response.getData()), response.getTotalCount(), loadMore);
                else
                    videoCallback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                videoCallback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }));
    }
}
