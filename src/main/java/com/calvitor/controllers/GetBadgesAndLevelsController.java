/*
 * Requests badges and levels for the current user in a given language and relays the outcome to a
 * listener. getBadgesAndLevels forwards to getBadgesAndLevelsRestCalls. That method stores the
 * listener in the shared field, posts the token, user id and lang, and attaches callbacks that
 * capture the field when they are built. Before the request is queued, onStart fires. A reply with
 * cmd get_badges_and_levels and success true reaches onCompleted as raw JSON and then as a
 * GetBadgesAndLevels model; error replies and exceptions are turned into onError strings.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getbadgesandlevels.GetBadgesAndLevels;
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
 * Singleton for get_badges_and_levels. Its single listener field is captured by each request's
 * callbacks when they are built, so earlier in-flight requests keep their own listener.
 */
@Instrumented
public class GetBadgesAndLevelsController {
    private static GetBadgesAndLevelsController instance = null;
    private UserActionsListener userActionsListener;


    /**
     * Wraps the whole build-and-queue step so that any exception is reported through onError.
     * onStart has already run only if the exception came from addToRequestQueue.
     */
    private void getBadgesAndLevelsRestCalls(String lang, final UserActionsListener userActionsListener) {
        try {

            // Assigned first because responseListener() and errorListener() copy the field, not
            // this parameter; moving this line below them would bind the request to the previous
            // caller's listener.
            this.userActionsListener = userActionsListener;
            HashMap<String, String> params = new HashMap<>();
            params.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params.put("user_id", GamificationSdk.getSingletonInstance().getUserId());
            // lang is passed through unchanged as a form field.
            params.put("lang", lang);

            RestCalls restCalls = new RestCalls(Request.Method.POST, ApiUrl.getGetBadgesAndLevelsLink(), Utils.checkParams(params),
                    responseListener(), errorListener());
            // onStart comes after the request is built and before it is queued, so a throw during
            // building never produces onStart.
            if (userActionsListener != null) {
                userActionsListener.onStart();
            }
            GamificationSdk.getSingletonInstance().addToRequestQueue(restCalls);
        } catch (Exception exc) {
            // Keeps an exception from the listener's onError inside this method; it is printed
            // instead.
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
     * The captured local keeps each request's errors with the listener current when the request
     * was built, even if another call replaces the field meanwhile.
     */
    private Response.ErrorListener errorListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Logs the Volley error before deciding whether a listener needs to be told.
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
     * Returns one shared instance, created on the first call.
     */
    public static GetBadgesAndLevelsController getSingletonInstance() {
        if (instance == null) {
            instance = new GetBadgesAndLevelsController();
        }
        return instance;
    }

    /**
     * Maps the full reply with a newly built Gson; an exception here is caught by the response
     * listener and reported through onError.
     */
    private GetBadgesAndLevels parseModelFromObject(JSONObject data) {
        Gson gson = new GsonBuilder().create();
        return GsonInstrumentation.fromJson(gson, data instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) data) : data.toString(), GetBadgesAndLevels.class);
    }

    /**
     * Takes a snapshot of the listener field, so the field must already hold this request's
     * listener when this is called.
     */
    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // A reply lacking cmd or success makes getString throw, which the outer
                        // catch reports. If cmd is anything other than get_badges_and_levels,
                        // ignoring case, no callback fires.
                        if (response.getString("cmd").toString().equalsIgnoreCase("get_badges_and_levels")) {
                            if (response.getString("success").toString().equalsIgnoreCase(("true"))) {
                                if (userActionsListener != null) {
                                    // Raw JSON is delivered before parsing; if parsing then
                                    // throws, the listener receives this onCompleted and
                                    // afterwards an onError.
                                    userActionsListener.onCompleted(response);
                                }
                                GetBadgesAndLevels badgesAndLevels = parseModelFromObject(response);
                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(badgesAndLevels);
                                }
                            } else {
                                // Tries a top-level message first and, only if that key is absent
                                // (JSONException), data.info.message. When both are absent, the
                                // error is printed and no callback is made.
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
                    // Also catches exceptions thrown by the listener's onCompleted and reports
                    // them back to the same listener as onError text.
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
     * Public entry point; results are delivered only through the listener.
     */
    public void getBadgesAndLevels(String lang, UserActionsListener userActionsListener){
        getBadgesAndLevelsRestCalls(lang, userActionsListener);
    }

}
