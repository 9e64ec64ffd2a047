/*
 * Stand-in for the app's native library "c_game" (loaded by com.zalmefen.connect.utils.CLibController).
 * The real library hides the app's base URLs and keys; this one holds none of them and decodes
 * nothing. Each getter answers from Java system properties that point the app at this machine:
 *   stubs.server   the stand-in server's address (default http://127.0.0.1:8765); every base URL is
 *                  this address plus a path of its own
 *   stubs.secret   the secret that ApisEncryptionUtils and the stand-in server share (getX)
 *   stubs.password the password of the API's basic authentication (getU is the user "app")
 * Keys that the app only passes on to outside SDKs are made-up values.
 */
#include "settings.h"

#define GETTER(name) JNIEXPORT jstring JNICALL Java_com_zalmefen_connect_utils_CLibController_##name
#define TEXT(name, value) GETTER(name)(JNIEnv *env, jobject self, jstring key) { return (*env)->NewStringUTF(env, value); }
#define URL(name, path) GETTER(name)(JNIEnv *env, jobject self, jstring key) { return server(env, path); }

URL(getBaseUrlOnline, "/main")
TEXT(getBundleUrlOnline, "/v593")
URL(getBaseUrlOfline, "/amazon")
TEXT(getBundleUrlOffline, "/v593")
URL(getRedemptionHistoryUrl, "/history")
URL(getMessagingUrl, "/messaging")
URL(getAnalyticsUrl, "/analytics")
URL(getBaseUrlCuckoo, "/cuckoo")
URL(getBaseUrlGetAways, "/getaways")
URL(getGCapURL, "/captcha")
TEXT(getU, "app")
TEXT(getRelicKey, "local-relic-key")
TEXT(getGCapKey, "local-captcha-key")
TEXT(getGTAKey, "local-getaways-identifier")
TEXT(getGFBI, "local-sender-id")
TEXT(getGPK, "local-places-key")
TEXT(getMK, "local-maps-key")
TEXT(getBITK, "local-branch-test-key")
TEXT(getBILK, "local-branch-live-key")
TEXT(getDE, "local-de")
TEXT(getCuckooApiKey, "local-cuckoo-key")
TEXT(getAPKs, "local-apk-s")
TEXT(getAPKp, "local-apk-p")
TEXT(getFBI, "local-facebook-id")
TEXT(getCR, "local-careem-token")
TEXT(getTRI, "local-tripadvisor-key")
TEXT(getAF, "local-appsflyer-key")
TEXT(getGamiAccessKey, "local-gamification-key")
TEXT(getGamiU, "gamification")
TEXT(getGamiUP, "local-gamification-pass")
TEXT(getBrazeKey, "local-braze-key")
TEXT(getHermezKey, "local-hermes-key")

GETTER(getUP)(JNIEnv *env, jobject self, jstring key) {
    return property(env, "stubs.password", "local-pass");
}

GETTER(getX)(JNIEnv *env, jobject self) {
    return property(env, "stubs.secret", "local-secret");
}

/* The key is handed back as it is: nothing is hidden here. */
GETTER(hide)(JNIEnv *env, jobject self, jstring vendorFilter, jstring key) {
    return key;
}

/* One made-up pin: the pinned socket factory only needs the list to exist. */
JNIEXPORT jobjectArray JNICALL Java_com_zalmefen_connect_utils_CLibController_getCP(JNIEnv *env, jobject self) {
    jobjectArray pins = (*env)->NewObjectArray(env, 1, (*env)->FindClass(env, "java/lang/String"), NULL);
    (*env)->SetObjectArrayElement(env, pins, 0, (*env)->NewStringUTF(env, "local-pin"));
    return pins;
}
