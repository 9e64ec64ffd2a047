/*
 * Builds a request to the app's API with the same credentials, gzip and form params as
 * GsonRequest, but parses the body into an org.json JSONObject instead of a model class. Results
 * and errors go to plain Volley listeners, so the error side gets no request details to retry
 * with.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.util.Map;

/**
 * Request to the app's API that sends form params and hands the body on as a JSONObject.
 */
public class JSONRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public JSONRequest(int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return GsonRequest.apiHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body must be a JSON object. An array, an empty body or non-JSON text makes the
            // constructor throw, and the request then ends with a ParseError.
            return Response.success(new JSONObject(GsonRequest.bodyText(response)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
