/*
 * Singleton bridge to a native library: every method other than getInstance is declared native, so
 * the Java side holds no logic and each result comes from the loaded library code. Static
 * initialisers run in textual order, creating the instance and then loading the library, both once
 * when the class is first initialised. The library is therefore in place before getInstance
 * returns.
 */
package com.zalmefen.connect.utils;

public class CLibController {

    private static final CLibController ourInstance = new CLibController();

    public static CLibController getInstance() {
        return ourInstance;
    }


    static {
        // Loads the library named c_game; if it cannot be found, class initialisation fails with
        // UnsatisfiedLinkError and no method here can be used.
        System.loadLibrary("c_game");
    }

    /**
     * Private so that ourInstance stays the only instance.
     */
    private CLibController() {
    }

    public native String hide(String vendorFilter, String key);

    public native String getRelicKey(String inputKey);

    public native String getAnalyticsUrl(String inputKey);

    public native String getMessagingUrl(String inputKey);

    public native String getRedemptionHistoryUrl(String inputKey);

    public native String getBaseUrlOnline(String inputKey);

    public native String getBaseUrlOfline(String inputKey);

    public native String getGCapURL(String inputKey);

    public native String getGCapKey(String inputKey);

    public native String getGTAKey(String inputKey);

    public native String getGFBI(String inputKey);

    public native String getGPK(String inputKey);

    public native String getUP(String inputKey);

    public native String getMK(String inputKey);

    public native String getBITK(String inputKey);

    public native String getBILK(String inputKey);

    public native String getDE(String inputKey);

    public native String getCuckooApiKey(String inputKey);

    public native String getBaseUrlCuckoo(String inputKey);

    public native String getAPKs(String inputKey);

    public native String getAPKp(String inputKey);

    public native String getFBI(String inputKey);

    public native String getCR(String inputKey);

    public native String getTRI(String inputKey);

    public native String getAF(String inputKey);

    public native String getBaseUrlGetAways(String inputKey);

    public native String getGamiAccessKey(String key);

    public native String getBundleUrlOffline(String key);

    public native String getBundleUrlOnline(String key);

    public native String getBrazeKey(String key);

    public native String getHermezKey(String key);


    public native String getU(String key);
    public native String[] getCP();

    public native String getX();


    public native String getGamiU(String key);

    public native String getGamiUP(String key);
}
