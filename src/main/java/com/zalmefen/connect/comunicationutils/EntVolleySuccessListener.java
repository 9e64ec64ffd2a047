/*
 * Widens Volley's success listener with callbacks that GsonRequest.deliverResponse calls instead
 * of onResponse(T). A concrete subclass must still supply Volley's onResponse(T), which this
 * abstract class leaves open, as well as the two-argument form.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.Response;

/**
 * Success side of the app's requests: the request hands its result on together with the caller's
 * VolleyRequestListener, and with its tag when it has one.
 */
public abstract class EntVolleySuccessListener<T> implements Response.Listener<T> {

    public abstract void onResponse(Object response, VolleyRequestListener reqeustListener);

    /**
     * Called for a tagged request; without an override the tag is dropped.
     */
    public void onResponse(Object response, VolleyRequestListener reqeustListener, Object extraData) {
        onResponse(response, reqeustListener);
    }
}
