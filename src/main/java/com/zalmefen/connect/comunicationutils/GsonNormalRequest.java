/*
 * Sends a request with a header map the caller builds, and turns the response body into an
 * instance of tClass. The body text comes from GsonRequest.bodyText, so gzip and plain answers are
 * both read. parseNetworkResponse does the parsing, and deliverResponse hands the model to the
 * Volley listener given at construction. Unlike GsonRequest, it adds no API credentials, and it
 * does not override getParams. No form body is sent, and errors reach Volley's ErrorListener
 * unchanged, without the request's details.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Map;

/**
 * Plain Gson request for an outside API (such as the Careem estimates): the caller's headers only,
 * the body parsed into tClass, and Volley's own listeners.
 */
public class GsonNormalRequest<T> extends Request<T> {

    private final Class tClass;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public GsonNormalRequest(int method, String url, Class tClass, Map<String, String> headers,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.tClass = tClass;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default headers, which is an empty map.
        return headers != null ? headers : super.getHeaders();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure becomes a ParseError for the error listener, whether from decoding or
            // from JSON that does not fit tClass. The cast to T is unchecked, so tClass must match
            // the listener's type or a ClassCastException surfaces in the listener.
            T model = (T) GsonInstrumentation.fromJson(new Gson(), GsonRequest.bodyText(response), tClass);
            return Response.success(model, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
