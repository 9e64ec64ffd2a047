/*
 * Wraps one Volley request. The constructor hands the method, URL and error listener to Request
 * and keeps the params and the success listener. Volley then asks getParams for the form, turns
 * the raw answer into a JSONObject in parseNetworkResponse, and passes a successful result to
 * deliverResponse, which forwards it to the kept listener.
 */
package com.calvitor.restkit;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.util.Map;

/**
 * The library's one request type: a POST sends params as form fields, a GET (params null) carries
 * them in its URL; the answer's body is handed on as a JSONObject.
 */
public class RestCalls extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public RestCalls(int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener,
                     Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    /**
     * Null for a GET, so Volley sends no body.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    /**
     * A body that is not a JSON object ends as a ParseError on the controller's error listener.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the Content-Type header, or UTF-8 when none is
            // named; a header with "charset=ISO-8859-1" decodes as Latin-1.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The cache entry is built from the response headers, so Volley's cache keeps the
            // answer only as those headers allow.
            return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Catching Exception covers both a JSONException and an unknown charset name in the
            // header.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
