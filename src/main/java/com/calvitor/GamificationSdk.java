package com.calvitor;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.calvitor.restkit.ApiUrl;

/**
 *  This is a singleton class for the Gamification Sdk
 *   */
public class GamificationSdk {

    public static final String TAG = "VolleyPatterns";

    private RequestQueue mRequestQueue;

    private static GamificationSdk sInstance;

    private String userToken;

    private String userId;

    private Context context;



    /**
     * The program id and token passed here become the user id and token sent with every request,
     * and the site prefix is set globally on ApiUrl before any link is built.
     */
    private GamificationSdk(Context context, String programId,
                            String programToken, String sitePrefix) {

        setUserId(programId);
        setUserToken(programToken);
        ApiUrl.setSitePrefix(sitePrefix);
        this.context = context;

    }


    /**
     * @return GamificationSdk
     * returns the singleton instance.
     */
    public synchronized static GamificationSdk getSingletonInstance() {

        // Returns null until sdkInitialize has run, so every controller call before then fails
        // inside its try block.
        return sInstance;
    }


    /**
     * This is the starting mentod used to initialize the SDK
     */
    public static void sdkInitialize(Context context, String userID,
                                     String userToken, String sitePrefix) {
        // Each call replaces the instance; the request queue the earlier instance created is
        // handed on, so its queued requests still complete and no second queue is started.
        GamificationSdk sdk = new GamificationSdk(context, userID, userToken, sitePrefix);
        if (sInstance != null) {
            sdk.mRequestQueue = sInstance.mRequestQueue;
        }
        sInstance = sdk;
    }

        /**
         * Adds the specified request to the global queue, if tag is specified then it is used else
         * Default TAG is used.
         */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // An empty or null tag falls back to TAG, so such requests are cancelled together with
        // untagged ones.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Adds the specified request to the global queue using the Default TAG.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Cancels all pending requests by the specified TAG, it is important
     * to specify a TAG so that the pending/ongoing requests can be cancelled.
     */
    public void cancelPendingRequests(Object tag) {
        // Nothing is cancelled if no request was ever queued, since the queue is created lazily.
        if (mRequestQueue != null) {

            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * @return RequestQueue
     */
    public RequestQueue getRequestQueue() {
        // The queue is built on first use from the stored context, not in the constructor.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);

        }
        return mRequestQueue;
    }

    /**
     * @return UserId
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * @return UserToken
     */
    public String getUserToken() {
        return this.userToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


}
