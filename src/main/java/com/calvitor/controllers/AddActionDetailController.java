/*
 * Sends an action-detail record to the server and reports the outcome to a caller's
 * UserActionsListener. addActionDetail builds a POST whose form fields combine the token and user
 * id stored on GamificationSdk with the caller's values and the params object serialized as a JSON
 * string, then queues it on the Volley queue that GamificationSdk owns. When Volley answers, the
 * response callback accepts only a body whose cmd is add_action_detail. It then either gives the
 * listener the raw JSON followed by a Gson-parsed AddActionDetail model, or passes on a server
 * message. GamificationSdk.sdkInitialize must have run first, because the token and user id are
 * read from its instance.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.addactiondetail.AddActionDetail;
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
public class AddActionDetailController {

    /**
     * Created on the first getSingletonInstance call and reused after that, so every caller shares
     * one controller and with it the userActionsListener field.
     */
    private static AddActionDetailController instance;
    private UserActionsListener userActionsListener;

    /**
     * The listener is stored on the shared instance and captured by each request's callbacks
     * when the request is built, so every response reaches the listener of its own call.
     */
    private void addActionDetailRestCalls(String infoId, String points, String createdDate, String lang, String actionId, JSONObject params, UserActionsListener listener) {
        // Any exception while building or queuing ends in the catch below and reaches the listener
        // as onError with the exception text. Examples are a NullPointerException when the SDK was
        // never initialized or when params is null. In that case onStart is never called.
        try {

            userActionsListener = listener;

            HashMap<String, String> params1 = new HashMap<>();
            params1.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params1.put("user_id", GamificationSdk.getSingletonInstance().getUserId());

            params1.put("info_id", infoId);
            params1.put("points", points);
            params1.put("created_date", createdDate);
            params1.put("lang", lang);
            params1.put("action_id", actionId);
            params1.put("params", params.toString());

            RestCalls jsObjRequest = new RestCalls(Request.Method.POST,
                    ApiUrl.getAddActionDetailLink(),
                    Utils.checkParams(params1), responseListener(),
                    errorListener());


            // onStart comes only after the request object was built without throwing, just before
            // it is queued.
            if (listener != null) {
                listener.onStart();
            }

            // The request is tagged with GamificationSdk.TAG, so cancelPendingRequests with that
            // tag cancels it together with every other request queued under the default tag.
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
        // If the callback read this.userActionsListener only when a response arrived, a second
        // addActionDetail call made before the first response would route the first result to the
        // second caller's listener.
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    // The error is logged first and then its text is forwarded, so the listener
                    // receives Volley's description rather than a server message.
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

    public static AddActionDetailController getSingletonInstance() {
        if (instance == null) {
            instance = new AddActionDetailController();
        }
        return instance;
    }

    private AddActionDetail parseModelFromObject(JSONObject responseObject) {
        final Gson gson = new GsonBuilder().create();
        final AddActionDetail addActionDetail = gson.fromJson(
                responseObject instanceof JSONObject ? responseObject.toString() : JSONObjectInstrumentation.toString(responseObject),
                AddActionDetail.class);
        return addActionDetail;
    }

    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    if (response != null) {
                        // The cmd match ignores case. A body with any other cmd is dropped without
                        // a listener call, while a body with no cmd key makes getString throw, and
                        // the outer catch reports that through onError.
                        if (response.getString("cmd").toString().equalsIgnoreCase("add_action_detail")) {
                            // For example, a body with cmd add_action_detail and success true
                            // takes this branch and leads to two onCompleted calls: first with the
                            // raw JSONObject, then with the parsed model.
                            if (response.getString("success").toString().equalsIgnoreCase("true")) {

                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(response);
                                }

                                // If Gson fails here, the listener has already had the raw JSON,
                                // and the outer catch then also sends onError.
                                AddActionDetail addActionDetail = parseModelFromObject(response);

                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(addActionDetail);
                                }

                            } else {
                                // The failure text is taken from a top-level message first. If
                                // that key is missing, the JSONException moves the lookup to
                                // data.info.message. If that path is missing as well, the
                                // exception is only printed and the listener gets no callback.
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

    public void addActionDetail(String infoId, String points, String createdDate, String lang, String actionId, JSONObject params, UserActionsListener listener) {
        addActionDetailRestCalls(infoId, points, createdDate, lang, actionId, params, listener);

    }
}
