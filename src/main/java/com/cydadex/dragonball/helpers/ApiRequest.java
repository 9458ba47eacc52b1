/*
 * Sends one HTTP call through Volley and turns the reply into an ApiResponse. While sending,
 * Volley asks this request for its headers, its body and the body's content type. It then runs
 * parseNetworkResponse on a dispatcher thread and deliverResponse on the main thread, which passes
 * the parsed value to listener. Failures go to errorListener through the superclass instead.
 */
package com.cydadex.dragonball.helpers;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cydadex.dragonball.data.models.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request for the REST server. body B, when not null, is sent as JSON; the reply is parsed
 * into ApiResponse whose data is of type R.
 */
public class ApiRequest<B, R> extends Request<ApiResponse<R>> {

    private final Gson gson = new Gson();
    private final Class<R> type;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final B body;
    private final Response.Listener<ApiResponse<R>> listener;

    public ApiRequest(int method, String url, Class<R> type, Map<String, String> headers, Map<String, String> params,
                      B body, Response.Listener<ApiResponse<R>> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.type = type;
        this.headers = headers;
        this.params = params;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // When headers is null, Volley's default of an empty header map is used.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes these as a form body only when getBody falls through to super; when a
        // JSON body is set, they are not sent.
        return params;
    }

    @Override
    public String getBodyContentType() {
        // With no JSON body, the superclass's form-encoded content type is used, so it matches
        // what super.getBody produces.
        return body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (body == null)
            return super.getBody();
        try {
            // The body is serialized again with Gson on every call, using UTF-8 to match the
            // declared charset.
            return gson.toJson(body).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // getBody may only throw AuthFailureError, so the encoding error is wrapped in one.
            throw new AuthFailureError(e.getMessage());
        }
    }

    @Override
    protected Response<ApiResponse<R>> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the Content-Type header, or with UTF-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Erasure leaves R unknown at runtime, so TypeToken.getParameterized builds
            // ApiResponse<R> from type; without it, data would be parsed into Gson's generic maps
            // instead of R.
            ApiResponse<R> apiResponse = gson.fromJson(json, TypeToken.getParameterized(ApiResponse.class, type).getType());
            return Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // Malformed JSON becomes a ParseError for the error listener instead of an exception
            // on the dispatcher thread.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ApiResponse<R> response) {
        listener.onResponse(response);
    }
}
