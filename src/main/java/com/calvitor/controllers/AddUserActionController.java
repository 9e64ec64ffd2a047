/*
 * Records a named user action worth a number of points and reports the result to a
 * UserActionsListener. Only the SDK token, points and action_name are sent; unlike the other calls
 * on this SDK, no user id is added. addUserAction passes straight through to
 * addUserActionRestCalls, which builds a POST with callbacks made by responseListener and
 * errorListener and queues it on GamificationSdk's shared Volley queue. A response is accepted
 * when its cmd is add_user_action. Success yields onCompleted with the raw JSON and then with a
 * Gson-parsed AddUserAction, and a failure yields onError with the server's message.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.adduseraction.AddUserAction;
import com.calvitor.restkit.ApiUrl;
import com.calvitor.restkit.RestCalls;
import com.calvitor.utils.GamificationSdkLog;
import com.calvitor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AddUserActionController {

    /**
     * Lazily created, then returned to every caller, so one listener field is shared by all
     * requests this class builds.
     */
    private static AddUserActionController instance;
    private UserActionsListener userActionsListener;

    private void addUserActionRestCalls(String points, String actionName, UserActionsListener listener) {
        // A failure anywhere in here is caught below and passed to the listener as onError with
        // the exception text, and onStart is then skipped.
        try {

            // Must be set before the response callbacks are built, since they capture this field;
            // a newer call then does not take over the pending one's callbacks.
            userActionsListener = listener;

            // necessary query parameters
            HashMap<String, String> params1 = new HashMap<>();
            // Before GamificationSdk.sdkInitialize, getSingletonInstance returns null, so this
            // line throws and the caller gets onError instead of a queued request.
            params1.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params1.put("points", points);
            params1.put("action_name", actionName);

            RestCalls jsObjRequest = new RestCalls(Request.Method.POST,
                    ApiUrl.getAddUserActionLink(),
                    Utils.checkParams(params1), responseListener(),
                    errorListener());


            // onStart is reached only when the request was built without throwing, right before it
            // is queued.
            if (listener != null) {
                listener.onStart();
            }

            // The request is queued under GamificationSdk.TAG, so cancelPendingRequests with that
            // tag also cancels this request.
            GamificationSdk.getSingletonInstance().addToRequestQueue(jsObjRequest);

        } catch (Exception e) {
            try {
                if (e.toString() != null && listener != null) {
                    listener.onError(e.toString());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private Response.ErrorListener errorListener() {
        // The listener is read once, when the request is built, so an error is reported to the
        // caller who made that request rather than to a later caller.
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    // The VolleyError is logged, and its text is what the listener receives as the
                    // error message.
                    GamificationSdkLog.logDebug("GamificationSdk VolleyError", error.toString());
                    if (error != null && userActionsListener != null) {
                        userActionsListener.onError(error.toString());
                    }

                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }
            }
        };
    }

    public static AddUserActionController getSingletonInstance() {
        if (instance == null) {
            instance = new AddUserActionController();
        }
        return instance;
    }

    private AddUserAction parseModelFromObject(JSONObject responseObject) {
        final Gson gson = new GsonBuilder().create();
        // Gson builds the AddUserAction model from the JSON text; a non-null JSONObject always
        // takes the first branch of this test.
        final AddUserAction adUserAction = gson.fromJson(
                responseObject instanceof JSONObject ? responseObject.toString() : JSONObjectInstrumentation.toString(responseObject),
                AddUserAction.class);
        return adUserAction;
    }

    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    if (response != null) {
                        // An echo of add_user_action, in any letter case, is required. Other cmd
                        // values are dropped silently, and a missing cmd throws into the outer
                        // catch, which reports onError.
                        if (response.getString("cmd").toString().equalsIgnoreCase("add_user_action")) {
                            // For example, success "true" leads to two onCompleted calls, raw JSON
                            // first and the parsed model second; any other value goes to the
                            // message lookup.
                            if (response.getString("success").toString().equalsIgnoreCase("true")) {

                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(response);
                                }

                                // If parsing throws, the listener has already had the raw-JSON
                                // onCompleted, and it then also receives onError from the outer
                                // catch.
                                AddUserAction adUserAction = parseModelFromObject(response);

                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(adUserAction);
                                }

                            } else {
                                // A missing top-level message raises JSONException, which moves
                                // the lookup to data.info.message. If neither exists, nothing
                                // reaches the listener.
                                try {
                                    if (userActionsListener != null) {
                                        userActionsListener.onError(response.getString("message").toString());
                                    }

                                } catch (JSONException e) {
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

                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    try {
                        if (e.toString() != null && userActionsListener != null) {
                            userActionsListener.onError(e.toString());
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }


            }


        };
    }

    public void addUserAction(String points, String actionName, UserActionsListener listener) {
        addUserActionRestCalls(points, actionName, listener);

    }
}
