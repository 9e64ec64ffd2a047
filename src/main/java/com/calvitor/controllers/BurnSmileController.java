/*
 * Sends a burn_smile POST for the current user and turns the reply into listener callbacks.
 * burnSmile hands off to burnSmileRestCalls. That method stores the listener in the shared field
 * and builds the form fields from the SDK's user token and id plus the caller's arguments. It then
 * creates the response and error callbacks, each capturing that field, signals onStart and queues
 * the request. A successful reply reaches onCompleted twice, first as raw JSON and then as a
 * parsed BurnSmile; failures and thrown exceptions reach onError as text.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.burnsmile.BurnSmile;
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
 * Singleton that posts a burn_smile request and reports the outcome to a UserActionsListener. The
 * listener is held in one field and copied into each request's callbacks when they are built, so
 * each response reaches the listener of its own call.
 */
@Instrumented
public class BurnSmileController {
    private static BurnSmileController instance = null;
    private UserActionsListener userActionsListener;


    /**
     * Any exception from building or queueing is reported through onError instead of propagating.
     * If addToRequestQueue throws, the listener has already had onStart; an earlier throw gives
     * onError with no onStart.
     */
    private void burnSmileRestCalls(String points, String lang, String appActionId, JSONObject params, final UserActionsListener userActionsListener) {
        try {

            // Must be set before the request is built, because the response and error callbacks
            // copy this field, not the parameter, when they are created.
            this.userActionsListener = userActionsListener;
            HashMap<String, String> params1 = new HashMap<>();
            params1.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params1.put("user_id", GamificationSdk.getSingletonInstance().getUserId());
            params1.put("points", points);
            params1.put("lang", lang);
            params1.put("app_action_id", appActionId);
            // The caller's JSON object is sent as one string field. For any non-null params the
            // instanceof test holds, so the instrumented toString is used. A null params falls to
            // params.toString(), throws, and the catch below reports it through onError.
            params1.put("params", params instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) params) : params.toString());

            RestCalls restCalls = new RestCalls(Request.Method.POST, ApiUrl.getBurnSmileLink(), Utils.checkParams(params1),
                    responseListener(), errorListener());
            // onStart runs after the request object exists but before it is queued, so the
            // listener hears of the start before this request can produce any callback.
            if (userActionsListener != null) {
                userActionsListener.onStart();
            }
            GamificationSdk.getSingletonInstance().addToRequestQueue(restCalls);
        } catch (Exception exc) {
            // The inner try stops an exception thrown by the listener's own onError from escaping;
            // such an exception is only printed.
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
     * The listener is copied into a final local when the callback is created, so a later call that
     * replaces the field does not redirect this request's errors.
     */
    private Response.ErrorListener errorListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The error is logged before the listener check, so it is logged even when no
                    // listener was given.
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
     * Creates the instance lazily on first use and returns that same instance afterwards, so every
     * caller shares its listener field.
     */
    public static BurnSmileController getSingletonInstance() {
        if (instance == null) {
            instance = new BurnSmileController();
        }
        return instance;
    }

    /**
     * Turns the reply back into a string and lets a freshly built Gson map the whole object onto
     * BurnSmile, so fields absent from the model are ignored by Gson.
     */
    private BurnSmile parseModelFromObject(JSONObject data) {
        Gson gson = new GsonBuilder().create();
        return GsonInstrumentation.fromJson(gson, data instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) data) : data.toString(), BurnSmile.class);
    }

    /**
     * Captures the listener the same way errorListener does, so the field must be set before this
     * is called, as burnSmileRestCalls does.
     */
    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // getString throws JSONException when cmd or success is missing, and the
                        // outer catch reports that through onError. A reply whose cmd is not
                        // burn_smile, compared without regard to case, produces no callback at
                        // all.
                        if (response.getString("cmd").toString().equalsIgnoreCase("burn_smile")) {
                            if (response.getString("success").toString().equalsIgnoreCase(("true"))) {
                                if (userActionsListener != null) {
                                    // The raw reply is delivered before parsing. If
                                    // parseModelFromObject then throws, the listener has already
                                    // had this onCompleted and also receives onError from the
                                    // outer catch.
                                    userActionsListener.onCompleted(response);
                                }
                                BurnSmile burnSmile = parseModelFromObject(response);
                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(burnSmile);
                                }
                            } else {
                                // Error text is looked for in two places. A top-level message is
                                // tried first; if that key is missing, getString throws
                                // JSONException and data.info.message is tried. If neither exists,
                                // the failure is only printed and the listener gets no callback.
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
     * Public entry point. Results come back only through the listener; nothing is returned.
     */
    public void burnSmile(String points, String lang, String appActionId, JSONObject params, UserActionsListener userActionsListener){
        burnSmileRestCalls(points, lang, appActionId, params, userActionsListener);
    }

}
