/*
 * Callers subclass this anonymously per request. requestStarted runs when the request begins, and
 * exactly one completion or error method is expected afterwards.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.VolleyError;
import com.zalmefen.connect.models.ModelErrorResponce;

/**
 * Callbacks of one request made through EntertainerRequestManager. Every method is empty, so a
 * caller overrides only the ones it needs; the two-argument completions, which tagged requests send
 * with their tag, hand on to the one-argument forms.
 */
public abstract class VolleyRequestListener {

    public void requestStarted() {
    }

    /**
     * A Gson request's parsed model.
     */
    public void requestCompleted(Object response) {
    }

    /**
     * Which requestCompleted overload runs is fixed at compile time by the argument's static type.
     * A String passed as Object reaches this Object form, not the String form.
     */
    public void requestCompleted(Object response, Object tag) {
        requestCompleted(response);
    }

    /**
     * A string request's body.
     */
    public void requestCompleted(String response) {
    }

    public void requestCompleted(String response, Object tag) {
        requestCompleted(response);
    }

    public void requestEndedWithError(VolleyError error) {
    }

    /**
     * The error body parsed as ModelErrorResponce; null when it could not be parsed.
     */
    public void requestEndedWithErrorResponce(ModelErrorResponce errorResponce) {
    }
}
