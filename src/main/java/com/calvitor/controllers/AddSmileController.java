/*
 * Posts an add_smile request to the server and reports the outcome to a UserActionsListener. The
 * request carries points, language, an app action id and the params object as a JSON string,
 * alongside the token and user id held by the initialized GamificationSdk. The public addSmile
 * method delegates to addSmileRestCalls, which builds a RestCalls POST with callbacks from
 * responseListener and errorListener and queues it on the SDK's shared Volley queue. A response
 * echoing cmd add_smile with success true yields the raw JSON and then a Gson-built AddSmile
 * model. Bodies with another cmd are ignored, and failures become a message string passed to
 * onError.
 */
package com.calvitor.controllers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvitor.GamificationSdk;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.addsmile.AddSmile;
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
public class AddSmileController {

    /**
     * Made lazily by getSingletonInstance; all callers get this one object and share its
     * userActionsListener field.
     */
    private static AddSmileController instance;
    private UserActionsListener userActionsListener;

    /**
     * The listener is kept on the shared instance, and each request's callbacks keep the listener
     * that was current when that request was built.
     */
    private void addSmileRestCalls(String points, String lang, String appActionId, JSONObject params, UserActionsListener listener) {
        // Whatever throws in this block, including a null SDK instance before sdkInitialize, is
        // caught below and turned into onError on the listener passed in.
        try {

            userActionsListener = listener;

            HashMap<String, String> params1 = new HashMap<>();
            params1.put("token", GamificationSdk.getSingletonInstance().getUserToken());
            params1.put("user_id", GamificationSdk.getSingletonInstance().getUserId());

            params1.put("points", points);
            params1.put("lang", lang);
            params1.put("app_action_id", appActionId);
            // A null params throws here, before onStart, so that caller receives only onError.
            params1.put("params", params.toString());

            RestCalls jsObjRequest = new RestCalls(Request.Method.POST,
                    ApiUrl.getAddSmileLink(),
                    Utils.checkParams(params1), responseListener(),
                    errorListener());


            if (listener != null) {
                listener.onStart();
            }

            // The default tag applies here, so cancelling GamificationSdk.TAG also drops this
            // request.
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
        // The copy taken here at build time keeps each request tied to the listener of its own
        // call, even after later calls replace the field.
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    // The error is logged before it is forwarded; the listener receives the
                    // VolleyError text as its message.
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

    public static AddSmileController getSingletonInstance() {
        if (instance == null) {
            instance = new AddSmileController();
        }
        return instance;
    }

    private AddSmile parseModelFromObject(JSONObject responseObject) {
        final Gson gson = new GsonBuilder().create();
        // A non-null argument always takes the first branch, so Gson parses the JSONObject's own
        // text into AddSmile.
        final AddSmile addSmile = gson.fromJson(
                responseObject instanceof JSONObject ? responseObject.toString() : JSONObjectInstrumentation.toString(responseObject),
                AddSmile.class);
        return addSmile;
    }

    private Response.Listener<JSONObject> responseListener() {
        final UserActionsListener userActionsListener = this.userActionsListener;
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    if (response != null) {
                        // Only an add_smile echo, in any letter case, is handled. A different cmd
                        // produces no callback, and a missing cmd key throws into the outer catch,
                        // which reports onError.
                        if (response.getString("cmd").toString().equalsIgnoreCase("add_smile")) {
                            // For example, success "TRUE" also passes because the comparison
                            // ignores case, while "false" goes to the message lookup below.
                            if (response.getString("success").toString().equalsIgnoreCase("true")) {

                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(response);
                                }

                                // The raw onCompleted call has already happened, so a parse
                                // failure here gives the listener both that call and an onError
                                // from the outer catch.
                                AddSmile addSmile = parseModelFromObject(response);

                                if (userActionsListener != null) {
                                    userActionsListener.onCompleted(addSmile);
                                }

                            } else {
                                // Failure messages are tried in order: the top-level message, then
                                // data.info.message. When both are absent, the listener is not
                                // told.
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

    public void addSmile(String points, String lang, String appActionId, JSONObject params, UserActionsListener listener) {
        addSmileRestCalls(points, lang, appActionId, params, listener);

    }
}
