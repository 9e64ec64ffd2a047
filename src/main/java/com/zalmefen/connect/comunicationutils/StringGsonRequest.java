package com.zalmefen.connect.comunicationutils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Request to the app's API whose body is handed on as text, with the same headers and listeners as
 * GsonRequest.
 */
public class StringGsonRequest extends Request<String> {

    private final Map<String, String> params;
    private final VolleyRequestListener reqeustListener;
    private final EntVolleySuccessListener<String> successListener;
    private final EntVolleyErrorListener errorListener;

    public StringGsonRequest(int method, String url, Map<String, String> params, VolleyRequestListener reqeustListener,
                             EntVolleySuccessListener<String> successListener, EntVolleyErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.reqeustListener = reqeustListener;
        this.successListener = successListener;
        this.errorListener = errorListener;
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
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(GsonRequest.bodyText(response), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (getTag() != null) {
            successListener.onResponse(response, reqeustListener, getTag());
        } else {
            successListener.onResponse(response, reqeustListener);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error, getMethod(), getTag(), getUrl(), String.class, params, successListener, reqeustListener, errorListener);
    }
}
