/*
 * Fetches the current user's levels info from the gamification server and reports the result
 * through a UserActionsListener. getLevelsInfo passes the call to getLevelsInfoRestCalls, which
 * stores the listener and builds a POST carrying the SDK's token, user id and language. It then
 * signals onStart and puts the request on the SDK's queue. The response and error callbacks bind
 * to the listener held when they are built. A successful reply reaches that listener twice, first
 * as the raw JSONObject and then parsed into a GetLevelsInfo, and failures reach onError as a
 * message string.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getlevelsinfo.GetLevelsInfo;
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

@Instrumented
public class GetLevelsInfoController {

    /**
     * Listener of the latest call; each request's callbacks capture the value current when they
     * are built, so overlapping requests answer their own callers.
     */
    private UserActionsListener userActionsListener;
    /**
     * Created on the first getSingletonInstance call and returned from then on.
     */
    private static GetLevelsInfoController instance;

    /**
     * Builds the Volley failure callback; the local copy taken here, not a later read of the
     * field, decides which listener hears about a network or HTTP error.
     */
    private Response.ErrorListener errorListener() {

        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // The error's toString is both logged and handed unchanged to onError as the
                    // message.
                    GamificationSdkLog.logDebug("GamificationSdk VolleyError", error.toString());
                    if (error != null && userActionsListener != null)
                        userActionsListener.onError(error.toString());


                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    public static GetLevelsInfoController getSingletonInstance() {

        if (instance == null) {
            instance = new GetLevelsInfoController();
        }
        return instance;
    }

    private void getLevelsInfoRestCalls(String lang, final UserActionsListener listener) {

        try {

            // Assigned before responseListener and errorListener run below, because both read this
            // field to choose the listener for their callbacks.
            userActionsListener = listener;
            HashMap<String, String> params = new HashMap<>();
            // token and user_id are read from the SDK singleton at call time, so they belong to
            // whichever user is set when the request is made.
            params.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params.put("user_id", GamificationSdk.getSingletonInstance().getUserId());
            params.put("lang", lang);

            // The callbacks are built here, after the field assignment, so this request stays tied
            // to this call's listener even if a later call replaces the field before the reply
            // arrives.
            RestCalls getLevelsInfoRestCalls = new RestCalls(Request.Method.POST, ApiUrl.getGetLevelsInfoLink(), Utils.checkParams(params), responseListener(), errorListener());


            // onStart is called before the request is handed to the queue.
            if (listener != null) {
                listener.onStart();
            }
            GamificationSdk.getSingletonInstance().addToRequestQueue(getLevelsInfoRestCalls);

        } catch (Exception ex) {

            // Any exception thrown while building or queuing reaches the listener as onError with
            // the exception's toString; if onError itself throws, that is only printed.
            try {
                if (ex.toString() != null && listener != null)
                    listener.onError(ex.toString());


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the JSONObject back into text and lets Gson map it onto GetLevelsInfo by field name,
     * going through the New Relic instrumentation helpers for both steps.
     */
    private GetLevelsInfo parseModelFromObject(JSONObject jsonData) {

        Gson gson = new GsonBuilder().create();
        String json = !(jsonData instanceof JSONObject) ? jsonData.toString() : JSONObjectInstrumentation.toString(jsonData);
        return (GetLevelsInfo) (!(gson instanceof Gson) ? gson.fromJson(json, GetLevelsInfo.class) : GsonInstrumentation.fromJson(gson, json, GetLevelsInfo.class));
    }

    private Response.Listener<JSONObject> responseListener() {

        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Only replies whose cmd equals "getlevelsinfo", ignoring case, are handled; a
                    // reply with another cmd produces no callback.
                    if (response != null && response.getString("cmd").toString().equalsIgnoreCase("getlevelsinfo")) {

                        // Android's JSONObject.getString coerces non-string values, so a boolean
                        // true and the string "True" both count as success.
                        if (response.getString("success").toString().equalsIgnoreCase("true")) {

                            // The raw response goes out first and the parsed model second; if
                            // parsing throws, the listener has already had the raw onCompleted and
                            // then also gets onError from the outer catch.
                            if (userActionsListener != null)
                                userActionsListener.onCompleted(response);

                            GetLevelsInfo getLevelsInfo = parseModelFromObject(response);
                            if (userActionsListener != null)
                                userActionsListener.onCompleted(getLevelsInfo);

                        } else {

                            // The top-level message is preferred; when that key is absent,
                            // getString throws JSONException and the nested data.info.message is
                            // tried instead.
                            try {
                                if (userActionsListener != null)
                                    userActionsListener.onError(response.getString("message").toString());

                            } catch (JSONException e) {

                                try {

                                    if (response.getJSONObject("data") != null && response.getJSONObject("data").getJSONObject("info") != null && response.getJSONObject("data").getJSONObject("info").getString("message") != null && userActionsListener != null)
                                        userActionsListener.onError(response.getJSONObject("data").getJSONObject("info").getString("message").toString());


                                } catch (Exception ex) {
                                    // If neither message can be read, the failure is only printed
                                    // and the listener gets no callback for this reply.
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                } catch (Exception ex) {

                    // Reached when cmd or success is missing or the model cannot be parsed, so the
                    // listener gets the exception text instead of a server message.
                    try {
                        if (ex.toString() != null && userActionsListener != null)
                            userActionsListener.onError(ex.toString());


                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * The result arrives later through the listener callbacks rather than as a return value.
     */
    public void getLevelsInfo(String lang, UserActionsListener listener) {

        getLevelsInfoRestCalls(lang, listener);
    }
}
