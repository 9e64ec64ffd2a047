/*
 * Static logging helpers and tag constants. The String overload of file, intent and toast all
 * return early unless loggingEnabled() reports the build constant as true. file appends one
 * JSON-like record per call to a text file at the root of external storage. Its Exception overload
 * flattens a stack trace into the body of such a record before handing it on.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.zalmefen.connect.common.BuildVariantsConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This class is use as a logger and it take control of all the logging so if
 * required only one flag is need to be change to get logs on development side.
 */
public class ELog {

    // ---------------------------------------------------------------------- //
    // Constants


    public static final String TAG = "Entertainer";
    public static final String TAG_API = "Api";
    public static final String TAG_VOLLEY_ERROR = "VolleyError";
    public static final String TAG_MONGO = "Mongo";
    public static final String TAG_LOCATION = "Location";


    public static void logDebug(String message) {


    }

    public static void logError(String message) {


    }

    public static void logInfo(String message) {


    }


    public static void logDebug(String tag, String message) {


    }

    public static void logError(String tag, String message) {



    }

    public static void logInfo(String tag, String message) {


    }

    public static void logVerbose(String tag, String message) {


    }

    public static void logWarning(String tag, String message) {


    }

    public static void logError(String tag, String message, Throwable throwable) {


    }


    /**
     * @param tag
     * @param message
     * @category CAUTION: Every call to this writes to the SD card! USE
     * SPARINGLY!
     */
    public static void file(String tag, String message) {
        // Checked first so that builds with logging disabled never touch storage.
        if (!loggingEnabled()) return;

        try {
            // The file name is fixed, so every call appends to the same file; createNewFile runs
            // only when the file does not exist yet.
            File mediaStorage = new File(Environment.getExternalStorageDirectory().getPath() + "/Entertainer_log.txt");
            if (!mediaStorage.exists()) {
                mediaStorage.createNewFile();
            }
            BufferedWriter writer = new BufferedWriter(new FileWriter(mediaStorage, true));

            // The timestamp uses the default locale, so month abbreviations follow the device
            // language, and the SSSS pattern zero-pads milliseconds to four digits.
            String time = new SimpleDateFormat("MMM dd HH:mm:ss.SSSS", Locale.getDefault()).format(new Date());
            // The tag is escaped with JSONObject.quote, but the message is inserted as given
            // inside braces, so it must already be comma-separated "key":value pairs like those
            // built by file(String, Exception). Each record ends with a comma and a blank line.
            writer.append("{\"time\":\"" + time + "\",\"tag\":" + JSONObject.quote(tag) + ",\n\"message\":{" + message + "}},\n\n");

            writer.flush();
            writer.close();
            ELog.logError("Util.APPENDED " + tag, message);
        } catch (IOException e) {
            ELog.logError("Util.APPEND_FAIL " + tag, message);
        }
    }


    public static void file(String tag, Exception exception) {
        StackTraceElement[] stack = exception.getStackTrace();

        // The localmessage pair is added only when the exception has a non-null localized message.
        String message = exception.getLocalizedMessage() != null ? "\"localmessage\":" + "\"" + exception.getLocalizedMessage() + "\"," : "";
        message += "\"stacktrace\":[";
        for (int i = 0; i < stack.length; i++) {
            StackTraceElement element = stack[i];
            // Each frame becomes {"class":"Class.method(File.java:42)"} followed by a comma.
            message += "{\"class\":" + "\"" + element.getClassName() + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")\"" + "},";
        }

        // Dropping the last character removes the comma after the final frame before the array is
        // closed, so "[{...},{...}," becomes "[{...},{...}]".
        ELog.file(tag, message.substring(0, message.length() - 1) + "]");
    }

    public static void intent(String tag, Intent intent) {
        if (!loggingEnabled()) return;

        Bundle bundle = intent.getExtras();
        List<String> extras = new ArrayList<>();
        if (bundle != null && bundle.keySet() != null) {
            for (String key : bundle.keySet()) {
                if (bundle.get(key) != null && bundle.get(key).toString() != null) {
                    extras.add(key + ": " + bundle.get(key).toString());
                } else extras.add(key + " IS NULL");
            }
        }
    }

    // ---------------------------------------------------------------------- //
    // Helpers


    /**
     * @param message
     * @category Use in place of Toast.makeText(); only shows the toast when
     * logging is enabled.
     */
    public static void toast(Context context, String message) {
        // Toasts appear only when logging is enabled and use the long duration.
        if (!loggingEnabled()) return;

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * @return Use the result from this function to place a guard around expensive
     * logging calls.
     */
    public static boolean loggingEnabled() {

        return BuildVariantsConstants.IS_LOGGING_ENABLED;

    }
}
