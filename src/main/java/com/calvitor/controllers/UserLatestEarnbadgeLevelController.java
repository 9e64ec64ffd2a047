/*
 * Posts the user's token, id and language to the server's latest-earned-badge-level endpoint and
 * reports the result to a caller's UserActionsListener. getUserLatestEarnbadgeLevel records the
 * listener, collects the three values into a map, and queues a POST RestCalls request wired to
 * responseListener and errorListener. A successful reply goes to onCompleted as raw JSON and again
 * as a UserLatestEarnbadgeLevel model parsed by Gson, while failure routes end in onError or a
 * printed stack trace. One lazily created instance and its listener field are shared by all
 * callers.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.userlatestearnbadgelevel.UserLatestEarnbadgeLevel;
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
public class UserLatestEarnbadgeLevelController {
    /**
     * Built on the first getSingletonInstance call and reused afterwards.
     */
    private static UserLatestEarnbadgeLevelController instance;
    /**
     * Each call replaces this field. Each request's callbacks keep the listener that was current
     * when that request was sent.
     */
    private UserActionsListener userActionsListener;

    private Response.ErrorListener errorListener() {
        // Captures the listener current at build time, so a reply to an older request still goes
        // to that request's caller after the field is overwritten.
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    GamificationSdkLog.logDebug("GamificationSdk VolleyError", error.toString());
                    if (error != null) {
                        if (userActionsListener != null) {
                            userActionsListener.onError(error.toString());
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public static UserLatestEarnbadgeLevelController getSingletonInstance() {
        if (instance == null) {
            instance = new UserLatestEarnbadgeLevelController();
        }
        return instance;

    }

    private void getUserLatestEarnbadgeLevelRestCalls(String lang, UserActionsListener userActionsListener) {
        try {
            // Set before responseListener and errorListener run below, because each copies this
            // field when it is created.
            this.userActionsListener = userActionsListener;
            HashMap<String, String> params = new HashMap<>();

            // Token and user id are read from GamificationSdk at call time; the map passes through
            // Utils.checkParams before being handed to RestCalls.
            params.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params.put("user_id", GamificationSdk.getSingletonInstance().getUserId());
            params.put("lang", lang);

            RestCalls restCalls = new RestCalls(Request.Method.POST, ApiUrl.getUserLatestEarnBadgeLevelLink(), Utils.checkParams(params), responseListener(), errorListener());
            // Signals start before queueing, so onStart always precedes the response or error
            // callback for this request.
            if (userActionsListener != null) {
                userActionsListener.onStart();
            }
            GamificationSdk.getSingletonInstance().addToRequestQueue(restCalls);
        } catch (Exception e) {
            try {
                if (e.toString() != null) {
                    if (userActionsListener != null) {
                        userActionsListener.onError(e.toString());
                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }


    /**
     * Serializes the reply to text and maps it onto UserLatestEarnbadgeLevel with a default Gson
     * instance.
     */
    private UserLatestEarnbadgeLevel parseModelFromObject(JSONObject jsonObject) {


        Gson gson = new GsonBuilder().create();
        return GsonInstrumentation.fromJson(gson,
          !(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject),
          UserLatestEarnbadgeLevel.class);
    }

    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    if (response != null) {

                        // Replies are handled only when cmd matches userLatestEarnbadgeLevel,
                        // ignoring case; a null response or another cmd ends with no callback. A
                        // reply lacking cmd or success throws JSONException, which the outer catch
                        // sends to onError.
                        if (response.getString("cmd").toString().equalsIgnoreCase("userLatestEarnbadgeLevel")) {
                            if (response.getString("success").toString().equalsIgnoreCase("true")) {
                                if (userActionsListener != null) {
                                    // Raw JSON is delivered first; a parse failure after this
                                    // point still reaches the outer catch, so the listener can see
                                    // onCompleted followed by onError.
                                    userActionsListener.onCompleted(response);
                                }
                                UserLatestEarnbadgeLevel userLatestEarnbadgeLevel = parseModelFromObject(response);
                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(userLatestEarnbadgeLevel);
                                }
                            } else {
                                // A top-level message is preferred; its absence throws
                                // JSONException and triggers the lookup of data.info.message. When
                                // neither exists, getJSONObject or getString throws, the stack
                                // trace is printed and the listener hears nothing.
                                try {
                                    if (userActionsListener != null) {
                                        userActionsListener.onError(response.getString("message").toString());
                                    }
                                } catch (JSONException exp) {
                                    try {
                                        if (response.getJSONObject("data") != null) {
                                            if (response.getJSONObject("data").getJSONObject("info") != null) {
                                                if (response.getJSONObject("data").getJSONObject("info").getString("message") != null) {
                                                    if (userActionsListener != null) {
                                                        userActionsListener.onError(response.getJSONObject("data").getJSONObject("info").getString("message").toString());
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        if (e.toString() != null) {
                            if (userActionsListener != null) {
                                userActionsListener.onError(e.toString());
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Returns immediately; results come only through the listener's onStart, onCompleted and
     * onError.
     */
    public void getUserLatestEarnbadgeLevel(String lang, UserActionsListener userActionsListener) {
        getUserLatestEarnbadgeLevelRestCalls(lang, userActionsListener);
    }
}
