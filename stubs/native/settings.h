/*
 * Shared by the native stand-ins c_game.c and native-lib.c: their answers come from Java system
 * properties that point the app at this machine.
 */
#include <jni.h>
#include <stdio.h>

#define DEFAULT_SERVER "http://127.0.0.1:8765"

static jstring property(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, fallback));
}

/* The stand-in server's address (stubs.server) followed by path. */
static jstring server(JNIEnv *env, const char *path) {
    jstring address = property(env, "stubs.server", DEFAULT_SERVER);
    const char *chars = (*env)->GetStringUTFChars(env, address, NULL);
    char url[512];
    snprintf(url, sizeof url, "%s%s", chars, path);
    (*env)->ReleaseStringUTFChars(env, address, chars);
    return (*env)->NewStringUTF(env, url);
}
