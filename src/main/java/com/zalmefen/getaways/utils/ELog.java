/*
 * Static logging helpers that write to Android logcat under Utils.TAG, show toasts, dump Intent
 * extras and append JSON-shaped records to a file on external storage. Each path checks
 * loggingEnabled first, and that method returns false, so as written none of them produce output.
 * file(String, Exception) still builds its stack-trace text before handing it to the guarded
 * file(String, String).
 */
package com.zalmefen.getaways.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ELog {
    public static final String TAG_MONGO           = "Mongo";
    public static final String TAG_LOCATION        = "Location";
    public static final String TAG_API             = "Api";
    public static final String TAG_VOLLEY_ERROR    = "VolleyError";


    /**
     * Tagged variants prefix the text with "Util." and the tag, so logInfo("Api", "ok") logs
     * "Util.Api: ok" at info level.
     */
    public static void logInfo(String tag, String message) {
        if (loggingEnabled()) {
            Log.i(Utils.TAG, "Util." + tag + ": " + message);
        }
    }


    public static void toast(Context context, String message) {
        if (loggingEnabled()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Logs each extra as "key: value" at verbose level, or "key IS NULL" when the value is null.
     * An intent with no extras logs nothing.
     */
    public static void intent(String tag, Intent intent) {
        if (loggingEnabled()) {
            Bundle extras = intent.getExtras();

            if (extras != null && extras.keySet() != null) {
                for (String item : extras.keySet()) {
                    if (extras.get(item) != null && extras.get(item)
                            .toString() != null) {
                        ELog.logVerbose(tag, item + ": " + extras.get(item)
                                .toString());
                    }
                    else {
                        ELog.logVerbose(tag, item + " IS NULL");
                    }
                }
            }
        }
    }


    /**
     * Single-argument variants log the argument itself as the message, without the Util. prefix.
     */
    public static void logDebug(String tag) {
        if (loggingEnabled()) {
            Log.d(Utils.TAG, tag);
        }
    }


    public static void logInfo(String tag) {
        if (loggingEnabled()) {
            Log.i(Utils.TAG, tag);
        }
    }


    public static void logVerbose(String tag, String message) {
        if (loggingEnabled()) {
            Log.v(Utils.TAG, "Util." + tag + ": " + message);
        }
    }


    public static void logDebug(String tag, String message) {
        if (loggingEnabled()) {
            Log.d(Utils.TAG, "Util." + tag + ": " + message);
        }
    }


    public static void logWarning(String tag, String message) {
        if (loggingEnabled()) {
            Log.w(Utils.TAG, "Util." + tag + ": " + message);
        }
    }


    public static void logError(String tag, String message) {
        if (loggingEnabled()) {
            Log.e(Utils.TAG, "Util." + tag + ": " + message);
        }
    }


    public static void logError(String tag, String message, Throwable throwable) {
        if (loggingEnabled()) {
            Log.e(Utils.TAG, "Util." + tag + ": " + message, throwable);
        }
    }

    public static void logError(String tag) {
        if (loggingEnabled()) {
            Log.e(Utils.TAG, tag);
        }
    }

    /**
     * Appends one record per call and creates the file on first use. The message is inserted raw
     * between braces, so it must already be JSON members text such as "code":1, while the tag is
     * quoted by JSONObject.quote. Records end with a comma and a blank line, so the file as a
     * whole is a sequence of records, not one JSON value.
     */
    public static void file(String tag, String message) {
        if (!loggingEnabled()) {
            return;
        }

        BufferedWriter buf;
        try {
            File outFile = new File(Environment.getExternalStorageDirectory()
                                            .getPath() + "/" + Utils.TAG + "_log.txt");
            if (!outFile.exists()) {
                outFile.createNewFile();
            }

            buf = new BufferedWriter(new FileWriter(outFile, true));
            // SSSS pads milliseconds to four digits, so 123 ms prints as 0123.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd HH:mm:ss.SSSS",
                                                                     Constants.localeDefault);
            String date = simpleDateFormat.format(new Date());
            buf.append(
                    "{\"time\":\"" + date + "\",\"tag\":" + JSONObject.quote(tag) + ",\n\"message\":{" + message + "}},\n\n");
            buf.flush();
            buf.close();
            // Success is reported through logError, whose own prefix yields text like
            // "Util.Util.APPENDED Api: msg".
            logError("Util.APPENDED " + tag, message);
        } catch (IOException e) {
            logError("Util.APPEND_FAIL " + tag, message);
        }
    }

    /**
     * Builds the message body for file(String, String): an optional localmessage field, then a
     * stacktrace array with one {"class":"pkg.Cls.method(File.java:42)"} entry per frame.
     */
    public static void file(String tag, Exception e) {
        StackTraceElement[] stackTraceElements    = e.getStackTrace();
        String              localizedMessage      = e.getLocalizedMessage();
        String              localizedMessageField = (localizedMessage != null)
                ? "\"localmessage\":\"" + localizedMessage + "\","
                : "";
        String              stackTraceField       = localizedMessageField + "\"stacktrace\":[";
        for (StackTraceElement element : stackTraceElements) {
            String className = element.getClassName()
                    + "."
                    + element.getMethodName()
                    + "("
                    + element.getFileName()
                    + ":"
                    + element.getLineNumber()
                    + ")";
            stackTraceField += "{\"class\":\"" + className + "\"},";
        }
        // Drop the trailing separator before closing the array
        stackTraceField =
                stackTraceField.substring(0, stackTraceField.length() - 1)
                        + "]";
        file(tag, stackTraceField);
    }

    /**
     * Constant false gates every output path above; switching it enables logcat, toasts and file
     * writes together.
     */
    private static boolean loggingEnabled() {
        return false;
    }
}
