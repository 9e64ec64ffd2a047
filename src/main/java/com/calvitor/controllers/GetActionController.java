/*
 * Posts a get_action request that carries only the SDK's user token and user id, then maps the
 * reply onto listener callbacks. getAction forwards to getActionRestCalls, which records the
 * listener in the shared field and builds the request with callbacks that capture it. It then
 * calls onStart and queues the request. When cmd is get_action and success is true, onCompleted
 * fires with the raw JSON and then with a parsed GetAction. Other replies either reach onError as
 * a string or are only printed.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getaction.GetAction;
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
 * Singleton for the get_action request. It shares one listener field across calls; each request's
 * callbacks capture the listener current when they are built.
 */
@Instrumented
public class GetActionController {
    private static GetActionController instance = null;
    private UserActionsListener userActionsListener;


    /**
     * Failures while building or queueing become onError calls instead of thrown exceptions. A
     * throw from addToRequestQueue comes after onStart; an earlier throw gives onError without
     * onStart.
     */
    private void getActionRestCalls(final UserActionsListener userActionsListener) {
        try {

            // This must happen before responseListener() and errorListener() below, because they
            // read this field rather than the parameter. Setting it afterwards would tie this
            // request to the previous call's listener.
            this.userActionsListener = userActionsListener;
            HashMap<String, String> params = new HashMap<>();
            params.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params.put("user_id", GamificationSdk.getSingletonInstance().getUserId());

            RestCalls restCalls = new RestCalls(Request.Method.POST, ApiUrl.getGetActionLink(), Utils.checkParams(params),
                    responseListener(), errorListener());
            // Called before queueing, so a listener sees onStart before any response or error for
            // this request.
            if (userActionsListener != null) {
                userActionsListener.onStart();
            }
            GamificationSdk.getSingletonInstance().addToRequestQueue(restCalls);
        } catch (Exception exc) {
            // Guards against an exception thrown from the listener's own onError, which is printed
            // instead of propagated.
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
     * Freezes the current listener in a final local, so overlapping get_action calls each report
     * their errors to the listener they were started with.
     */
    private Response.ErrorListener errorListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Every Volley failure is logged, whether or not a listener exists.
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
     * Lazily created single instance; all callers share it and its listener field.
     */
    public static GetActionController getSingletonInstance() {
        if (instance == null) {
            instance = new GetActionController();
        }
        return instance;
    }

    /**
     * Re-serialises the whole reply and maps it with a new Gson onto GetAction; a mapping failure
     * throws into the response listener's outer catch.
     */
    private GetAction parseModelFromObject(JSONObject data) {
        Gson gson = new GsonBuilder().create();
        return GsonInstrumentation.fromJson(gson, data instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) data) : data.toString(), GetAction.class);
    }

    /**
     * Binds to whatever listener the field holds at this moment, so it depends on
     * getActionRestCalls having set the field first.
     */
    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // Both lookups use getString, which throws JSONException for a missing
                        // key; the outer catch then reports it. A cmd other than get_action,
                        // ignoring case, leads to no callback.
                        if (response.getString("cmd").toString().equalsIgnoreCase("get_action")) {
                            if (response.getString("success").toString().equalsIgnoreCase(("true"))) {
                                if (userActionsListener != null) {
                                    // The raw JSON goes out before parsing, so a parse failure
                                    // shows up as onCompleted with the raw reply followed by
                                    // onError.
                                    userActionsListener.onCompleted(response);
                                }
                                GetAction getAction = parseModelFromObject(response);
                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(getAction);
                                }
                            } else {
                                // Falls back from a top-level message to data.info.message only
                                // when the first lookup throws JSONException. If the nested path
                                // is missing too, the error is printed and the listener hears
                                // nothing.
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
                    // Reached by a missing key, a parse failure, or an exception thrown by the
                    // listener's own onCompleted; each is reported as the exception's toString
                    // text.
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
     * Public entry point; the outcome arrives only through the listener callbacks.
     */
    public void getAction(UserActionsListener userActionsListener){
        getActionRestCalls(userActionsListener);
    }

}
