/*
 * Fetches badge information for the current user in a chosen language and maps the server's reply
 * to listener callbacks. getBadgesInfo calls getBadgesInfoRestCalls. That method saves the
 * listener in the shared field, posts token, user id and lang, and builds callbacks that each
 * capture the listener held at that moment. It then calls onStart and queues the request. A reply
 * with cmd getbadgesinfo and success true reaches onCompleted twice, as raw JSON and as a
 * GetBadgesInfo. Failures are passed to onError as text or only printed.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getbadgesinfo.GetBadgesInfo;
import com.calvitor.restkit.ApiUrl;
import com.calvitor.restkit.RestCalls;
import com.calvitor.utils.GamificationSdkLog;
import com.calvitor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton for the badges-info request. One shared listener field, captured by each request's
 * callbacks when they are built, so overlapping calls report to their own listener.
 */
@Instrumented
public class GetBadgesInfoController {
    private static GetBadgesInfoController instance = null;
    private UserActionsListener userActionsListener;


    /**
     * Exceptions from building or queueing are reported through onError; only a throw from
     * addToRequestQueue happens after onStart.
     */
    private void getBadgesInfoRestCalls(String lang, final UserActionsListener userActionsListener) {
        try {

            // Must precede the listener factories below, which copy this field when they build the
            // callbacks. Without it, the request would report to whichever listener the previous
            // call left here.
            this.userActionsListener = userActionsListener;
            HashMap<String, String> params = new HashMap<>();
            params.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params.put("user_id", GamificationSdk.getSingletonInstance().getUserId());
            // The language value is sent as given.
            params.put("lang", lang);

            RestCalls restCalls = new RestCalls(Request.Method.POST, ApiUrl.getGetBadgesInfoLink(), Utils.checkParams(params),
                    responseListener(), errorListener());
            // Fired just before queueing, so the listener sees onStart before any outcome for this
            // request.
            if (userActionsListener != null) {
                userActionsListener.onStart();
            }
            GamificationSdk.getSingletonInstance().addToRequestQueue(restCalls);
        } catch (Exception exc) {
            // The inner try contains any exception from the listener's own onError; it is printed
            // and not rethrown.
            try {
                if (exc.toString() != null) {
                    if (userActionsListener != null) {
                        userActionsListener.onError(exc.toString());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the listener into a final local so that this request's errors stay with the caller
     * that started it.
     */
    private Response.ErrorListener errorListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Every network error is logged, listener or not.
                    GamificationSdkLog.logDebug("GamificationSdk VolleyError", error.toString());
                    if (error != null && userActionsListener != null) {
                        userActionsListener.onError(error.toString());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Lazily built shared instance; every caller uses the same listener field.
     */
    public static GetBadgesInfoController getSingletonInstance() {
        if (instance == null) {
            instance = new GetBadgesInfoController();
        }
        return instance;
    }

    /**
     * Converts the reply back to a string and maps all of it onto GetBadgesInfo with a new Gson; a
     * failure here throws into the response listener's catch.
     */
    private GetBadgesInfo parseModelFromObject(JSONObject data) {
        Gson gson = new GsonBuilder().create();
        return GsonInstrumentation.fromJson(gson, data instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) data) : data.toString(), GetBadgesInfo.class);
    }

    /**
     * Snapshots the listener field, which getBadgesInfoRestCalls sets before calling this.
     */
    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // The expected cmd is getbadgesinfo, with no underscores, and only letter
                        // case is ignored, so get_badges_info would not match and would produce no
                        // callback. Missing cmd or success keys throw JSONException and are
                        // reported by the outer catch.
                        if (response.getString("cmd").toString().equalsIgnoreCase("getbadgesinfo")) {
                            if (response.getString("success").toString().equalsIgnoreCase(("true"))) {
                                if (userActionsListener != null) {
                                    // The raw reply is delivered before parsing, so a parse error
                                    // results in onCompleted with the raw JSON followed by
                                    // onError.
                                    userActionsListener.onCompleted(response);
                                }
                                GetBadgesInfo getBadgesInfo = parseModelFromObject(response);
                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(getBadgesInfo);
                                }
                            } else {
                                // Uses the top-level message when it exists. Only when that lookup
                                // throws JSONException is data.info.message tried; if both are
                                // missing, the error is printed silently.
                                try {
                                    if (userActionsListener != null) {
                                        userActionsListener.onError(response.getString("message").toString());
                                    }
                                } catch(JSONException exc){

                                    try {
                                        if(response.getJSONObject("data") != null && response.getJSONObject("data").getJSONObject("info") != null && response.getJSONObject("data").getJSONObject("info").getString("message") != null){
                                            if (userActionsListener != null) {
                                                userActionsListener.onError(response.getJSONObject("data").getJSONObject("info").getString("message").toString());
                                            }
                                        }
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                } catch (Exception exc) {
                    // Collects missing keys, parse errors and exceptions raised by the listener's
                    // onCompleted, and reports each as its toString text.
                    try {
                        if (exc.toString() != null) {
                            if (userActionsListener != null) {
                                userActionsListener.onError(exc.toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Public entry point; the outcome comes back only through the listener.
     */
    public void getBadgesInfo(String lang, UserActionsListener userActionsListener){
        getBadgesInfoRestCalls(lang, userActionsListener);
    }

}
