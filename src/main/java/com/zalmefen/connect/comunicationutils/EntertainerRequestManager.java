/*
 * Sends the app's Volley requests and routes their results and failures to a
 * VolleyRequestListener. Each listener-based public method can first fold the URL query and params
 * into one encrypted "params" field (checkEncription). It then calls requestStarted, builds a Gson
 * or string request, sets a retry policy and adds the request to one of the two AppClass queues.
 * On failure, the redirecting variants ask checkRedirect whether to move to the redirect endpoint;
 * if so they rebuild the URL and call themselves again, otherwise sendError logs the user out on
 * 403/801 or parses the error body for the listener. The static
 * EntertainerConstants.is_redirect_active flag, set by startRedirect, is read by every redirecting
 * variant, so one failing request moves the others too.
 */
package com.zalmefen.connect.comunicationutils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zalmefen.acgreatentertainer.ActivityLanding;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.wlutils.WLAppConfigurations;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * Class used to communicate the volley requests.
 */
@Instrumented
public class EntertainerRequestManager {
    /**
     * Server status codes that start a redirect while none is active. Any other code, for example
     * 400 or 404, skips this rule and ends in sendError.
     */
    private static List<Integer> errorList = new ArrayList<Integer>(Arrays.asList(500, 502, 503, 504));

