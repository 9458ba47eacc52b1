/*
 * Fetches the series list with one GET through the app-wide Volley queue, filtered by a fixed
 * tagId query value, and passes it to a SerieCallback. There is no paging, so the whole array in
 * the reply is delivered at once. Unlike the photo and ringtone sources, it does not log the
 * reply.
 */
package com.cydadex.dragonball.data.remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydadex.dragonball.contracts.series.SerieCallback;
import com.cydadex.dragonball.contracts.series.SerieRepository;
import com.cydadex.dragonball.data.models.ApiResponse;
import com.cydadex.dragonball.data.models.Serie;
import com.cydadex.dragonball.helpers.ApiRequest;
import com.cydadex.dragonball.helpers.App;
import com.cydadex.dragonball.helpers.AppConfig;

import java.util.Arrays;

public class SerieRemoteDataSource implements SerieRepository {

    /**
     * Used only to reach the App instance that owns the shared request queue.
     */
    private final Context context;

    public SerieRemoteDataSource(Context context) {
        this.context =context;
    }

    @Override
    public void fetchSeries(final SerieCallback callback) {
        ((App) context.getApplicationContext()).getRequestQueue().add(new ApiRequest<Object, Serie[]>(Request.Method.GET,
                String.format("%s?tagId=69F7FA2D-9599-4BF5-8196-3752667F50FA", AppConfig.SERIES_URL),
                Serie[].class, null, null, null, new Response.Listener<ApiResponse<Serie[]>>() {
            // The delivered list wraps the parsed array through Arrays.asList, so it is
            // fixed-size.
            @Override
            public void onResponse(ApiResponse<Serie[]> response) {
                // Data is delivered only when message is exactly "success". Any other message
                // reports the error.
                if (response.getMessage().equals("success"))
                    callback.onSeriesLoaded(Arrays.asList(response.getData()));
                else
                    callback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure reaches the callback with the same text as a non-success
                // message.
                callback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }));
    }
}
