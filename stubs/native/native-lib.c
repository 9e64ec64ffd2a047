/*
 * Stand-in for the hotel module's native library "native-lib" (loaded by
 * com.zalmefen.getaways.utils.CLibController). Like c_game.c it holds and decodes none of the real
 * values: it answers from the same system properties (stubs.server, stubs.secret, stubs.password),
 * so the hotel API is the stand-in server's address plus "/getaways".
 */
#include "settings.h"

#define NAME(name) Java_com_zalmefen_getaways_utils_CLibController_##name

JNIEXPORT jstring JNICALL NAME(stringFromJNI)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "native-lib stand-in");
}

JNIEXPORT jstring JNICALL NAME(getCR)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "local-careem-token");
}

JNIEXPORT jstring JNICALL NAME(getX)(JNIEnv *env, jobject self) {
    return property(env, "stubs.secret", "local-secret");
}

JNIEXPORT jstring JNICALL NAME(getU)(JNIEnv *env, jobject self, jstring key) {
    return (*env)->NewStringUTF(env, "app");
}

JNIEXPORT jstring JNICALL NAME(getUP)(JNIEnv *env, jobject self, jstring key) {
    return property(env, "stubs.password", "local-pass");
}

JNIEXPORT jstring JNICALL NAME(hide)(JNIEnv *env, jobject self, jstring key, jstring value) {
    return value;
}

JNIEXPORT jstring JNICALL NAME(getBaseUrlOnline)(JNIEnv *env, jobject self, jstring flavor) {
    return server(env, "/getaways");
}

JNIEXPORT jstring JNICALL NAME(getBundleUrlOnline)(JNIEnv *env, jobject self, jstring flavor) {
    return (*env)->NewStringUTF(env, "/v1");
}

JNIEXPORT jstring JNICALL NAME(getApiVersion)(JNIEnv *env, jobject self, jstring flavor) {
    return (*env)->NewStringUTF(env, "1");
}
