/*
 * Fetches the ringtone list with a GET through the app-wide Volley queue and passes it to a
 * RingtoneCallback. Only page 1 with size 30 is ever requested, since the page number is fixed in
 * the query. Each reply is logged as JSON under the tag ringtones. Network errors and non-success
 * messages both end in the same fixed error text.
 */
package com.cydadex.dragonball.data.remote;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydadex.dragonball.contracts.ringtones.RingtoneCallback;
import com.cydadex.dragonball.contracts.ringtones.RingtoneRepository;
import com.cydadex.dragonball.data.models.ApiResponse;
import com.cydadex.dragonball.data.models.Ringtone;
import com.cydadex.dragonball.helpers.ApiRequest;
import com.cydadex.dragonball.helpers.App;
import com.cydadex.dragonball.helpers.AppConfig;
import com.google.gson.Gson;

import java.util.Arrays;

public class RingtoneRemoteDataSource implements RingtoneRepository {

    /**
     * Used only to reach the App instance that owns the shared request queue.
     */
    private final Context context;

    public RingtoneRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public void fetchRingtones(final RingtoneCallback callback) {
        ((App) context.getApplicationContext()).getRequestQueue().add(new ApiRequest<Object, Ringtone[]>(Request.Method.GET,
                String.format("%s?q=dbs&page=%s&size=30", AppConfig.RINGTONES_URL,1),
                Ringtone[].class, null, null, null, new Response.Listener<ApiResponse<Ringtone[]>>() {
            // The list handed on is Arrays.asList over the parsed array, so it is fixed-size: add
            // or remove on it throws UnsupportedOperationException.
            @Override
            public void onResponse(ApiResponse<Ringtone[]> response) {
                Log.d("ringtones", new Gson().toJson(response));
                // Data is delivered only when message is exactly "success". Any other message
                // reports the error.
                if (response.getMessage().equals("success"))
                    callback.onRingtonesLoaded(Arrays.asList(response.getData()));
                else
                    callback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as a timeout or no connection, maps to the same text as
                // a non-success message.
                callback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }));
    }
}
