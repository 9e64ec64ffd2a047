/*
 * Gives the SDK one place for logging, toasts and intent dumps, all gated by loggingEnabled; since
 * that returns false, each log method returns without output and the toast and intent helpers skip
 * their bodies.
 */
package com.calvitor.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Logger Class to be used for logging
 */
public class GamificationSdkLog {

	/**
	 * Public tag constants that callers can pass as the tag argument of the log methods.
	 */
	public static final String TAG_VOLLEY_ERROR = "GamificationSdk VolleyError";
	public static final String TAG_API = "GamificationSdk Api Response";
	public static final String TAG = "GamificationSdk";

	/**
	 * Whether logging is switched on; always false.
	 */
	public static boolean loggingEnabled() {
		return false;
	}

	/**
	 * Calls loggingEnabled and ignores the result, so tag and message are dropped; the overloads
	 * below follow the same pattern.
	 */
	public static void logVerbose(String tag, String message) {
		loggingEnabled();
	}

	public static void logDebug(String tag, String message) {
		loggingEnabled();
	}

	public static void logWarning(String tag, String message) {
		loggingEnabled();
	}

	public static void logError(String tag, String message) {
		loggingEnabled();
	}

	public static void logError(String tag, String message, Throwable throwable) {
		loggingEnabled();
	}

	public static void logDebug(String message) {
		loggingEnabled();
	}

	public static void logError(String message) {
		loggingEnabled();
	}

	public static void logInfo(String message) {
		loggingEnabled();
	}

	public static void logInfo(String tag, String message) {
		loggingEnabled();
	}

	/**
	 * Builds a message for each extra of the intent; the intent is not modified.
	 */
	public static void intent(String TAG, Intent intent) {
		if (loggingEnabled()) {
			Bundle bundle = intent.getExtras();
			if (bundle != null && bundle.keySet() != null) {
				for (String key : bundle.keySet()) {
					// Falls back to IS NULL when a key maps to null, so each key still gets a
					// message.
					String message = "IS NULL";

					if (bundle.get(key) != null
							&& bundle.get(key).toString() != null) {
						message = bundle.get(key).toString();
					}

					message = key + ": " + message;

				}
			}
		}
	}

	/**
	 * Shows a long toast only while loggingEnabled returns true.
	 */
	public static void toast(Context context, String message) {
		if (loggingEnabled()) {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
	}

}
