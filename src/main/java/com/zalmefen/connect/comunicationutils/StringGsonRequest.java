/*
 * Reuses GsonRequest's headers, params, tag routing and error hand-off, replacing only the
 * parsing. The body text is passed on unparsed, and String.class is recorded as tClass, so an
 * error listener can rebuild the request.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Request to the app's API whose body is handed on as text, with the same headers and listeners as
 * GsonRequest.
 */
public class StringGsonRequest extends GsonRequest<String> {

    public StringGsonRequest(int method, String url, Map<String, String> params, VolleyRequestListener reqeustListener,
                             EntVolleySuccessListener<String> successListener, EntVolleyErrorListener errorListener) {
        super(method, url, String.class, params, reqeustListener, successListener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Parsing never fails here. Any body, including an empty one, is delivered as a String
        // through the Ent success listener.
        return Response.success(bodyText(response), HttpHeaderParser.parseCacheHeaders(response));
    }
}
