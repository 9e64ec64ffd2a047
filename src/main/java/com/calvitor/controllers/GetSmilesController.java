/*
 * Fetches smiles for the current user from the gamification server, filtered by a profile-list
 * flag, a smile type and a language, and reports the result through a UserActionsListener.
 * getSmiles passes its arguments to getSmilesRestCalls, which stores the listener and builds a
 * POST with the SDK's token and user id. It then calls onStart and puts the request on the SDK's
 * queue. The response and error callbacks each keep the listener current when they were created. A
 * matching successful reply is delivered first as the raw JSONObject and then as a parsed
 * GetSmiles, and every failure path ends in onError with a text message or only a printed stack
 * trace.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getsmiles.GetSmiles;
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
public class GetSmilesController {

    /**
     * Listener of the latest call; each request's callbacks capture the value current when they
     * are built, so overlapping requests answer their own callers.
     */
    private UserActionsListener userActionsListener;
    /**
     * Built lazily by the first getSingletonInstance call and shared by every later caller.
     */
    private static GetSmilesController instance;

    /**
     * Creates the callback Volley runs on a transport or HTTP failure, bound to the listener held
     * by the field right now.
     */
    private Response.ErrorListener errorListener() {

        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // The same error text that is logged here is what the listener receives in
                    // onError.
                    GamificationSdkLog.logDebug("GamificationSdk VolleyError", error.toString());
                    if (error != null && userActionsListener != null)
                        userActionsListener.onError(error.toString());


                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    public static GetSmilesController getSingletonInstance() {

        if (instance == null) {
            instance = new GetSmilesController();
        }
        return instance;
    }

    private void getSmilesRestCalls(String is_profile_list, String lang, String smile_type, final UserActionsListener listener) {

        try {

            // Must be set before the response callbacks are built, since they capture this
            // field rather than the argument.
            userActionsListener = listener;
            HashMap<String, String> params = new HashMap<>();
            // Credentials come from the SDK singleton each time, so a change of user between calls
            // is picked up by the next request.
            params.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params.put("user_id", GamificationSdk.getSingletonInstance().getUserId());
            params.put("lang", lang);
            // is_profile_list and smile_type are sent exactly as the caller passes them; HashMap
            // accepts null values, so nulls are not rejected at this step.
            params.put("is_profile_list", is_profile_list);
            params.put("smile_type", smile_type);

            // Building the callbacks after the field assignment ties both of them to this call's
            // listener.
            RestCalls getSmilesRestCalls = new RestCalls(Request.Method.POST, ApiUrl.getGetSmilesLink(), Utils.checkParams(params), responseListener(), errorListener());


            // The listener hears onStart before the request is handed to the queue.
            if (listener != null)
                listener.onStart();


            GamificationSdk.getSingletonInstance().addToRequestQueue(getSmilesRestCalls);

        } catch (Exception ex) {

            try {
                // Failures while preparing or queuing, including ones from the SDK singleton, go
                // to onError with the exception's toString instead of a server message.
                if (ex.toString() != null && listener != null)
                    listener.onError(ex.toString());


            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }

    /**
     * Serialises the reply back to a JSON string and has Gson fill a GetSmiles from it by field
     * name, through the New Relic instrumentation wrappers.
     */
    private GetSmiles parseModelFromObject(JSONObject jsonData) {

        Gson gson = new GsonBuilder().create();
        String json = !(jsonData instanceof JSONObject) ? jsonData.toString() : JSONObjectInstrumentation.toString(jsonData);
        return (GetSmiles) (!(gson instanceof Gson) ? gson.fromJson(json, GetSmiles.class) : GsonInstrumentation.fromJson(gson, json, GetSmiles.class));
    }

    private Response.Listener<JSONObject> responseListener() {

        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Replies are processed only when cmd equals "get_smiles" without regard to
                    // case; any other cmd is dropped without a callback.
                    if (response != null && response.getString("cmd").toString().equalsIgnoreCase("get_smiles")) {

                        // getString on Android coerces values, so a boolean true matches here as
                        // well as the text "true" in any case.
                        if (response.getString("success").toString().equalsIgnoreCase("true")) {

                            // Raw JSON first, then the model; if parseModelFromObject throws, the
                            // outer catch sends onError after this first onCompleted has already
                            // run.
                            if (userActionsListener != null)
                                userActionsListener.onCompleted(response);

                            GetSmiles getSmiles = parseModelFromObject(response);

                            if (userActionsListener != null)
                                userActionsListener.onCompleted(getSmiles);

                        } else {

                            // A top-level message is used when present; a missing key raises
                            // JSONException and sends the lookup down to data.info.message.
                            try {
                                if (userActionsListener != null)
                                    userActionsListener.onError(response.getString("message").toString());


                            } catch (JSONException e) {

                                try {

                                    if (response.getJSONObject("data") != null && response.getJSONObject("data").getJSONObject("info") != null && response.getJSONObject("data").getJSONObject("info").getString("message") != null && userActionsListener != null)
                                        userActionsListener.onError(response.getJSONObject("data").getJSONObject("info").getString("message").toString());

                                } catch (Exception ex) {

                                    // When data.info.message is also unreadable, only the stack
                                    // trace is printed and the listener is told nothing.
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                } catch (Exception ex) {

                    try {
                        // Covers a missing cmd or success key and parse failures, passing the
                        // exception text as the error message.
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
     * Results come back asynchronously through the listener; nothing is returned here.
     */
    public void getSmiles(String is_profile_list, String lang, String smile_type, UserActionsListener listener) {

        getSmilesRestCalls(is_profile_list, lang, smile_type, listener);
    }
}
