/*
 * Widens Volley's error listener with a callback that GsonRequest.deliverError calls in place of
 * the plain one. This abstract class leaves Volley's one-argument onErrorResponse unimplemented,
 * so every concrete listener must supply both methods.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Error side of the app's requests: the request hands back everything it was built from, so the
 * listener can send the same request again (to the Amazon endpoint) or report the error.
 */
public abstract class EntVolleyErrorListener implements Response.ErrorListener {

    public abstract void onErrorResponse(VolleyError error, int method, Object tag, String url, Class tClass, Map params,
                                         EntVolleySuccessListener successListener, VolleyRequestListener reqeustListener,
                                         EntVolleyErrorListener errorListener);
}
