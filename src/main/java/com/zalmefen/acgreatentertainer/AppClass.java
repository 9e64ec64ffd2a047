/*
 * Sets up app-wide services once per process when Android creates the Application, then serves
 * them through static getters. onCreate stores the context and instance first, then builds two
 * Volley queues, fonts, image loading, tag and link SDKs and a background language check, in an
 * order where later steps read getContext(). An activity counter fed by lifecycle callbacks starts
 * an analytics session when the app comes into view and syncs events when it leaves. The language
 * helpers map the device locale to one of "el", "ar", "cn" or "en" in AppPreferences, and some
 * also record whether that value changed since the last run.
 */
package com.zalmefen.acgreatentertainer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.engagement.EngagementSdk;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventHandler;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.CustomHurlStack;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.utils.TLSSocketFactory;
import com.zalmefen.connect.utils.TypefaceUtil;
import com.zalmefen.connect.utils.UILImageDecoder;
import com.zalmefen.connect.wlutils.WLAppConfigurations;
import com.zalmefen.getaways.GetAways;

import io.branch.referral.Branch;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

public class AppClass extends Application {

    /**
     * Started minus stopped activities. It is 0 while no activity is visible and is changed only
     * on the main thread by the lifecycle callbacks.
     */
    private int currentNoOfActivities = 0;

    /**
     * Null until onCreate runs, so every static helper that calls getContext() must run after that
     * point.
     */
    private static Context appContext;
    public static Context getContext() {
        return appContext;
    }

    private static AppClass appClassInstance;
    public static synchronized AppClass getInstance() {
        return appClassInstance;
    }

    /**
     * Built in onCreate and rebuilt on demand by the getters if still null. The first queue uses
     * the TLS socket factory, and the second uses Volley's default stack.
     */
    private static RequestQueue volleyRequestQueue, volleyRequestQueueNonSSLClient;
    private ActivityLifecycleCallbacks activityLifecycleCallbacks;

    /*
     Set Current System Language Preference
     */
    public static void checkSystemLanguage() {
        // Runs on the caller's thread, unlike the other language helpers. Matching uses contains
        // on the language code, so "zh" stores "cn", "el" stores "el", and any unmatched code such
        // as "fr" stores "en".
        String currentLanguage = Locale.getDefault().getLanguage();
        if (currentLanguage.contains("el")) {
            AppPreferences.setSystemLanguage(AppClass.getContext(), "el");
        } else if (currentLanguage.contains("ar")) {
            AppPreferences.setSystemLanguage(AppClass.getContext(), "ar");
        } else if(currentLanguage.contains("cn") || currentLanguage.contains("zh")){
            AppPreferences.setSystemLanguage(AppClass.getContext(), "cn");

        } else {
            AppPreferences.setSystemLanguage(AppClass.getContext(), "en");
        }

    }

