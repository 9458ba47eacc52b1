/*
 * Fetches one page of photos with a GET through the app-wide Volley queue and hands the parsed
 * list to a PhotoListCallback. The query fixes q and size=30 and takes the page number. Each reply
 * is logged as JSON, and only a message of exactly "success" yields photos. Any other message, or
 * a network error, gives the same fixed error text. For view type 2, placeholder photos are
 * inserted between the server items.
 */
package com.cydadex.dragonball.data.remote;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydadex.dragonball.contracts.photos.PhotoListCallback;
import com.cydadex.dragonball.contracts.photos.PhotoRepository;
import com.cydadex.dragonball.data.models.ApiResponse;
import com.cydadex.dragonball.data.models.Photo;
import com.cydadex.dragonball.helpers.ApiRequest;
import com.cydadex.dragonball.helpers.App;
import com.cydadex.dragonball.helpers.AppConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PhotoRemoteDataSource implements PhotoRepository {

    /**
     * Used only to reach the App instance that owns the shared request queue.
     */
    private final Context context;

    public PhotoRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public void fetchPhotos(Integer page, final boolean loadMore, final int viewType, final PhotoListCallback photoListCallback) {
        ((App) context.getApplicationContext()).getRequestQueue().add(new ApiRequest<Object, Photo[]>(Request.Method.GET,
                String.format("%s?q=dbs&page=%s&size=30", AppConfig.PHOTOS_URL, page),
                Photo[].class, null, null, null, new Response.Listener<ApiResponse<Photo[]>>() {
            @Override
            public void onResponse(ApiResponse<Photo[]> response) {
                Log.d("photos", new Gson().toJson(response));
                if (response.getMessage().equals("success")){
                    List<Photo> photoList = new ArrayList<>();
                    // Example: if AD_INTERVAL were 10 and 30 items came back, placeholders would
                    // go before items 10 and 20, giving 32 entries. None goes before item 0 or
                    // after the last item.
                    for (int i = 0; i < response.getData().length; i++) {
                        // For view type 2, a placeholder entry with id "1" is inserted every AD_INTERVAL items
                        if (viewType == 2 && i != 0 && i % AppConfig.AD_INTERVAL == 0) {
                            Photo photo  = new Photo();
                            photo.setPhotoId("1");
                            photoList.add(photo);
                        }
                        photoList.add(response.getData()[i]);
                    }
                    // The loadMore flag comes back exactly as the caller passed it, so the
                    // receiver can match this page to its request.
                    photoListCallback.onPhotosLoaded(photoList, response.getTotalCount(), loadMore);
                } else {
                    photoListCallback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and non-success messages reach the callback with identical
                // text, so the two cannot be told apart there.
                photoListCallback.onError("Ocurrio un error inesperado, vuelve a intentarlo.");
            }
        }));
    }
}