    /**
     * Cancel Network Request
     */
    public static void cancelRequest(final String tag){
        // Each request's tag is a new String, so tags are matched by value, not by identity.
        RequestQueue.RequestFilter filter = new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // A non-String tag, which volleyPostStringRequestWithTag accepts, never equals the
                // String here, so requests tagged that way are not cancelled by this method.
                return tag.equals(request.getTag());
            }
        };
        // Both queues are searched because a tagged request may sit in either one, depending on
        // isSSLPinningEnabled() when it was sent.
        AppClass.getVolleyRequestQueue().cancelAll(filter);
        AppClass.getVolleyRequestQueueNonSSLClient().cancelAll(filter);
    }

    /**
     * True when the URL holds the redirect base address. Callers use it after the endpoint swap to
     * confirm the swap produced a redirect URL before they retry.
     */
    private static boolean checkAmazoonUrl(String url) {
        if(url.contains(WebservicesLinks.getAmazoonUrlBase())){
            return true;
        }

        return  false;
    }

    /**
     * Three-argument form used by most senders: encryption starts from a fresh, empty JSON object.
     */
    private static String checkEncription(String url, Map<String, String> params, boolean isEncryptRequest) {
        return checkEncription(url,params,isEncryptRequest,null);
    }

    /**
     * Decides whether a failed request is retried on the redirect endpoint. When redirection is
     * turned off in WLAppConfigurations, it returns false and every error goes to sendError.
     */
    private static boolean checkRedirect(VolleyError error, String url) {
        if(WLAppConfigurations.IS_HAS_AMAZON_REDIRECTION==false){
            return false;
        }
        // Not yet redirecting and the server answered 500, 502, 503 or 504. For example, a 503
        // calls startRedirect, which sets is_redirect_active and returns true, and the caller then
        // resubmits on the redirect endpoint.
        if(EntertainerConstants.is_redirect_active == false && error != null && error.networkResponse!=null && errorList.contains(error.networkResponse.statusCode)){
            return startRedirect(error, url);
        }else if(EntertainerConstants.is_redirect_active == false && error != null && ConnectionDetector.checkInternetConnection(AppClass.getContext()) && (error.getCause() !=null && (error.getCause().toString().contains("SocketException") || error.getCause().toString().contains("ConnectException")) || error instanceof TimeoutError)){
            return startRedirect(error, url);
        }else if(EntertainerConstants.is_redirect_active == true && !url.contains(WebservicesLinks.getAmazoonEndPoint())){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Swaps the original endpoint text for the redirect endpoint. A URL without the original
     * endpoint comes back unchanged, and the base-address check then sends it to sendError.
     */
    private static String getAmazonReplacedUrl(String url) {
        url = url.replace(WebservicesLinks.getRackspaceEndPoint(), WebservicesLinks.getAmazoonEndPoint());
        return url;
    }

    /**
     * Reports the error, then tries to turn the response body into a ModelErrorResponce for
     * requestEndedWithErrorResponce. The body is read as gzip first; data that is not gzip makes
     * GZIPInputStream throw, and the catch then decodes the raw bytes with the charset from the
     * response headers, or UTF-8 when none is given.
     */
    private static void handleErrorParsing(VolleyError error, VolleyRequestListener reqeustListener) {
        reqeustListener.requestEndedWithError(error);

        String responceString = "";
        try {
            GZIPInputStream gzin = new GZIPInputStream(new ByteArrayInputStream(error.networkResponse.data));
            InputStreamReader reader = new InputStreamReader(gzin);
            BufferedReader in = new BufferedReader(reader);
            String read;
            // readLine strips line terminators, so the decoded lines are joined with nothing
            // between them.
            while ((read = in.readLine()) != null) {
                responceString += read;
            }
            reader.close();
            in.close();
            gzin.close();
        } catch (Exception e2) {
            // With no networkResponse, as on a timeout, both attempts throw. responceString then
            // stays empty and the listener receives a null model below.
            try {
                if (error.networkResponse.data != null) {
                    responceString = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers, "UTF-8"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            e2.printStackTrace();
        }

        // Gson returns null for empty text and throws on malformed JSON; both cases end in
        // requestEndedWithErrorResponce(null), so listeners must accept a null model.
        try {
            ModelErrorResponce modelErrorResponce = GsonInstrumentation.fromJson(new Gson(), responceString, ModelErrorResponce.class);
            reqeustListener.requestEndedWithErrorResponce(modelErrorResponce);
        } catch (Exception e) {
            reqeustListener.requestEndedWithErrorResponce(null);
        }
    }

    /**
     * Replacing the Encrypted Text In URL to Updated or Another Form
     *
     * @param encodedParams encrypted text to make URL safe
     * @return the converted text, or null for null input
     */
    public static String replaceApiChar(String encodedParams) {
        // Example: "ab+/cd==" becomes "ab-_cd,,". Each character is replaced on its own, and null
        // input passes through unchanged.
        if (encodedParams != null) {
            encodedParams = encodedParams.replace("+", "-");
            encodedParams = encodedParams.replace("/", "_");
            encodedParams = encodedParams.replace("=", ",");
        }
        return encodedParams;
    }

    /**
     * Final error path shared by all listener-based senders. A 403 or 801 from the original
     * endpoint logs the user out and restarts the app, unless the URL ends with /analytics. Any
     * other status, or an error with no response, goes through handleErrorParsing.
     */
    private static void sendError(VolleyError error, String url, VolleyRequestListener reqeustListener) {
        if (error != null && error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            // Because of the endpoint check, the same codes returned by the redirect endpoint do
            // not log the user out.
            if ((statusCode == 403 || statusCode == 801 ) && !url.endsWith("/analytics") && url.contains(WebservicesLinks.getRackspaceEndPoint())) {
                try {
                    EntertainerConstants.logOutUser(AppClass.getContext());
                    // The no-argument Handler posts to the calling thread's Looper. The restart
                    // runs 1500 ms after logOutUser has been called.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Context context = AppClass.getContext().getApplicationContext();
                                Intent startActivity = new Intent(context, ActivityLanding.class);
                                int mPendingIntentId = 223;
                                startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Launches ActivityLanding as a new task that clears the
                                // activities above it, then ends the process with System.exit(0).
                                // The catch also exits if the launch fails.
                                PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, startActivity, 0);
                                mPendingIntent.send();
                                System.runFinalization();
                                System.exit(0);
                            } catch (Exception e) {
                                System.exit(0);
                            }
                        }
                    }, 1500);

                } catch (Exception e) {
                }
            } else {
                handleErrorParsing(error, reqeustListener);
            }

        } else {
            handleErrorParsing(error, reqeustListener);
        }

        // Runs on every path. In the handleErrorParsing branches the listener gets
        // requestEndedWithError both before and after requestEndedWithErrorResponce; in the logout
        // branch this is its only notification.
        reqeustListener.requestEndedWithError(error);
    }

    private static void sendRedirectLogForServerError(VolleyError error, String tag) {
    }

    /**
     * Marks redirection active and starts a DivertCountDownTimer with a 45000 ms duration and
     * tick. Nothing in this class clears the flag. The tag argument receives the failing URL from
     * checkRedirect.
     */
    private static boolean startRedirect(VolleyError error, String tag) {
        sendRedirectLogForServerError(error, tag);
        EntertainerConstants.is_redirect_active = true;
        DivertCountDownTimer divertCountDownTimer = new DivertCountDownTimer(45000, 45000);
        divertCountDownTimer.start();
        return true;
    }

    /**
     * Plain GET with caller headers and ordinary Volley listeners. It makes no
     * VolleyRequestListener calls, does no redirect or error parsing, and always uses the
     * non-SSL-client queue; context is not used.
     */
    public static void volleyGetGsonHeaderRequest(Context context, final Class tClass, String url, Map<String, String> header, Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        GsonNormalRequest<Object> gsonBack = new GsonNormalRequest<>(Request.Method.GET, url, tClass, header, listener, errorListener);
        // DefaultRetryPolicy(60000, 1, 1.0f) allows one retry, and Volley adds timeout times
        // multiplier after each failure. So the first attempt waits 60 s and the retry waits 120
        // s.
        gsonBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        AppClass.getVolleyRequestQueueNonSSLClient().add(gsonBack);
    }

    /**
     * GET that sends errors straight to requestEndedWithError, with no redirect, no logout on
     * 403/801 and no error-body parsing. It always uses the non-SSL-client queue.
     */
    public static void volleyGetGsonRequesNoRediract(Context context, final Class tClass, String url, final VolleyRequestListener reqeustListener) {
        reqeustListener.requestStarted();
        GsonRequest<Object> gsonBack = new GsonRequest<Object>(Request.Method.GET, url, tClass, null, reqeustListener, new EntVolleySuccessListener<Object>() {
            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                reqeustListener.requestCompleted(response);
            }

            @Override
            public void onResponse(Object response) {

            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, Object arg1, String arg2, Class arg3, Map arg4, EntVolleySuccessListener arg5, VolleyRequestListener reqeustListener, EntVolleyErrorListener arg7) {
                reqeustListener.requestEndedWithError(error);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        gsonBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        AppClass.getVolleyRequestQueueNonSSLClient().add(gsonBack);
    }

    /**
     * GET with redirect handling. A redirect calls this method again with the swapped URL, so
     * requestStarted fires a second time for the same listener before the final result.
     */
    public static void volleyGetGsonRequest(Context context, final Class tClass, String url, final VolleyRequestListener reqeustListener) {
        reqeustListener.requestStarted();
        GsonRequest<Object> gsonBack = new GsonRequest<Object>(Request.Method.GET, url, tClass, null, reqeustListener, new EntVolleySuccessListener<Object>() {
            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                reqeustListener.requestCompleted(response);
            }

            @Override
            public void onResponse(Object response) {

            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, Object arg1, String url, Class tClass, Map params, EntVolleySuccessListener successClass, VolleyRequestListener reqeustListener, EntVolleyErrorListener errorClass) {
                // url and tClass here are the values passed back through the callback; they shadow
                // this method's own arguments.
                if (checkRedirect(error, url)) {
                    String temp = getAmazonReplacedUrl(url);
                    if (checkAmazoonUrl(temp)){
                        volleyGetGsonRequest(AppClass.getContext(), tClass, temp, reqeustListener);
                    }else {
                        sendError(error, temp, reqeustListener);
                    }

                } else {
                    sendError(error, url, reqeustListener);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        gsonBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // The queue is chosen when the request is sent, so a redirect retry picks its queue again
        // from the current isSSLPinningEnabled() value.
        if (EntertainerConstants.isSSLPinningEnabled()) {
            AppClass.getVolleyRequestQueue().add(gsonBack);
        } else {
            AppClass.getVolleyRequestQueueNonSSLClient().add(gsonBack);
        }
    }

    /**
     * POST form of volleyGetGsonRequest. checkEncription may shorten url and replace the contents
     * of the caller's params map before anything is sent.
     */
    public static void volleyPostGsonRequest(Context context, final Class tClass, String url, final Map<String, String> params, final boolean isEncryptRequest, final VolleyRequestListener reqeustListener) {
        // This must run before the GsonRequest is built, because the request is given the
        // rewritten url and the same params map.
        url = checkEncription(url, params, isEncryptRequest);
        reqeustListener.requestStarted();

        GsonRequest<Object> gsonBack = new GsonRequest<Object>(Request.Method.POST, url, tClass, params, reqeustListener, new EntVolleySuccessListener<Object>() {
            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                reqeustListener.requestCompleted(response);
            }

            @Override
            public void onResponse(Object response) {

            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, Object arg1, String url, Class tClass, Map params, EntVolleySuccessListener successClass, VolleyRequestListener reqeustListener, EntVolleyErrorListener errorClass) {
                if (checkRedirect(error, url)) {
                    String temp = getAmazonReplacedUrl(url);
                    if (checkAmazoonUrl(temp)){
                        // The params are already encrypted, so the retry sends them as they are
                        // without a second layer of encryption.
                        volleyPostGsonRequest(AppClass.getContext(), tClass, temp, params, false, reqeustListener);
                    }else {
                        sendError(error, temp, reqeustListener);
                    }
                } else {
                    sendError(error, url, reqeustListener);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        gsonBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        if (EntertainerConstants.isSSLPinningEnabled()) {
            AppClass.getVolleyRequestQueue().add(gsonBack);
        } else {
            AppClass.getVolleyRequestQueueNonSSLClient().add(gsonBack);
        }
    }

    /**
     * POST with a caller-chosen first timeout in milliseconds. Errors skip checkRedirect and go
     * straight to sendError, so 403/801 still log the user out.
     */
    public static void volleyPostGsonRequestNoRedirect(Context context, int timeOut, final Class tClass, String url, final Map<String, String> params, final boolean isEncryptRequest, final VolleyRequestListener reqeustListener) {
        url = checkEncription(url, params, isEncryptRequest);
        reqeustListener.requestStarted();
        GsonRequest<Object> gsonBack = new GsonRequest<Object>(Request.Method.POST, url, tClass, params, reqeustListener, new EntVolleySuccessListener<Object>() {
            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                reqeustListener.requestCompleted(response);
            }

            @Override
            public void onResponse(Object response) {

            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, Object arg1, String url, Class tClass, Map params, EntVolleySuccessListener successClass, VolleyRequestListener reqeustListener, EntVolleyErrorListener errorClass) {
                sendError(error, url, reqeustListener);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Example: a timeOut of 30000 gives a 30 s first attempt and a 60 s retry.
        gsonBack.setRetryPolicy(new DefaultRetryPolicy(timeOut, 1, 1.0f));
        if (EntertainerConstants.isSSLPinningEnabled()) {
            AppClass.getVolleyRequestQueue().add(gsonBack);
        } else {
            AppClass.getVolleyRequestQueueNonSSLClient().add(gsonBack);
        }
    }

    /**
     * Same flow as volleyPostGsonRequest, but always on the non-SSL-client queue. Its plain
     * onErrorResponse also forwards the error to the listener.
     */
    public static void volleyPostGsonRequestWithNonSSLClient(Context context, final Class tClass, String url, final Map<String, String> params, final boolean isEncryptRequest, final VolleyRequestListener reqeustListener) {
        url = checkEncription(url, params, isEncryptRequest);
        reqeustListener.requestStarted();
        GsonRequest<Object> gsonBack = new GsonRequest<Object>(Request.Method.POST, url, tClass, params, reqeustListener, new EntVolleySuccessListener<Object>() {
            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                reqeustListener.requestCompleted(response);
            }

            @Override
            public void onResponse(Object response) {

            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, Object arg1, String url, Class tClass, Map params, EntVolleySuccessListener successClass, VolleyRequestListener reqeustListener, EntVolleyErrorListener errorClass) {
                if (checkRedirect(error, url)) {
                    String temp = getAmazonReplacedUrl(url);
                    if (checkAmazoonUrl(temp)){
                        // The retry calls this method again, so the redirected request also stays
                        // on the non-SSL-client queue.
                        volleyPostGsonRequestWithNonSSLClient(AppClass.getContext(), tClass, temp, params, false, reqeustListener);
                    }else {
                        sendError(error, temp, reqeustListener);
                    }
                } else {
                    sendError(error, url, reqeustListener);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                reqeustListener.requestEndedWithError(error);
            }
        });
        gsonBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // Only this variant checks the queue for null before adding to it.
        if (AppClass.getVolleyRequestQueueNonSSLClient() != null)
            AppClass.getVolleyRequestQueueNonSSLClient().add(gsonBack);
    }

    /**
     * Volley Post Gson Request With Tag
     *
     * @param context          application context
     * @param tag              api tag
     * @param tClass           api class
     * @param url              base api url
     * @param params request paramters
     * @param isEncryptRequest the request is encripted or not
     */
    public static void volleyPostGsonRequestWithTag(Context context, final String tag, final Class tClass, String url, final Map<String, String> params, final boolean isEncryptRequest, final VolleyRequestListener reqeustListener) {
        // "" + tag turns a null tag into the text "null", so the request is always tagged;
        // cancelRequest("null") would then cancel it. With no initial JSON given, encryption
        // starts from an empty object.
        volleyPostGsonRequestWithTag(context,"" + tag,tClass,url,params,isEncryptRequest,null,reqeustListener);
    }

    /**
     * Sends a StringGsonRequest with the given HTTP method and passes the body to requestCompleted
     * as a String. A null body produces no completion call.
     */
    public static void volleyPostStringRequest(Context context, int method, String url, final Map<String, String> params, final boolean isEncrypt, final VolleyRequestListener reqeustListener) {
        url = checkEncription(url, params, isEncrypt);
        reqeustListener.requestStarted();
        Request<String> stringBack = new StringGsonRequest(method, url,
                params, reqeustListener, new EntVolleySuccessListener<String>() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                if (response != null) {
                    reqeustListener.requestCompleted(response.toString());
                }
            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, Object arg1, String url, Class cloass, Map params, EntVolleySuccessListener successClass, VolleyRequestListener requestListener, EntVolleyErrorListener errorClass) {
                if (checkRedirect(error, url)) {
                    String temp = getAmazonReplacedUrl(url);
                    if (checkAmazoonUrl(temp)){
                        // method comes from the callback, so the retry keeps the original HTTP
                        // method. false is passed because params already hold the encrypted form.
                        volleyPostStringRequest(AppClass.getContext(), method, temp, params, false, requestListener);
                    }else {
                        sendError(error, temp, requestListener);
                    }
                } else {
                    sendError(error, url, requestListener);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        stringBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        if (EntertainerConstants.isSSLPinningEnabled()) {
            AppClass.getVolleyRequestQueue().add(stringBack);
        } else {
            AppClass.getVolleyRequestQueueNonSSLClient().add(stringBack);
        }
    }

    /**
     * String request without redirect; every error goes directly to sendError.
     */
    public static void volleyPostStringRequestNoRedirect(Context context, int method, String url, final Map<String, String> params, final boolean isEncrypt, final VolleyRequestListener reqeustListener) {
        url = checkEncription(url, params, isEncrypt);
        reqeustListener.requestStarted();
        Request<String> stringBack = new StringGsonRequest(method, url,
                params, reqeustListener, new EntVolleySuccessListener<String>() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                if (response != null) {
                    reqeustListener.requestCompleted(response.toString());
                }
            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, Object arg1, String url, Class cloass, Map params, EntVolleySuccessListener successClass, VolleyRequestListener requestListener, EntVolleyErrorListener errorClass) {
                sendError(error, url, requestListener);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        stringBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        if (EntertainerConstants.isSSLPinningEnabled()) {
            AppClass.getVolleyRequestQueue().add(stringBack);
        } else {
            AppClass.getVolleyRequestQueueNonSSLClient().add(stringBack);
        }
    }

    /**
     * String request fixed to the non-SSL-client queue. Redirect retries call this method again
     * and stay on that queue.
     */
    public static void volleyPostStringRequestNonSSLClient(Context context, int method, String url, final Map<String, String> params, final boolean isEncrypt, final VolleyRequestListener reqeustListener) {
        url = checkEncription(url, params, isEncrypt);
        reqeustListener.requestStarted();
        Request<String> stringBack = new StringGsonRequest(method, url,
                params, reqeustListener, new EntVolleySuccessListener<String>() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                if (response != null) {
                    reqeustListener.requestCompleted(response.toString());
                }
            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, final int method, Object arg1, final String url, Class tClass, final Map params, final EntVolleySuccessListener arg5, final VolleyRequestListener requestListener, EntVolleyErrorListener arg7) {
                if (checkRedirect(error, url)) {
                    String temp = getAmazonReplacedUrl(url);
                    if (checkAmazoonUrl(temp)){
                        volleyPostStringRequestNonSSLClient(AppClass.getContext(), method, temp, params, false, requestListener);
                    }else {
                        sendError(error, temp, requestListener);
                    }
                } else {
                    sendError(error, url, requestListener);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        stringBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        AppClass.getVolleyRequestQueueNonSSLClient().add(stringBack);
    }

    /**
     * Volley Post String Request With Tag
     *
     * @param context          application context
     * @param tag              request tag to cancel the request
     * @param method           GET : POST request
     * @param url              base url
     * @param params           request parameters
     * @param isEncryptRequest request is encrypted or not
     * @param reqeustListener volley request listener
     */
    public static void volleyPostStringRequestWithTag(Context context, final Object tag, int method, String url, final Map<String, String> params, final boolean isEncryptRequest, final VolleyRequestListener reqeustListener) {
        // Same flow as volleyPostStringRequest, plus a tag for cancelRequest and a completion path
        // that carries extraData.
        url = checkEncription(url, params, isEncryptRequest);
        reqeustListener.requestStarted();
        Request<String> stringBack = new StringGsonRequest(method, url,
                params, reqeustListener, new EntVolleySuccessListener<String>() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                // This callback passes the response object itself, not its text, and has no null
                // check.
                reqeustListener.requestCompleted(response);
            }

            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener, Object extraData) {
                // With extraData the listener gets the two-argument requestCompleted; without it,
                // the one-argument form. A null response gets neither.
                if (response != null && extraData != null) {
                    reqeustListener.requestCompleted(response.toString(), extraData);
                } else if (response != null) {
                    reqeustListener.requestCompleted(response.toString());
                }
            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, final int method, Object arg1, final String url, Class tClass, final Map params, final EntVolleySuccessListener arg5, final VolleyRequestListener requestListener, EntVolleyErrorListener arg7) {
                if (checkRedirect(error, url)) {
                    String temp = getAmazonReplacedUrl(url);
                    if (checkAmazoonUrl(temp)){
                        // The retry is built by volleyPostStringRequest, which sets no tag, so
                        // cancelRequest cannot match the redirected request.
                        volleyPostStringRequest(AppClass.getContext(), method, temp, params, false, requestListener);
                    }else {
                        sendError(error, temp, requestListener);
                    }
                } else {
                    sendError(error, url, requestListener);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        if (tag != null) {
            stringBack.setTag(tag);
        }
        stringBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        if (EntertainerConstants.isSSLPinningEnabled()) {
            AppClass.getVolleyRequestQueue().add(stringBack);
        } else {
            AppClass.getVolleyRequestQueueNonSSLClient().add(stringBack);
        }
    }

    /**
     * Folds the URL query and the params into one JSON object, encrypts it, and replaces the
     * caller's params with the result. When isEncryptRequest is false, url and params come back
     * untouched and initialJSON is not read.
     */
    private static String checkEncription(String url, Map<String, String> params, boolean isEncryptRequest, JSONObject initialJSON) {
        if (isEncryptRequest) {
            JSONObject jsonBack = null;
            // initialJSON is filled in place, so the caller's object ends up holding the merged
            // fields.
            if(initialJSON!=null){
                jsonBack = initialJSON;
            }else{
                jsonBack = new JSONObject();
            }
            Uri uri = Uri.parse(url);
            // Any exception in this block is swallowed, leaving url and params as far as the steps
            // had got.
            try {
                // Example: ".../list?page=2" with params {q=x} gives JSON {"page":"2","q":"x"} and
                // url ".../list". getQueryParameter returns only the first value of a repeated
                // name.
                if (url.contains("?")) {
                    Set<String> paramssUri = uri.getQueryParameterNames();
                    for (String key : paramssUri) {
                        jsonBack.put(key, uri.getQueryParameter(key));
                    }
                    url = url.substring(0, url.indexOf("?"));
                }

                // params are written after the query values, so a key present in both keeps the
                // params value.
                for (String key : params.keySet()) {
                    jsonBack.put(key, params.get(key));
                }
                // The caller's map is emptied and refilled, so afterwards it holds only the two
                // entries below. GsonRequest and the redirect retries receive this same map.
                params.clear();
                String encodedParams = ApisEncryptionUtils.getInstance().encryptString((jsonBack instanceof JSONObject) ? JSONObjectInstrumentation.toString(jsonBack) : jsonBack.toString());
                params.put("params", replaceApiChar(encodedParams));
                params.put("__company", "ACG");
            } catch (Exception e) {
            }

        }

        return url;
    }

    /**
     * Volley Post Gson Request With Tag
     *
     * @param context            application context
     * @param tag                api tag
     * @param tClass             api class
     * @param url                base api url
     * @param params             request paramters
     * @param isEncryptRequest   the request is encripted or not
     * @param initialJSON        JSON the parameters are added to before encryption
     * @param reqeustListener   request Listener
     */
    public static void volleyPostGsonRequestWithTag(Context context, final String tag, final Class tClass, String url, final Map<String, String> params, final boolean isEncryptRequest,JSONObject initialJSON, final VolleyRequestListener reqeustListener) {
        // Full form of the tagged Gson POST. On redirect it passes initialJSON again, but with
        // isEncryptRequest false the JSON is not read.
        url = checkEncription(url, params, isEncryptRequest,initialJSON);
        reqeustListener.requestStarted();
        GsonRequest<Object> gsonBack = new GsonRequest<Object>(Request.Method.POST, url, tClass, params, reqeustListener, new EntVolleySuccessListener<Object>() {
            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener) {
                reqeustListener.requestCompleted(response);
            }

            @Override
            public void onResponse(Object response, VolleyRequestListener reqeustListener, Object extraData) {
                // The three-argument callback forwards extraData together with the parsed object.
                reqeustListener.requestCompleted(response, extraData);
            }

            @Override
            public void onResponse(Object response) {

            }
        }, new EntVolleyErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error, int method, final Object tag, String url, Class tClass, final Map params, final EntVolleySuccessListener arg5, final VolleyRequestListener reqeustListener, EntVolleyErrorListener arg7) {
                if (checkRedirect(error, url)) {
                    String temp = getAmazonReplacedUrl(url);
                    if (checkAmazoonUrl(temp)){
                        // tag comes back through the callback as an Object; "" + tag turns it back
                        // into the String this method needs.
                        volleyPostGsonRequestWithTag(AppClass.getContext(), "" + tag, tClass, temp, params, false,initialJSON, reqeustListener);
                    }else {
                        sendError(error, temp, reqeustListener);
                    }
                } else {
                    sendError(error, url, reqeustListener);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Through the seven-argument overload, tag is never null here, because that overload turns
        // null into the text "null".
        if (tag != null) {
            gsonBack.setTag(tag);
        }
        gsonBack.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        if (EntertainerConstants.isSSLPinningEnabled()) {
            AppClass.getVolleyRequestQueue().add(gsonBack);
        } else {
            AppClass.getVolleyRequestQueueNonSSLClient().add(gsonBack);
        }
    }

    /**
     * Decodes an error body the same way as the private overload, then parses it into tClass and
     * returns the object or null. No listener is notified; the caller uses the return value.
     */
    @SuppressWarnings("unchecked")
    public static Object handleErrorParsing(VolleyError error,Class tClass) {
        StringBuilder responceString = new StringBuilder();
        try {
            GZIPInputStream gzin = new GZIPInputStream(new ByteArrayInputStream(error.networkResponse.data));
            InputStreamReader reader = new InputStreamReader(gzin);
            BufferedReader in = new BufferedReader(reader);
            String read;
            while ((read = in.readLine()) != null) {
                responceString.append(read);
            }
            reader.close();
            in.close();
            gzin.close();
        } catch (Exception e2) {
            try {
                // There is no null check on the data here. A missing body throws, is caught, and
                // leaves the builder empty.
                responceString = new StringBuilder(new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers, "UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            e2.printStackTrace();
        }

        // Empty text gives null from Gson, and any parse exception also returns null, so callers
        // must handle null.
        try {
            Object modelUpgradeVersion = GsonInstrumentation.fromJson(new Gson(), responceString.toString(), tClass);
            return modelUpgradeVersion;
        } catch (Exception e) {
            return null;
        }
    }
}