    /**
     * Rewrites the locale of the application's own Resources to "zh", using setLocale on API 17
     * and later and the public locale field below that. Any exception is printed and ignored,
     * leaving the configuration as it was.
     */
    private static void changeLocaleToZH() {
        try {
            Resources res = AppClass.getContext().getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                conf.setLocale(new Locale("zh"));
            } else {
                conf.locale = new Locale("zh");
            }
            res.updateConfiguration(conf, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void checkSystemLanguageOnMerchantDetail() {

        // Runs on a new thread, so callers return before the preferences are written.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    String currentLanguage = Locale.getDefault().getLanguage();
                    if (currentLanguage.contains("el")) {
                        // The stored language must be read before it is overwritten below.
                        // Otherwise the comparison would always match and the change flag would
                        // always be false. Example: stored "en" and device "el" sets the flag to
                        // true and then stores "el". A null stored value throws here, and the
                        // catch below stops the thread without writing anything.
                        if(AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("el")){
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        }else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "el");
                    } else if (currentLanguage.contains("ar")) {
                        if(AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("ar")){
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        }else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "ar");

                    } else if(currentLanguage.contains("cn") || currentLanguage.contains("zh")){
                        if(AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("cn")){
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        }else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "cn");
                        // Only the Chinese branch also changes the resource locale. The other
                        // branches leave the Resources configuration untouched.
                        changeLocaleToZH();

                    } else {
                        if(AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("en")){
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        }else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "en");

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        }).start();

    }

    /**
     * Does the same mapping as checkSystemLanguage, plus the Chinese locale switch, on a
     * background thread. It does not touch the language-change flag.
     */
    public static void setLanguage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String currentLanguage = Locale.getDefault().getLanguage();
                    if (currentLanguage.contains("el")) {
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "el");
                    } else if (currentLanguage.contains("ar")) {
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "ar");

                    } else if(currentLanguage.contains("cn") || currentLanguage.contains("zh")){
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "cn");
                        changeLocaleToZH();

                    } else {
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "en");

                    }
                }catch (Exception e){
                    e.printStackTrace();

                }
            }
        }).start();
    }

    /**
     * Has the same body as checkSystemLanguageOnMerchantDetail and is called from onCreate. After
     * the thread finishes, the change flag tells whether the device language differs from the
     * value saved on the previous run.
     */
    public static void setLanguageOnStart() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String currentLanguage = Locale.getDefault().getLanguage();
                    if (currentLanguage.contains("el")) {
                        if (AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("el")) {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        } else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "el");
                    } else if (currentLanguage.contains("ar")) {
                        if (AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("ar")) {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        } else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "ar");

                    } else if (currentLanguage.contains("cn") || currentLanguage.contains("zh")) {
                        if (AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("cn")) {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        } else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "cn");
                        changeLocaleToZH();

                    } else {
                        if (AppPreferences.getSystemLanguage(AppClass.getContext()).equalsIgnoreCase("en")) {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), false);

                        } else {
                            AppPreferences.setIsLanguageChange(AppClass.getContext(), true);

                        }
                        AppPreferences.setSystemLanguage(AppClass.getContext(), "en");

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }).start();
    }

    /*
    Method to set Image Loader Configuration.
    Universal Image Loader Library is used to load images
    @param context instance of Application Context
     */
    public static void initImageLoader(Context context) {
        try {
            // Decodes with up to 20 threads at one below normal priority in FIFO order. Disk cache
            // file names are MD5 hashes of the URL, and only one size of each image is kept in
            // memory. If building fails, init is skipped and ImageLoader stays uninitialised.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPriority(Thread.NORM_PRIORITY - 1)
                    .denyCacheImageMultipleSizesInMemory()
                    .threadPoolSize(20)
                    .discCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .imageDecoder(new UILImageDecoder(false))
                    .writeDebugLogs()
                    .build();

            ImageLoader.getInstance().init(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the TLSSocketFactory constructor throws either exception, and that null is
     * passed straight to CustomHurlStack.
     */
    private static SSLSocketFactory pinnedSSLSocketFactory() {
        SSLSocketFactory ssf = null;
        try {
            ssf = new TLSSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return ssf;

    }

    private void registerActivityLifecycle(){

        // Kept in a field so onTerminate can unregister the same object.
        activityLifecycleCallbacks =  new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                 currentNoOfActivities++;
                 // Only the move from 0 to 1 starts a session. Example: A starts (1, session
                 // starts), B starts (2), A stops (1), B stops (0, events sync). Switching
                 // activities does not end the session because Android starts the next activity
                 // before it stops the previous one.
                 if(currentNoOfActivities == 1){
                     AnalyticsEventHandler.onStartSession(appContext);
                 }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                currentNoOfActivities--;
                // The app has left the screen: the session so far is uploaded.
                if (currentNoOfActivities == 0) {
                    AnalyticsEventHandler.syncEvents(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public static void updateAnalyticsSession(){
        // Uses appContext, so it must not be called before onCreate.
        AnalyticsEventHandler.onUpdateSession(appContext);
    }

    /*
    This override class is used for lower versions. It is important for devices running on Android 4.4.4 or less.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext because MultiDex.install needs the base context
        // already attached.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These two assignments come first because setVolleyRequestQues calls getContext(). Moving
        // them lower would give Volley a null context.
        appContext = this;
        appClassInstance = this;
        // The hotel module reads the application context through GetAways.
        GetAways.INSTANCE.setContext(this);

        setVolleyRequestQues();
        setVolleyRequestQuesNonSSLClient();


        // Runs only when the IS_HERMES_ENABLED flag is set, and it always passes the "production"
        // messaging URL.
        if (WLAppConfigurations.IS_HERMES_ENABLED)
            EngagementSdk.sdkInitialize(this, CLibController.getInstance().getMessagingUrl("production"));

        // Font change for all application

        setUpFont();
        GTMController.setupGTM(this);
        initImageLoader(this);

        // Starts a thread, so the language preferences may not be written yet when onCreate
        // returns.
        setLanguageOnStart();
        registerActivityLifecycle();
        setupBranchIO();

        // Registers the user only when a stored "user_id" exists, that is, when someone is already
        // logged in from an earlier run.
        if (LoginUserInfo.getValueForKey(this, "user_id", null) != null)
        EntertainerConstants.registerHermesUser();

        // Initialize AppBoy SDK
        AppBoyController.initSdk(this);
    }

    @Override
    public void onTerminate() {
        // The null check covers the case where onCreate never reached registerActivityLifecycle.
        if(activityLifecycleCallbacks != null)
            unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);

        super.onTerminate();
    }

    public static RequestQueue getVolleyRequestQueue(){
        // Lazy fallback. If the queue is null, it is built here on the calling thread using the
        // current context.
        if (volleyRequestQueue == null){
            setVolleyRequestQues();
        }
        return volleyRequestQueue;
    }

    public static RequestQueue getVolleyRequestQueueNonSSLClient(){
        if (volleyRequestQueueNonSSLClient == null){
            setVolleyRequestQuesNonSSLClient();
        }
        return volleyRequestQueueNonSSLClient;
    }

    private static void setVolleyRequestQues(){
        // Routes every request on this queue through the TLS socket factory and turns off Volley
        // debug logging for the process.
        volleyRequestQueue = Volley.newRequestQueue(getContext(),new CustomHurlStack(null,pinnedSSLSocketFactory()));
        VolleyLog.DEBUG = false;
    }

    private static void setVolleyRequestQuesNonSSLClient(){
        // Uses Volley's default network stack with the platform's standard TLS handling.
        volleyRequestQueueNonSSLClient = Volley.newRequestQueue(getContext());
        VolleyLog.DEBUG = false;
    }


    //Change Default Font
    private void setUpFont(){
        try {
            // Set Default font for the application, including Title, menu and Text.
            TypefaceUtil.setDefaultFont(this, "MONOSPACE", "fonts/MuseoSans_300.otf");
            // DEFAULT and SANS_SERIF both map to the 500 weight, MONOSPACE to 300 and SERIF to
            // 700. Any failure is printed and the remaining calls are skipped.
            TypefaceUtil.setDefaultFont(this, "DEFAULT", "fonts/MuseoSans_500.otf");
            TypefaceUtil.setDefaultFont(this, "SERIF", "fonts/MuseoSans_700.otf");
            TypefaceUtil.setDefaultFont(this, "SANS_SERIF", "fonts/MuseoSans_500.otf");
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    private void setupBranchIO(){

        // Creates the link-routing instance only when IS_BRANCH_IO_VIPKEY_ENABLED is set.
        if (WLAppConfigurations.IS_BRANCH_IO_VIPKEY_ENABLED){
            // Branch object initialization
            Branch.getAutoInstance(this);
        }
    }


}
