/*
 * Requests the current user's smiles from the gamification server and reports the outcome to a
 * caller's UserActionsListener. getUserSmiles stores the listener, builds a GET URL from the
 * language plus the token and user id held by GamificationSdk, and queues a RestCalls request
 * whose callbacks come from responseListener and errorListener. A successful reply reaches the
 * listener twice, first as the raw JSONObject and then as a GetUserSmiles model parsed by Gson,
 * while failures arrive through onError. The controller is one lazily created shared instance, so
 * a single listener field serves every caller.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getusersmiles.GetUserSmiles;
import com.calvitor.restkit.ApiUrl;
import com.calvitor.restkit.RestCalls;
import com.calvitor.utils.GamificationSdkLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class GetUserSmilesController {
    /**
     * Created on the first getSingletonInstance call and returned by every later one.
     */
    private static GetUserSmilesController instance;
    /**
     * Each call replaces this field. Each request's callbacks keep the listener that was current
     * when that request was sent.
     */
    private UserActionsListener userActionsListener;

    private Response.ErrorListener errorListener() {
        // Copied into a final local so this callback reports to the listener that was current when
        // the request was built, even if a later call replaces the field before the reply arrives.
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

    public static GetUserSmilesController getSingletonInstance() {
        if (instance == null) {
            instance = new GetUserSmilesController();
        }
        return instance;

    }

    /**
     * Any exception while building or queueing the request is reported through the passed
     * listener's onError instead of being thrown to the caller.
     */
    private void getUserSmilesRestCalls(String lang, UserActionsListener userActionsListener) {
        try {
            // Must happen before responseListener and errorListener are called below, since each
            // copies this field when it is built.
            this.userActionsListener = userActionsListener;


            // For lang "en" the suffix is "?lang=en&token=T&user_id=U", with T and U read from
            // GamificationSdk at call time and appended to the smiles endpoint URL.
            String params = "?lang=" + lang + "&token=" + GamificationSdk.getSingletonInstance().getUserToken() + "&user_id=" + GamificationSdk.getSingletonInstance().getUserId();

            RestCalls restCalls = new RestCalls(Request.Method.GET, ApiUrl.getGetUserSmilesLink() + params, null, responseListener(), errorListener());
            if (userActionsListener != null) {
                // onStart fires before the request is queued, so the listener sees it ahead of any
                // response or error callback.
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
     * Turns the JSON object back into text and lets a default Gson instance map it onto
     * GetUserSmiles.
     */
    private GetUserSmiles parseModelFromObject(JSONObject jsonObject) {


        Gson gson = new GsonBuilder().create();
        return GsonInstrumentation.fromJson(gson,
          !(jsonObject instanceof JSONObject)? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject),
          GetUserSmiles.class);
    }

    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    if (response != null) {

                        // Only a reply whose cmd equals get_user_smiles, ignoring case, is
                        // handled; a null response or any other cmd produces no callback at all. A
                        // missing cmd or success key makes getString throw, and the outer catch
                        // reports that through onError.
                        if (response.getString("cmd").toString().equalsIgnoreCase("get_user_smiles")) {
                            if (response.getString("success").toString().equalsIgnoreCase("true")) {
                                if (userActionsListener != null) {
                                    // The raw reply is delivered before parsing, so if parsing
                                    // throws, the listener has already had onCompleted and then
                                    // also gets onError from the outer catch.
                                    userActionsListener.onCompleted(response);
                                }
                                GetUserSmiles getUserSmiles = parseModelFromObject(response);
                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(getUserSmiles);
                                }
                            } else {
                                // The top-level message is tried first; when it is absent
                                // getString throws JSONException and the nested data.info.message
                                // is used instead. If that is missing too, the exception is only
                                // printed and the listener gets no callback.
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
     * Returns at once; the outcome arrives later through the listener's callbacks.
     */
    public void getUserSmiles(String lang, UserActionsListener userActionsListener) {
        getUserSmilesRestCalls(lang, userActionsListener);
    }
}
