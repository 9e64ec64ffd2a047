package com.zalmefen.acgreatentertainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.zalmefen.stubs.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;

/**
 * Starts the program as a phone does: the launcher activity that the manifest names, from the
 * package manager's launch intent (Robolectric has created the Application already), with the app
 * pointed at the stand-in server, which runs in this JVM.
 */
public final class Program {

    private static StandInServer server;

    private Program() {
    }

    /**
     * The stand-in server, started once; the native stand-ins hand its address to the app.
     */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("stubs.server", server.address());
        }
        return server;
    }

    /**
     * The content providers of the manifest, which a phone creates before the app runs and
     * Robolectric doesn't (Firebase starts from its provider).
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // With the manifest's own info (FileProvider wants grantUriPermissions).
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /**
     * Classes of the app that keep a process's preferences or database helper (or, the gamification
     * library, its initialisation; LocalBroadcastManager, the old screens' receivers; the offers
     * map's controller, its old map and area) in static fields; a new process (the next test) must
     * not see the old one's.
     */
    private static final String[] PROCESS_CACHES = {
            "com.zalmefen.connect.common.LoginUserInfo",
            "com.zalmefen.connect.common.CategoriesController",
            "com.zalmefen.connect.utils.AppPreferences",
            "com.zalmefen.connect.utils.AppSettingsPreference",
            "com.zalmefen.connect.utils.AppConfigPreferences",
            "com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler",
            "com.zalmefen.connect.analyticshandlers.AnalyticsDatabaseHandler",
            "com.calvitor.GamificationSdk",
            "com.zalmefen.getaways.analyticshandlers.AnalyticsDatabaseHandler",
            "androidx.localbroadcastmanager.content.LocalBroadcastManager",
            "com.zalmefen.connect.maps.OutletsMapController",
    };

    public static void forgetProcess() throws Exception {
        // Answers still on their way belong to the old process: they are dropped, not delivered.
        for (com.android.volley.RequestQueue queue : new com.android.volley.RequestQueue[]{
                AppClass.getVolleyRequestQueue(), AppClass.getVolleyRequestQueueNonSSLClient()}) {
            queue.cancelAll(new com.android.volley.RequestQueue.RequestFilter() {
                @Override
                public boolean apply(com.android.volley.Request<?> request) {
                    return true;
                }
            });
            queue.stop();
        }
        if (com.calvitor.GamificationSdk.getSingletonInstance() != null) {
            com.calvitor.GamificationSdk.getSingletonInstance().cancelPendingRequests(com.calvitor.GamificationSdk.TAG);
            com.calvitor.GamificationSdk.getSingletonInstance().getRequestQueue().stop();
        }
        // The hotel module keeps its own queue, made on its first call.
        Field hotelQueue = com.zalmefen.getaways.GetAways.class.getDeclaredField("volleyRequestQueue");
        hotelQueue.setAccessible(true);
        if (hotelQueue.get(null) != null) {
            ((com.android.volley.RequestQueue) hotelQueue.get(null)).cancelAll(request -> true);
            ((com.android.volley.RequestQueue) hotelQueue.get(null)).stop();
            hotelQueue.set(null, null);
        }
        // The hotel search's session and filters and the currency picked live in the module's
        // singletons, which a new process starts without.
        com.zalmefen.getaways.utils.TimerSingleton.INSTANCE.stop();
        com.zalmefen.getaways.utils.TimerSingleton.INSTANCE.setParams(new java.util.HashMap<>());
        com.zalmefen.getaways.utils.FilterSingelton.Companion.getInstance().getSelected_filters().clear();
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.INSTANCE.setUserCurrency("");
        forgetCaches();
        // FileProvider's roots, read from the old process's folders, are read again in a new one.
        Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        // The test's log ins end with it, so that no later test finds the user logged in elsewhere.
        for (String token : openSessions) server().closeSession(token);
        openSessions.clear();
    }

    /**
     * The app's static caches of a process's preferences and databases.
     */
    public static void forgetCaches() throws Exception {
        for (String name : PROCESS_CACHES) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()
                        && !field.getType().equals(String.class)) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** The sessions that logIn opened, which end with the test's process. */
    private static final java.util.List<String> openSessions = new java.util.ArrayList<>();

    /**
     * A stored user logged in: the stand-in server opens a session for the e-mail and the app
     * stores it as LoginUserInfo does with a log in's answer.
     */
    public static void logIn(String email) throws Exception {
        com.google.gson.JsonObject session = server().openSession(email);
        openSessions.add(session.get("session_token").getAsString());
        org.json.JSONObject loginAnswer = new org.json.JSONObject()
                .put("user_id", session.get("user_id").getAsString())
                .put("member_type", session.get("member_type").getAsString())
                .put("currency", session.get("currency").getAsString())
                .put("validation_params", new org.json.JSONObject()
                        .put("session_token", session.get("session_token").getAsString())
                        .put("__i", session.get("user_id").getAsString())
                        .put("__sid", "0"));
        com.zalmefen.connect.common.LoginUserInfo.processSessionInfo(loginAnswer, RuntimeEnvironment.getApplication());
    }

    /**
     * The gamification library initialised as a caller of it does, for the logged-in user, against
     * the stand-in's gamification server.
     */
    public static void initGamification() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.calvitor.GamificationSdk.sdkInitialize(app, com.zalmefen.connect.common.LoginUserInfo.getUserID(app),
                com.zalmefen.connect.common.LoginUserInfo.retrieveSessionToken(app), server().address() + "/gamify");
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch() throws Exception {
        server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        idle(1000);
        return controller;
    }

    /**
     * Runs the main looper for about the given time, its clock moving with the real one, so that
     * delayed tasks run and answers arriving on other threads (Volley's) are delivered.
     */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs the main looper until done says so, for at most ten seconds.
     */
    public static boolean idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /**
     * A logged-in user who has chosen Dubai opens the home screen, as the log in and pushes open it.
     */
    public static com.zalmefen.connect.homecontrolers.HomeFragmentActivity openHome() throws Exception {
        return openHome("jane@example.com");
    }

    public static com.zalmefen.connect.homecontrolers.HomeFragmentActivity openHome(String email) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        logIn(email);
        com.zalmefen.connect.common.LoginUserInfo.setValueForKey(app, "location_" + com.zalmefen.connect.common.LoginUserInfo.getUserID(app), "1");
        com.zalmefen.connect.common.LoginUserInfo.setValueForKey(app, "loc_name_" + com.zalmefen.connect.common.LoginUserInfo.getUserID(app), "Dubai");
        com.zalmefen.connect.homecontrolers.HomeFragmentActivity home = Robolectric.buildActivity(com.zalmefen.connect.homecontrolers.HomeFragmentActivity.class,
                new Intent(app, com.zalmefen.connect.homecontrolers.HomeFragmentActivity.class)).setup().get();
        idle(500);
        return home;
    }

    /**
     * The texts that a view and its shown children show.
     */
    public static java.util.List<String> shownTexts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.getVisibility() != android.view.View.VISIBLE) return texts;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * The texts of the home's list, laid out tall enough to hold every section.
     */
    public static java.util.List<String> homeTexts(com.zalmefen.connect.homecontrolers.HomeFragmentActivity home) {
        androidx.recyclerview.widget.RecyclerView list = ((com.zalmefen.connect.customlibs.recyclerviewpager.PullZoomRecyclerView) home.findViewById(R.id.recycler_home)).getRecyclerView();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return shownTexts(list);
    }

    /**
     * The first text view under view, shown or not, that shows this text.
     */
    public static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
